// Stand-in for Minecraft's ItemEntity (class_1542), plain: an item stack lying in the world; damage can destroy it.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private float health = 5.0F;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1799 getStack() {
        return stack;
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (isInvulnerable() || isRemoved() || method_37908().field_9236) {
            return false;
        }
        health -= amount;
        if (health <= 0.0F) {
            method_31472();
        }
        return true;
    }

    @Override
    public void method_5773() {
        // Only ages and despawns here; Minecraft's item entity also falls, moves by its velocity
        // and merges with nearby stacks.
        baseTick();
        if (stack.method_7960() || field_6012 >= 6000) {
            method_31472();
        }
    }
}
