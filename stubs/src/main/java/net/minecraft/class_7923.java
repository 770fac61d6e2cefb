// Stand-in for Minecraft's Registries (class_7923): the static registries, each a plain id/value map.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Static registries, each a SimpleRegistry named by a class_7924 key; unlike vanilla, they are
 * never frozen, so add keeps working after startup.
 */
public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new SimpleRegistry<>(class_7924.field_41254, class_2960.method_60656("air"));
    public static final class_7922<class_1792> field_41178 = new SimpleRegistry<>(class_7924.ITEM, class_2960.method_60656("air"));
    public static final class_2378<class_1741> field_48976 = new SimpleRegistry<>(class_7924.ARMOR_MATERIAL, null);
    public static final class_2378<class_9331<?>> field_49658 = new SimpleRegistry<>(class_7924.DATA_COMPONENT_TYPE, null);
    /**
     * Unlike vanilla, whose entity type registry defaults to pig, this one has no default id, so
     * unknown ids and values give null.
     */
    public static final class_7922<class_1299<?>> field_41177 = new SimpleRegistry<>(class_7924.field_41266, null);
    public static final class_7922<class_3611> FLUID = new SimpleRegistry<>(class_7924.FLUID, class_2960.method_60656("empty"));
    public static final class_2378<class_3414> field_41172 = new SimpleRegistry<>(class_7924.SOUND_EVENT, null);
    public static final class_2378<class_2396<?>> field_41180 = new SimpleRegistry<>(class_7924.PARTICLE_TYPE, null);
    public static final class_2378<class_2591<?>> field_41181 = new SimpleRegistry<>(class_7924.BLOCK_ENTITY_TYPE, null);
    public static final class_2378<class_3917<?>> field_41187 = new SimpleRegistry<>(class_7924.SCREEN_HANDLER, null);
    public static final class_2378<class_3414> SOUND_EVENT = field_41172;

    static {
        // Vanilla content registers itself when its holder class loads; load it with the registries.
        for (String holder : new String[] {"class_2246", "class_1802", "class_3417", "class_2398", "class_9334"}) {
            try {
                Class.forName("net.minecraft." + holder, true, class_7923.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class SimpleRegistry<T> implements class_7922<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final class_2960 defaultId;
        private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> idByValue = new IdentityHashMap<>();

        public SimpleRegistry(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
            this.key = key;
            this.defaultId = defaultId;
        }

        @Override
        public class_5321<? extends class_2378<T>> getKey() {
            return key;
        }

        @Override
        public class_2960 getDefaultId() {
            return defaultId;
        }

        @Override
        public class_6880.class_6883<T> add(class_2960 id, T value) {
            if (byId.containsKey(id)) {
                throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.getValue());
            }
            if (idByValue.containsKey(value)) {
                throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.getValue());
            }
            class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.of(key, id), value);
            byId.put(id, entry);
            idByValue.put(value, id);
            return entry;
        }

        @Override
        public class_2960 method_10221(T value) {
            class_2960 id = idByValue.get(value);
            return id != null ? id : defaultId;
        }

        @Override
        public T get(class_2960 id) {
            class_6880.class_6883<T> entry = byId.get(id);
            if (entry == null && defaultId != null) {
                entry = byId.get(defaultId);
            }
            return entry == null ? null : entry.value();
        }

        @Override
        public boolean containsId(class_2960 id) {
            return byId.containsKey(id);
        }

        @Override
        public Set<class_2960> getIds() {
            return Collections.unmodifiableSet(byId.keySet());
        }

        @Override
        public Iterator<T> iterator() {
            return byId.values().stream().map(class_6880.class_6883::value).iterator();
        }

        @Override
        public String toString() {
            return "Registry[" + key.getValue() + "]";
        }
    }
}
