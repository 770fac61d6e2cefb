// Stand-in for Minecraft's ItemDispenserBehavior (class_2347), plain: drops one item out of the dispenser's face.
package net.minecraft;

public class class_2347 implements class_2357 {
    @Override
    public final class_1799 dispense(class_2342 pointer, class_1799 stack) {
        class_1799 result = this.method_10135(pointer, stack);
        // Minecraft also sends a smoke particle world event here; this stub only records the sound
        // id.
        pointer.comp_1967().playedSounds.add("minecraft:block.dispenser.dispense");
        return result;
    }

    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_2350 facing = pointer.comp_1969().method_11654(class_2315.field_10918);
        class_2338 pos = pointer.comp_1968();
        class_1799 one = stack.split(1);
        double x = pos.method_10263() + 0.5 + facing.method_10148() * 0.7;
        double y = pos.method_10264() + 0.5 + facing.method_10164() * 0.7;
        double z = pos.method_10260() + 0.5 + facing.method_10165() * 0.7;
        class_1542 item = class_1264.spawnStack(pointer.comp_1967(), x, y, z, one);
        if (item != null) {
            item.method_18800(facing.method_10148() * 0.2, facing.method_10164() * 0.2 + 0.1, facing.method_10165() * 0.2);
        }
        return stack;
    }
}
