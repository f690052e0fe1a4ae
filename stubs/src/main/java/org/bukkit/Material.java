// Stands in for org.bukkit.Material: the frames, air and a few ordinary items.
package org.bukkit;

public enum Material {
    AIR, ITEM_FRAME, GLOW_ITEM_FRAME, DIAMOND, EMERALD, APPLE;

    public boolean isAir() {
        return this == AIR;
    }
}
