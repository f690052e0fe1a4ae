// Stands in for org.bukkit.event.Event, holding the cancelled state that Bukkit's Cancellable events have.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
