// Stands in for org.bukkit.persistence.PersistentDataType: the Java type of a persistent value.
package org.bukkit.persistence;

public record PersistentDataType<T>(Class<T> type) {
    public static final PersistentDataType<byte[]> BYTE_ARRAY = new PersistentDataType<>(byte[].class);
    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
}
