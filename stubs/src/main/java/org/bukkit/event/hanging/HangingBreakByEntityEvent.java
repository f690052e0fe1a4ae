// Stands in for org.bukkit.event.hanging.HangingBreakByEntityEvent: an entity breaks a hanging entity such as a frame.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class HangingBreakByEntityEvent extends Event {
    private final Entity entity;
    private final Entity remover;

    public HangingBreakByEntityEvent(Entity entity, Entity remover) {
        this.entity = entity;
        this.remover = remover;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getRemover() {
        return remover;
    }
}
