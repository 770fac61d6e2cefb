// Stand-in for Minecraft's ItemScatterer (class_1264), plain: spawns an inventory's stacks as item entities.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                spawnStack(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972());
            }
        }
    }

    /** Spawns one item entity holding the stack at the position; returns it, or null on the client or for an empty stack. */
    public static class_1542 spawnStack(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (world.field_9236 || stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }
}
