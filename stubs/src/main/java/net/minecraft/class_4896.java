// Stand-in for Minecraft's CrossbowPosing (class_4896), plain: both arms raised to the head's aim, the other arm reaching across to the holding one.
package net.minecraft;

public class class_4896 {
    private static final float HALF_PI = (float) (Math.PI / 2);

    public static void method_25447(class_630 holdingArm, class_630 otherArm, class_630 head, boolean rightArmed) {
        float side = rightArmed ? 1.0F : -1.0F;
        holdingArm.field_3654 = head.field_3654 - HALF_PI;
        holdingArm.field_3675 = head.field_3675 - side * 0.1F;
        holdingArm.field_3674 = 0.0F;
        otherArm.field_3654 = head.field_3654 - HALF_PI + 0.1F;
        otherArm.field_3675 = head.field_3675 + side * 0.5F;
        otherArm.field_3674 = 0.0F;
    }
}
