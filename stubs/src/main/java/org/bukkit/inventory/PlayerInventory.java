// Stands in for org.bukkit.inventory.PlayerInventory: the main hand, which reads as AIR when empty or used up.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack hand;

    public ItemStack getItemInMainHand() {
        return hand == null || hand.getAmount() <= 0 ? new ItemStack(Material.AIR) : hand;
    }

    public void setItemInMainHand(ItemStack item) {
        hand = item;
    }
}
