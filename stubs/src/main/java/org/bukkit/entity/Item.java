// Stands in for org.bukkit.entity.Item: a dropped item stack in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {
    private final ItemStack stack;
    private Vector velocity = new Vector(0, 0, 0);

    public Item(Location location, ItemStack stack) {
        super(location);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
