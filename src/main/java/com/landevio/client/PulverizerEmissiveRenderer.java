/*
 * Draws a glowing overlay on the front of a lit pulverizer, using one of four animation textures
 * chosen from the block state. The render method reads the state and returns at once when the
 * block is not lit. Otherwise it maps the frame property to a texture, turns the pose about the
 * block centre to match the facing, and passes the pose to drawFrontQuad, which writes one
 * four-vertex square. The push and pop of the pose must stay paired around the drawing so the
 * rotation does not carry into later rendering.
 */
package com.landevio.client;

import com.landevio.block.PulverizerBlock;
import com.landevio.blockentity.PulverizerBlockEntity;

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

public class PulverizerEmissiveRenderer implements class_827<PulverizerBlockEntity> {

    /**
     * Holds indexes 0 to 3, and render maps frame property values 1 to 4 onto them.
     */
    private static final class_2960[] FRAME_TEXTURES = new class_2960[]{
        class_2960.method_60655("pulverizer", "textures/block/pulverizer_front_on_frame1_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/pulverizer_front_on_frame2_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/pulverizer_front_on_frame3_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/pulverizer_front_on_frame4_e.png")
    };

    /**
     * Places the quad 0.001 outside the z=0 side of the block's unit cube, instead of exactly on
     * that face.
     */
    private static final float Z_OFFSET = -0.001F;
    /**
     * Used as the red, green and blue vertex colour, out of 255, with alpha fixed at 255.
     */
    private static final int EMISSIVE_BRIGHTNESS = 224;

    public PulverizerEmissiveRenderer(class_5614.class_5615 ctx) {
        // No initialization needed — textures are static ResourceLocations
    }

    @Override
    public void method_3569(PulverizerBlockEntity entity, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light, int overlay) {
        class_2680 state = entity.method_11010();
        // A missing state or a LIT value of false draws nothing, so the overlay shows only while
        // the machine runs.
        if (state == null || !state.method_11654(PulverizerBlock.LIT)) {
            return;
        }

        // The frame property is treated as 1-based and clamped into the array. TOP_FRAME 1 gives
        // index 0 and 4 gives 3, while out-of-range values such as 0 or 9 give 0 or 3 instead of
        // throwing.
        int frame = Math.max(0, Math.min(FRAME_TEXTURES.length - 1,
                state.method_11654(PulverizerBlock.TOP_FRAME) - 1));
        class_2960 texture = FRAME_TEXTURES[frame];

        class_2350 facing = state.method_11654(PulverizerBlock.FACING);
        matrices.method_22903();
        // Moving to the block centre before rotating, and back afterwards, turns the quad about
        // (0.5, 0.5, 0.5). Without the two translations it would swing about the block's corner
        // and leave its cell.
        matrices.method_22904(0.5D, 0.5D, 0.5D);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRotationForFacing(facing)));
        matrices.method_22904(-0.5D, -0.5D, -0.5D);

        class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23592(texture, false));
        drawFrontQuad(matrices.method_23760(), vc);
        matrices.method_22909();
    }

    /**
     * field_11035 gives a half turn, field_11039 gives 90 degrees and field_11034 gives -90
     * degrees. Any other value leaves the quad unrotated.
     */
    private static float yRotationForFacing(class_2350 facing) {
        return switch (facing) {
            case field_11035 -> 180.0F;
            case field_11039 -> 90.0F;
            case field_11034 -> -90.0F;
            default -> 0.0F; // NORTH
        };
    }

    /**
     * Corners run (1,0), (0,0), (0,1), (1,1) at a fixed z, counter-clockwise as seen from the
     * front, where x=1 is on the left and takes u=0. V is flipped against y so the texture's
     * top row lands at y=1. Every vertex gets the same fixed light value instead of the passed-in
     * light, so the glow does not change with its surroundings.
     */
    private static void drawFrontQuad(class_4587.class_4665 entry, class_4588 vc) {
        Matrix4f pos = entry.method_23761();
        float z = Z_OFFSET;
        vc.method_22918(pos, 1.0F, 0.0F, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(0.0F, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0.0F, 0.0F, -1.0F);
        vc.method_22918(pos, 0.0F, 0.0F, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(1.0F, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0.0F, 0.0F, -1.0F);
        vc.method_22918(pos, 0.0F, 1.0F, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(1.0F, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0.0F, 0.0F, -1.0F);
        vc.method_22918(pos, 1.0F, 1.0F, z)
                .method_1336(EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, EMISSIVE_BRIGHTNESS, 255)
                .method_22913(0.0F, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0.0F, 0.0F, -1.0F);
    }
}
