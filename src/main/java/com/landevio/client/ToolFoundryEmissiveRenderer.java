/*
 * Draws a glowing overlay on the front of a lit tool foundry, using one of four animation textures
 * chosen from the FRONT_FRAME state property. render returns early for a missing or unlit state
 * and converts the frame number to an array index. It then rotates the pose about the block centre
 * for the facing and lets drawFrontQuad emit one four-vertex square at the fixed brightness.
 */
package com.landevio.client;

import com.landevio.block.ToolFoundryBlock;
import com.landevio.blockentity.ToolFoundryBlockEntity;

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

public class ToolFoundryEmissiveRenderer implements class_827<ToolFoundryBlockEntity> {

    /**
     * Entries 0 to 3 match FRONT_FRAME values 1 to 4 once render subtracts one and clamps.
     */
    private static final class_2960[] FRAME_TEXTURES = new class_2960[]{
        class_2960.method_60655("pulverizer", "textures/block/tool_foundry_front_on_frame1_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/tool_foundry_front_on_frame2_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/tool_foundry_front_on_frame3_e.png"),
        class_2960.method_60655("pulverizer", "textures/block/tool_foundry_front_on_frame4_e.png")
    };

    private static final float Z_OFFSET = -0.001F;
    private static final int EMISSIVE_BRIGHTNESS = 224;

    public ToolFoundryEmissiveRenderer(class_5614.class_5615 ctx) {
        // No initialization needed — textures are static ResourceLocations
    }

    @Override
    public void method_3569(ToolFoundryBlockEntity entity, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light, int overlay) {
        class_2680 state = entity.method_11010();
        // Nothing is drawn when the state is null or not LIT.
        if (state == null || !state.method_11654(ToolFoundryBlock.LIT)) {
            return;
        }

        // FRONT_FRAME 2 becomes index 1. Values below 1 clamp to 0 and values above 4 clamp to 3,
        // so the array access stays in bounds.
        int frame = Math.max(0, Math.min(FRAME_TEXTURES.length - 1,
                state.method_11654(ToolFoundryBlock.FRONT_FRAME) - 1));
        class_2960 texture = FRAME_TEXTURES[frame];

        class_2350 facing = state.method_11654(ToolFoundryBlock.FACING);
        // This push is matched by the pop after drawFrontQuad, which keeps the facing rotation
        // local to this block.
        matrices.method_22903();
        matrices.method_22904(0.5D, 0.5D, 0.5D);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRotationForFacing(facing)));
        matrices.method_22904(-0.5D, -0.5D, -0.5D);

        class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23592(texture, false));
        drawFrontQuad(matrices.method_23760(), vc);
        matrices.method_22909();
    }

    private static float yRotationForFacing(class_2350 facing) {
        return switch (facing) {
            case field_11035 -> 180.0F;
            case field_11039 -> 90.0F;
            case field_11034 -> -90.0F;
            default -> 0.0F; // NORTH
        };
    }

    /**
     * Each vertex's u is 1 minus its x and its v is 1 minus its y, so (1,0) gets uv (0,1) and
     * (0,1) gets uv (1,0). All four vertices share the normal (0,0,-1), which points out of the
     * z=-0.001 side. They also share the light value 15728880 in place of the light argument.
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
