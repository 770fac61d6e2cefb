// Stand-in for Minecraft's ThrownItemEntity (class_3857), plain: a thrown entity that carries an item stack.
package net.minecraft;

public abstract class class_3857 extends class_1682 {
    private class_1799 stack;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        super(type, x, y, z, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) {
        // Copies the stack at its full count, whereas Minecraft keeps a one-item copy in tracked
        // data.
        this.stack = stack.method_7972();
    }

    public class_1799 getStack() {
        if (stack == null) {
            stack = new class_1799(method_16942());
        }
        return stack;
    }
}
