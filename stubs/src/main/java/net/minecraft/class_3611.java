// Stand-in for Minecraft's Fluid (class_3611), plain: a kind of fluid, named by its registry id.
package net.minecraft;

public class class_3611 {
    public static final class_3611 EMPTY = class_2378.method_10230(class_7923.FLUID, class_2960.method_60656("empty"), new class_3611());

    @Override
    public String toString() {
        return String.valueOf(class_7923.FLUID.method_10221(this));
    }
}
