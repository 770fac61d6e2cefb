// Stand-in for Minecraft's BlockMirror (class_2415): mirroring across a vertical plane.
package net.minecraft;

public enum class_2415 {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public class_2470 method_10345(class_2350 direction) {
        class_2350.class_2351 axis = direction.method_10166();
        boolean flips = (this == LEFT_RIGHT && axis == class_2350.class_2351.field_11051)
                || (this == FRONT_BACK && axis == class_2350.class_2351.field_11048);
        return flips ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
