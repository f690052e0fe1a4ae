// Stands in for org.bukkit.entity.Entity: something with an id, a place in a world, and persistent data.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final UUID id = UUID.randomUUID();
    private final Location location;
    private final PersistentDataContainer data = new PersistentDataContainer();

    /** The entity lives in its location's world until removed. */
    public Entity(Location location) {
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }
}
