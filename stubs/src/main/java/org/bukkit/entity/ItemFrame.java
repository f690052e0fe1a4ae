// Stands in for org.bukkit.entity.ItemFrame: a frame on a block face that shows one item at one of 8 rotations.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity {
    private final BlockFace facing;
    private ItemStack item = new ItemStack(Material.AIR);
    private Rotation rotation = Rotation.NONE;

    public ItemFrame(Location location, BlockFace facing) {
        super(location);
        this.facing = facing;
    }

    public BlockFace getFacing() {
        return facing;
    }

    public ItemStack getItem() {
        return item.clone();
    }

    /** Null empties the frame. */
    public void setItem(ItemStack item, boolean playSound) {
        this.item = item == null ? new ItemStack(Material.AIR) : item.clone();
    }

    public Rotation getRotation() {
        return rotation;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }
}
