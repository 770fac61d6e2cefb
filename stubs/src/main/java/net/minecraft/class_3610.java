// Stand-in for Minecraft's FluidState (class_3610), plain: the fluid at a position.
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(class_3611.EMPTY);

    private final class_3611 fluid;

    public class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return tag.contains(class_7923.FLUID.method_10221(fluid));
    }
}
