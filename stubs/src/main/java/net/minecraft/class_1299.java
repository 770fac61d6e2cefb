// Stand-in for Minecraft's EntityType (class_1299), plain: a factory, the box size, eye height and id of a kind of entity.
package net.minecraft;

import standin.mob.Skeleton;
import standin.mob.Zombie;

public class class_1299<T extends class_1297> {
    /**
     * PLAYER has a null factory, so create on it throws a NullPointerException in this stub;
     * Minecraft's player type has a factory that returns null.
     */
    public static final class_1299<class_3222> PLAYER = new class_1299<>(null, 0.6F, 1.8F, 1.62F, "minecraft:player");
    public static final class_1299<Zombie> ZOMBIE = new class_1299<>(Zombie::new, 0.6F, 1.95F, 1.74F, "minecraft:zombie");
    public static final class_1299<Skeleton> SKELETON = new class_1299<>(Skeleton::new, 0.6F, 1.99F, 1.74F, "minecraft:skeleton");
    public static final class_1299<class_1604> PILLAGER = new class_1299<>(class_1604::new, 0.6F, 1.95F, 1.62F, "minecraft:pillager");
    public static final class_1299<class_1542> ITEM = new class_1299<>(class_1542::new, 0.25F, 0.25F, 0.2125F, "minecraft:item");
    public static final class_1299<class_1303> EXPERIENCE_ORB = new class_1299<>(class_1303::new, 0.5F, 0.5F, 0.425F, "minecraft:experience_orb");

    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private class_2960 id;

    public class_1299(class_4049<T> factory, float width, float height, String id) {
        this(factory, width, height, height * 0.85F, id);
    }

    public class_1299(class_4049<T> factory, float width, float height, float eyeHeight, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        int colon = id.indexOf(':');
        this.id = colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    public class_2960 getId() {
        class_2960 registered = class_7923.field_41177.method_10221(this);
        return registered != null ? registered : id;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(getId());
    }

    @Override
    public String toString() {
        return getId().toString();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    // Stand-in for EntityType.Builder: the factory and box size of a type under construction.
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored here; Minecraft's builder keeps it on the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height, id);
        }
    }
}
