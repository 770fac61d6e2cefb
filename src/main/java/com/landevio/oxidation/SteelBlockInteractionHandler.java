/*
 * Reacts to a player using an item on a block. A honeycomb on a block that has a waxed counterpart
 * swaps in that counterpart. An axe either unwaxes a waxed block or, if there is no unwaxed
 * counterpart, moves the block back one stage. SteelBlocks supplies every mapping, and a null
 * answer means the block doesn't qualify. The swap, item cost, sound and particles run only where
 * world.method_8608() is false, but the same flag builds the returned result on both sides; every
 * other case returns class_1269.field_5811.
 */
package com.landevio.oxidation;

import com.landevio.block.SteelBlocks;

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

/**
 * Handles player interactions with steel blocks for waxing and axing
 * 
 * WAXING: Applied using honeycomb (vanilla item)
 * AXING: Applied using axe (vanilla item)
 */
public class SteelBlockInteractionHandler {
    
    /**
     * Register the interaction event
     */
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            return onUseBlock(player, world, hand, hitResult);
        });
    }
    
    private static class_1269 onUseBlock(class_1657 player, class_1937 world, 
                                          class_1268 hand, class_3965 hitResult) {
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        

        // The stack held in the hand passed with the event decides which branch runs.
        class_1799 stack = player.method_5998(hand);

        // If the block has no waxed counterpart, this branch is skipped and control falls through
        // to the axe check.
        if (stack.method_31574(class_1802.field_20414)) {
            class_2248 waxedBlock = SteelBlocks.getWaxedBlock(block);
            
            if (waxedBlock != null) {

                if (!world.method_8608()) {

                    world.method_8501(pos, waxedBlock.method_34725(state));
                    

                    // Players for whom method_7337() is true keep the honeycomb; all others lose
                    // one.
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    

                    world.method_8396(null, pos, class_3417.field_29543, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    

                    // Particles are spawned only through the class_3218 view of the world. Adding
                    // 0.5 to each coordinate of pos centers them in the block.
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(
                            class_2398.field_29642,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5,
                            10,
                            0.5, 0.5, 0.5,
                            0.0
                        );
                    }
                }
                
                // Both sides return here once a waxed counterpart exists, and the method_8608 flag
                // picks which result.
                return class_1269.method_29236(world.method_8608());
            }
        }
        

        if (stack.method_31573(class_3489.field_42612)) {

            // Unwaxing is tried first, so on a waxed block the axe removes the wax and does not
            // also step the stage back in the same use.
            class_2248 unwaxedBlock = SteelBlocks.getUnwaxedBlock(block);
            
            if (unwaxedBlock != null) {
                if (!world.method_8608()) {

                    world.method_8501(pos, unwaxedBlock.method_34725(state));
                    

                    if (!player.method_7337()) {
                        // The damage goes to the equipment slot that matches the hand used:
                        // field_5808 maps to field_6173, and any other hand maps to field_6171.
                        class_1304 slot = hand == class_1268.field_5808 ? 
                            class_1304.field_6173 : class_1304.field_6171;
                        stack.method_7970(1, player, slot);
                    }
                    

                    world.method_8396(null, pos, class_3417.field_29542, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    

                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(
                            class_2398.field_29643,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5,
                            10,
                            0.5, 0.5, 0.5,
                            0.0
                        );
                    }
                }
                
                return class_1269.method_29236(world.method_8608());
            }
            

            // Reached only for blocks with no unwaxed counterpart. A null here too lets the method
            // fall through to field_5811.
            class_2248 previousBlock = SteelBlocks.getPreviousOxidationBlock(block);
            
            if (previousBlock != null) {
                if (!world.method_8608()) {


                    world.method_8501(pos, previousBlock.method_34725(state));
                    

                    if (!player.method_7337()) {
                        class_1304 slot = hand == class_1268.field_5808 ? 
                            class_1304.field_6173 : class_1304.field_6171;
                        stack.method_7970(1, player, slot);
                    }
                    

                    world.method_8396(null, pos, class_3417.field_29541, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    

                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(
                            class_2398.field_29645,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5,
                            10,
                            0.5, 0.5, 0.5,
                            0.0
                        );
                    }
                }
                
                return class_1269.method_29236(world.method_8608());
            }
        }
        
        // Returned for stacks that are neither honeycomb nor axe, and for blocks with no matching
        // mapping.
        return class_1269.field_5811;
    }
}
