/*
 * Handles honeycomb and axe use on blocks that CopperBlocks maps to a waxed, unwaxed or earlier
 * oxidation variant. A registered UseBlockCallback reads the clicked state and the stack in the
 * event's hand. It then tries waxing, de-waxing and scraping in that order, taking the first
 * mapping that exists. Block changes, item use, sound and particles happen only when method_8608
 * is false, but both sides return the method_29236 result, so client and server answer the click
 * the same way. Clicks that no branch handles return field_5811, so other handlers can run.
 */
package com.landevio.oxidation;

import com.landevio.block.CopperBlocks;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3965;

public class CopperBlockInteractionHandler {

    public static void register() {
        // Call this once during setup; each call registers another listener on the event.
        UseBlockCallback.EVENT.register(CopperBlockInteractionHandler::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world,
                                         class_1268 hand, class_3965 hitResult) {
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        class_1799 stack = player.method_5998(hand);

        // Honeycomb → wax the block
        if (stack.method_31574(class_1802.field_20414)) {
            // A null result means the block has no waxed form, so control falls through to the axe
            // check.
            class_2248 waxedBlock = CopperBlocks.getWaxedBlock(block);
            if (waxedBlock != null) {
                if (!world.method_8608()) {
                    world.method_8501(pos, waxedBlock.method_34725(state));
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    world.method_8396(null, pos, class_3417.field_29543,
                            class_3419.field_15245, 1.0F, 1.0F);
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_29642,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                10, 0.5, 0.5, 0.5, 0.0);
                    }
                }
                // This is returned on both sides once a mapping exists, even though only the
                // server-side pass changed the block.
                return class_1269.method_29236(world.method_8608());
            }
        }

        // Axe → scrape or de-wax
        if (stack.method_31573(class_3489.field_42612)) {
            // Try de-waxing first
            class_2248 unwaxedBlock = CopperBlocks.getUnwaxedBlock(block);
            // De-waxing is tried before scraping, so a block with both mappings is only de-waxed
            // by this click.
            if (unwaxedBlock != null) {
                if (!world.method_8608()) {
                    world.method_8501(pos, unwaxedBlock.method_34725(state));
                    if (!player.method_7337()) {
                        // The main hand is damaged through field_6173 and the other hand through
                        // field_6171, so the durability loss is charged to the slot that holds the
                        // axe.
                        class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
                        stack.method_7970(1, player, slot);
                    }
                    world.method_8396(null, pos, class_3417.field_29542,
                            class_3419.field_15245, 1.0F, 1.0F);
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_29643,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                10, 0.5, 0.5, 0.5, 0.0);
                    }
                }
                return class_1269.method_29236(world.method_8608());
            }

            // Try scraping oxidation
            class_2248 previousBlock = CopperBlocks.getPreviousOxidationBlock(block);
            // Steps back one entry in the CopperBlocks oxidation mapping; the result is null when
            // the clicked block has no earlier stage.
            if (previousBlock != null) {
                if (!world.method_8608()) {
                    world.method_8501(pos, previousBlock.method_34725(state));
                    if (!player.method_7337()) {
                        class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
                        stack.method_7970(1, player, slot);
                    }
                    world.method_8396(null, pos, class_3417.field_29541,
                            class_3419.field_15245, 1.0F, 1.0F);
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_29645,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                10, 0.5, 0.5, 0.5, 0.0);
                    }
                }
                return class_1269.method_29236(world.method_8608());
            }
        }

        // Either neither item matched, or the clicked block had no mapping for the held item.
        return class_1269.field_5811;
    }
}
