// Stand-in for Minecraft's ComponentMap (class_9323): a read-only set of typed component values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Read-only component maps over a copy of the given map, looked up by type.
 */
public interface class_9323 {
    <T> T get(class_9331<? extends T> type);

    static class_9323 of(Map<class_9331<?>, Object> values) {
        Map<class_9331<?>, Object> copy = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        return new class_9323() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(class_9331<? extends T> type) {
                return (T) copy.get(type);
            }

            @Override
            public String toString() {
                return copy.toString();
            }
        };
    }
}
