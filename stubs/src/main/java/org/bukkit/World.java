// Stands in for org.bukkit.World: a named world holding its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    // The live list: an entity adds itself when made and takes itself out when removed.
    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public Entity getEntity(UUID id) {
        return entities.stream().filter(e -> e.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public Item dropItem(Location location, ItemStack item) {
        return new Item(location, item);
    }
}
