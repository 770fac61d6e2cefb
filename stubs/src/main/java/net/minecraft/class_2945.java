// Stand-in for Minecraft's DataTracker (class_2945), plain: a map of an entity's tracked values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private final Map<Object, Object> values;

    private class_2945(Map<Object, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Object key) {
        return (T) values.get(key);
    }

    /**
     * Only stores the value; Minecraft's DataTracker also marks it dirty and notifies the entity.
     */
    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public static class class_9222 {
        private final Map<Object, Object> values = new LinkedHashMap<>();

        public class_9222(class_1297 entity) {
        }

        public class_9222 add(Object key, Object value) {
            values.put(key, value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(values);
        }
    }
}
