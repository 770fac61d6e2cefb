/*
 * Draws a glowing overlay on the front of a lit alloy forge, using one of four frame textures
 * picked from the block state's frame value. The render method reads the state and clamps the
 * frame to a texture index. It then turns the matrix stack about the block centre to match the
 * facing and passes the current matrix entry to drawFrontQuad, which writes four vertices with a
 * fixed light value. The push before the transforms and the pop after drawing keep the rotation
 * from leaking into later renders.
 */
package com.landevio.client;

import com.landevio.block.AlloyForgeBlock;
import com.landevio.blockentity.AlloyForgeBlockEntity;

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

public class AlloyForgeEmissiveRenderer implements class_827<AlloyForgeBlockEntity> {

    /**
     * Indexed by frame value minus one, and its length sets the upper bound of the clamp in
     * render.
     */
    private static final class_2960[] FRAME_TEXTURES = {
            class_2960.method_60655("pulverizer", "textures/block/alloy_forge_front_on_frame1_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/alloy_forge_front_on_frame2_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/alloy_forge_front_on_frame3_e.png"),
            class_2960.method_60655("pulverizer", "textures/block/alloy_forge_front_on_frame4_e.png")
    };

    /**
     * Sits just outside the cube's z = 0 face, so the quad does not share depth with the block's
     * own face.
     */
    private static final float Z_OFFSET = -0.001f;
    /**
     * Red, green and blue tint out of 255, so the overlay stays slightly below full white.
     */
    private static final int EMISSIVE_BRIGHTNESS = 224;

    public AlloyForgeEmissiveRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(AlloyForgeBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_2680 state = entity.method_11010();
        // A missing state or an unlit block draws nothing.
        if (state == null || !state.method_11654(AlloyForgeBlock.LIT)) return;

        // Frame 1 gives index 0 and frame 4 gives index 3, while out-of-range values are clamped,
        // so 0 gives 0 and 6 gives 3 instead of throwing.
        int frameIdx = Math.max(0, Math.min(FRAME_TEXTURES.length - 1,
                state.method_11654(AlloyForgeBlock.FRONT_FRAME) - 1));
        class_2960 texture = FRAME_TEXTURES[frameIdx];

        class_2350 facing = state.method_11654(AlloyForgeBlock.FACING);

        matrices.method_22903();
        // Translate, rotate, translate back turns the quad about the block's middle, so a 180°
        // turn moves it from z = -0.001 to about z = 1.001.
        matrices.method_22904(0.5, 0.5, 0.5);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRotationForFacing(facing)));
        matrices.method_22904(-0.5, -0.5, -0.5);

        class_4588 vc = vertexConsumers.getBuffer(
                class_1921.method_23592(texture, false));
        drawFrontQuad(matrices.method_23760(), vc);

        matrices.method_22909();
    }

    private static float yRotationForFacing(class_2350 facing) {
        return switch (facing) {
            case field_11035 -> 180.0f;
            case field_11039 -> 90.0f;
            case field_11034 -> -90.0f;
            default    -> 0.0f; // NORTH
        };
    }

    private static void drawFrontQuad(class_4587.class_4665 entry, class_4588 vc) {
        Matrix4f pos = entry.method_23761();
        float z = Z_OFFSET;
        // The vertices give u = 1 - x and v = 1 - y and wind counterclockwise seen from -Z,
        // matching the (0, 0, -1) normal.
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
