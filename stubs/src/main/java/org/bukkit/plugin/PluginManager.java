// Stands in for org.bukkit.plugin.PluginManager: the registered listeners, and the calling of their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    public void unregisterEvents(JavaPlugin plugin) {
        listeners.values().removeIf(owner -> owner == plugin);
    }

    /** Calls each handler that takes this event, but not one that ignores cancelled events once it is cancelled. */
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler == null || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event)) continue;
                if (handler.ignoreCancelled() && event.isCancelled()) continue;
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
