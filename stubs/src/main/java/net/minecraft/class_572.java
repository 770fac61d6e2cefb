// Stand-in for Minecraft's BipedEntityModel (class_572), plain: head, body and arm parts; setAngles turns the head and rests the arms.
package net.minecraft;

public class class_572<T extends class_1309> {
    public final class_630 field_3398 = new class_630();
    public final class_630 field_3391 = new class_630();
    public final class_630 field_3401 = new class_630();
    public final class_630 field_27433 = new class_630();

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.field_3675 = headYaw * (float) (Math.PI / 180);
        field_3398.field_3654 = headPitch * (float) (Math.PI / 180);
        field_3391.resetAngles();
        field_3401.resetAngles();
        field_27433.resetAngles();
    }
}
