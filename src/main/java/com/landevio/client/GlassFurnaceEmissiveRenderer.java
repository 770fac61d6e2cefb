/*
 * Draws a glowing front overlay on a lit glass smelter with five frame textures, using the same
 * steps as the alloy forge overlay. render reads the block state, picks a texture from the clamped
 * frame value and rotates the matrix stack about the block centre by the facing. It then has
 * drawFrontQuad emit four vertices with a fixed light value, and the push/pop pair around the
 * transforms restores the stack for whatever renders next.
 */
package com.landevio.client;

import com.landevio.block.GlassSmelterBlock;
import com.landevio.blockentity.GlassSmelterBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

public class GlassFurnaceEmissiveRenderer implements class_827<GlassSmelterBlockEntity> {

    /**
     * Its length sets the upper bound of the frame clamp in render, so adding a texture raises
     * that bound as well.
     */
    private static final class_2960[] FRAME_TEXTURES = {
            class_2960.method_60655("pulverizer", "textures/block/glass_smelter_front_on_frame1_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/glass_smelter_front_on_frame2_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/glass_smelter_front_on_frame3_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/glass_smelter_front_on_frame4_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/glass_smelter_front_on_frame5_e.png")
    };

    private static final float Z_OFFSET = -0.001f;
    /**
     * Red, green and blue tint out of 255 on every vertex, so the overlay stays slightly below
     * full white.
     */
    private static final int EMISSIVE_BRIGHTNESS = 224;

    /**
     * The context is not used, and the renderer keeps no state.
     */
    public GlassFurnaceEmissiveRenderer(class_5614.class_5615 ctx) {
    }

    // ── render ────────────────────────────────────────────────────────────
    @Override
    public void method_3569(GlassSmelterBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_2680 state = entity.method_11010();
        // A missing state or an unlit block returns before any matrix push, so no pop is needed.
        if (state == null || !state.method_11654(GlassSmelterBlock.LIT)) return;

        // Front-face frame (1–5 → index 0–4)
        int frameIdx = Math.max(0, Math.min(FRAME_TEXTURES.length - 1,
                state.method_11654(GlassSmelterBlock.FRONT_FRAME) - 1));
        class_2960 texture = FRAME_TEXTURES[frameIdx];

        class_2350 facing = state.method_11654(GlassSmelterBlock.FACING);

        matrices.method_22903();
        // The centre translation makes the rotation pivot on the block's middle, so an east-facing
        // block turns the quad -90° and it stays on the cube's edge instead of swinging outside
        // it.
        matrices.method_22904(0.5, 0.5, 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRotationForFacing(facing)));
        matrices.method_22904(-0.5, -0.5, -0.5);

        class_4588 vc = vertexConsumers.getBuffer(
                class_1921.method_23592(texture, false));
        drawFrontQuad(matrices.method_23760(), vc);

        matrices.method_22909();
    }

    // ── yRotationForFacing ────────────────────────────────────────────────
    /**
     * Maps the block's {@link class_2350} (the way the front face points
     * outward) to the Y-axis rotation (degrees) that rotates the default
     * North-facing quad onto the correct face.
     */
    private static float yRotationForFacing(class_2350 facing) {
        return switch (facing) {
            case field_11035 -> 180.0f;
            case field_11039 -> 90.0f;
            case field_11034 -> -90.0f;
            // Any value not matched above also gets 0.
            default    -> 0.0f; // NORTH (default)
        };
    }

    // ── drawFrontQuad ─────────────────────────────────────────────────────
    /**
     * Emits a single full-size quad on the front (−Z) face of the unit cube.
     * The quad is offset by {@link #Z_OFFSET} to prevent z-fighting with the
     * solid block face.
     */
    private static void drawFrontQuad(class_4587.class_4665 entry, class_4588 vc) {
        Matrix4f pos = entry.method_23761();
        float z = Z_OFFSET;
        // The corners give u = 1 - x and v = 1 - y and wind counterclockwise seen from -Z,
        // matching the (0, 0, -1) normal; each vertex uses the fixed light value instead of the
        // light passed to render.
        vc.method_22918(pos, 1f, 0f, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(0f, 1f)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0f, 0f, -1f);
        vc.method_22918(pos, 0f, 0f, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(1f, 1f)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0f, 0f, -1f);
        vc.method_22918(pos, 0f, 1f, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(1f, 0f)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0f, 0f, -1f);
        vc.method_22918(pos, 1f, 1f, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(0f, 0f)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0f, 0f, -1f);
    }
}
