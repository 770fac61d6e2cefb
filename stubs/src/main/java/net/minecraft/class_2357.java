// Stand-in for Minecraft's DispenserBehavior (class_2357): what a dispenser does with one stack.
package net.minecraft;

@FunctionalInterface
public interface class_2357 {
    class_1799 dispense(class_2342 pointer, class_1799 stack);
}
