// Stand-in for Minecraft's EntityRenderer (class_897), plain: a renderer with its dispatcher and shadow size; the base render draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    protected float field_4673;
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 ctx) {
        this.field_4676 = ctx.getRenderDispatcher();
    }

    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public float getShadowRadius() {
        return field_4673;
    }

    public float getShadowOpacity() {
        return field_4672;
    }
}
