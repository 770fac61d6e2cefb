// Stand-in for Minecraft's NbtCompound (class_2487): a plain string-keyed map of values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public float method_10583(String key) {
        return entries.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public boolean contains(String key) {
        return entries.containsKey(key);
    }

    public Object remove(String key) {
        return entries.remove(key);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        // Only nested compounds are copied deeply; any other value is shared with the copy,
        // whereas vanilla copies every element.
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 nbt ? nbt.copy() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 nbt && entries.equals(nbt.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
