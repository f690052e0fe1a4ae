// Stands in for org.bukkit.persistence.PersistentDataContainer: typed values kept on an entity under namespaced keys.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public boolean has(NamespacedKey key, PersistentDataType<?> type) {
        return type.type().isInstance(values.get(key));
    }

    /** The value, or null where there is none of that type. */
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return has(key, type) ? type.type().cast(values.get(key)) : null;
    }

    public <T> T getOrDefault(NamespacedKey key, PersistentDataType<T> type, T fallback) {
        T value = get(key, type);
        return value == null ? fallback : value;
    }

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        values.put(key, value);
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }
}
