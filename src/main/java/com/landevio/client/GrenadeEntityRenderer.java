/*
 * Draws a thrown grenade by rendering an item model for a fixed item stack. That model is rotated
 * by the entity's age while it moves and by its yaw once it is nearly still. The item renderer is
 * fetched once at construction, while the stack and the model are built on each frame.
 */
package com.landevio.client;

import com.landevio.PulverizerMod;
import com.landevio.entity.GrenadeEntity;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

/**
 * Renders the thrown grenade as a 3-D item model (the custom grenade item
 * model), tumbling in flight by an age-based rotation.
 */
public class GrenadeEntityRenderer extends class_897<GrenadeEntity> {

    private final class_918 itemRenderer;

    public GrenadeEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // The renderer sets these two inherited fields to 0.15 and 0.75.
        this.field_4673 = 0.15f;
        this.field_4672 = 0.75f;
        this.itemRenderer = class_310.method_1551().method_1480();
    }

    @Override
    public void method_3936(GrenadeEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers,
                       int light) {
        matrices.method_22903();

        // A new stack is built for each frame, and its item is fixed rather than taken from the
        // entity.
        class_1799 stack = new class_1799(PulverizerMod.GRENADE_THROWN_ITEM);
        class_1087 model = itemRenderer.method_4019(stack, entity.method_37908(), null, entity.method_5628());

        double speedSquared = entity.method_18798().method_1027();
        float age = entity.field_6012 + tickDelta;

        // A base quarter turn about X is applied before either branch.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0f));

        // Squared speed is compared, so the tumble needs a speed above 0.1 blocks per tick.
        if (speedSquared > 0.01) {
            // At age 10.5 the angles are 210°, 136.5° and 73.5° about Z, X and Y in turn.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(age * 20.0f));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(age * 13.0f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(age * 7.0f));
        } else {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(entity.method_36454()));
        }

        // This shift is along the rotated Z axis, as it comes after the rotations.
        matrices.method_22904(0.0, 0.0, -0.04);

        itemRenderer.method_23179(
                stack,
                class_811.field_4318,
                false,
                matrices,
                vertexConsumers,
                light,
                class_4608.field_21444,
                model
        );

        // The pop comes before the superclass call, so that call gets the stack without the
        // grenade's rotations.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(GrenadeEntity entity) {
        // This renderer emits custom item-model draw calls and does not bind this ID.
        return class_2960.method_60656("textures/misc/white.png");
    }
}
