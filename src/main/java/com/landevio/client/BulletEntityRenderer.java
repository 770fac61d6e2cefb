/*
 * Draws a bullet entity as a small flat square textured with one of two images, chosen by the same
 * condition as the texture-id method. The render method scales the matrix stack down and rotates
 * it by the camera rotation and a half turn. It then writes four vertices through addVertex and
 * pops the stack before calling the superclass render with the unmodified stack.
 */
package com.landevio.client;

import com.landevio.entity.BulletEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class BulletEntityRenderer extends class_897<BulletEntity> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("pulverizer", "textures/entity/bullet.png");

    private static final class_2960 TEXTURE_FIRE =
            class_2960.method_60655("pulverizer", "textures/entity/bullet_fire.png");

    public BulletEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(BulletEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light) {
        // While this counter is zero or below, nothing is drawn, including the superclass pass.
        if (entity.field_6012 <= 0) return;

        matrices.method_22903();

        // Corners at ±1 become ±0.1, so the square is 0.2 blocks wide.
        matrices.method_22905(0.1f, 0.1f, 0.1f);

        matrices.method_22907(this.field_4676.method_24197());
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));

        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f position = entry.method_23761();

        class_4588 consumer = vertexConsumers.getBuffer(
                class_1921.method_23576(entity.method_5809() ? TEXTURE_FIRE : TEXTURE));

        // v is 1 on the lower edge and 0 on the upper, so the image's top row sits at y = 1.
        addVertex(consumer, entry, position, -1f, -1f, 0f, 0f, 1f, light);
        addVertex(consumer, entry, position,  1f, -1f, 0f, 1f, 1f, light);
        addVertex(consumer, entry, position,  1f,  1f, 0f, 1f, 0f, light);
        addVertex(consumer, entry, position, -1f,  1f, 0f, 0f, 0f, light);

        matrices.method_22909();

        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // ── Emit one vertex for the billboard quad ────────────────────────────
    private static void addVertex(
            class_4588 consumer,
            class_4587.class_4665 entry,
            Matrix4f position,
            float x, float y, float z,
            float u, float v,
            int light
    ) {
        // Each vertex gets full white tint and the light passed to render, with a fixed (0, 0, 1)
        // normal.
        consumer.method_22918(position, x, y, z)
                .method_1336(255, 255, 255, 255)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0f, 0f, 1f);
    }

    @Override
    public class_2960 method_3931(BulletEntity entity) {
        // Uses the same check as render, so both report the same texture.
        return entity.method_5809() ? TEXTURE_FIRE : TEXTURE;
    }
}
