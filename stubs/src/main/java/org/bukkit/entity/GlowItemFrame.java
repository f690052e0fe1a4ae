// Stands in for org.bukkit.entity.GlowItemFrame.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;

public class GlowItemFrame extends ItemFrame {

    /**
     * Made directly here; in Bukkit, GlowItemFrame is an interface whose instances come from the
     * world.
     */
    public GlowItemFrame(Location location, BlockFace facing) {
        super(location, facing);
    }
}
