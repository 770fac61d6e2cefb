// Stand-in for Minecraft's StatType (class_3448): a family of stats, one per value.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_3448<T> {
    private final String name;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(String name) {
        this.name = name;
    }

    public class_3445<T> method_14956(T key) {
        return stats.computeIfAbsent(key, value -> new class_3445<>(this, value));
    }

    @Override
    public String toString() {
        return name;
    }
}
