// Stand-in for Minecraft's IllagerEntityModel (class_575), plain: head, crossed arms and separate arms; setAngles turns the head and shows the crossed arms.
package net.minecraft;

public class class_575<T extends class_1543> {
    private final class_630 field_3422 = new class_630();
    private final class_630 field_3423 = new class_630();
    private final class_630 field_3426 = new class_630();
    private final class_630 field_3417 = new class_630();

    /**
     * Ignores the entity and limb arguments, so the crossed arms always show, while Minecraft
     * picks arms by the illager's state and animates them.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3422.field_3675 = headYaw * (float) (Math.PI / 180);
        field_3422.field_3654 = headPitch * (float) (Math.PI / 180);
        field_3423.field_3665 = true;
        field_3426.field_3665 = false;
        field_3417.field_3665 = false;
        field_3426.resetAngles();
        field_3417.resetAngles();
    }

    public class_630 getHead() {
        return field_3422;
    }

    public class_630 getArms() {
        return field_3423;
    }

    public class_630 getRightArm() {
        return field_3426;
    }

    public class_630 getLeftArm() {
        return field_3417;
    }
}
