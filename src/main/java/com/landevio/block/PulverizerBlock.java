/*
 * Defines the pulverizer machine block, a block with a block entity whose state holds a facing, a
 * LIT flag and a TOP_FRAME number. Placing it turns its front toward the player, and using it on
 * the server opens the block entity's screen. Replacing it with another block scatters the block
 * entity's inventory. The ticker passes each tick to PulverizerBlockEntity.tick, and comparators
 * read that same inventory.
 */
package com.landevio.block;

import com.mojang.serialization.MapCodec;
import com.landevio.PulverizerMod;
import com.landevio.blockentity.PulverizerBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class PulverizerBlock extends class_2237 implements class_2343 {
    /**
     * Direction of the front face: north in the default state, set from the player on placement.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Controls the particles in method_9496; it starts false, and this class only reads it.
     */
    public static final class_2746 LIT = class_2741.field_12548;
    /**
     * Integer property limited to 1 through 4 with default 1; this class never changes it.
     */
    public static final class_2758 TOP_FRAME = class_2758.method_11867("top_frame", 1, 4);
    public static final MapCodec<PulverizerBlock> CODEC = method_54094(PulverizerBlock::new);
    
    /**
     * Gives every property a defined default value: facing north, unlit, frame 1.
     */
    public PulverizerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(LIT, false)
            .method_11657(TOP_FRAME, 1));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    
    /**
     * Uses the opposite of the player's horizontal facing, so a player looking east places a block
     * whose front points west, toward them.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }
    
    /**
     * Every property used with method_11657 must be registered here, or states carrying it cannot
     * be built.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT, TOP_FRAME);
    }
    
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
    
    /**
     * Only FACING turns; for example, a north-facing block rotated clockwise by 90 degrees faces
     * east. LIT and TOP_FRAME are kept.
     */
    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }
    
    /**
     * The mirror is turned into the matching rotation for the current facing and applied through
     * the state's rotate, which ends up in method_9598.
     */
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PulverizerBlockEntity(pos, state);
    }
    
    /**
     * The screen opens only on the server. Success is returned on both sides, so the click counts
     * as handled on the client too. A position without a PulverizerBlockEntity opens nothing.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof PulverizerBlockEntity) {
                player.method_17355((PulverizerBlockEntity) blockEntity);
            }
        } 
        return class_1269.field_5812;
    }
    
    /**
     * The inventory is dropped and the parent's removal runs only when the block type changes.
     * Toggling LIT or FACING on the same block skips all of it, so the items survive state
     * changes.
     */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof PulverizerBlockEntity) {
                class_1264.method_5451(world, pos, (PulverizerBlockEntity) blockEntity);
                // Comparators read the inventory, so they are updated after the items are
                // scattered.
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    /**
     * A ticker is returned only when the requested type is the pulverizer's own block entity type;
     * method_31618 yields null otherwise.
     */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, PulverizerMod.PULVERIZER_BLOCK_ENTITY, 
            (worldInner, pos, stateInner, blockEntity) -> blockEntity.tick(worldInner, pos, stateInner));
    }
    
    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }
    
    /**
     * The signal strength comes from how full the block entity's inventory is.
     */
    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }
    
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT)) {
            double x = pos.method_10263() + 0.5;
            double y = pos.method_10264() + 0.5;
            double z = pos.method_10260() + 0.5;
            class_2350 direction = state.method_11654(FACING);
            class_2350.class_2351 axis = direction.method_10166();
            // Just over half a block, so particles start slightly outside the front face instead
            // of inside the block.
            double offset = 0.52;
            double random_offset = random.method_43058() * 0.6 - 0.3;
            // Only the facing axis gets the fixed push. At pos (10, 64, 20) facing north, z is
            // 20.5 - 0.52 = 19.98, just in front of the face at 20, and x falls in 10.2 to 10.8.
            double xOffset = axis == class_2350.class_2351.field_11048 ? direction.method_10148() * offset : random_offset;
            // In [0, 9/16); together with y - 0.5 below, the particle appears between the block's
            // bottom and just over half its height.
            double yOffset = random.method_43058() * 9.0 / 16.0;
            double zOffset = axis == class_2350.class_2351.field_11051 ? direction.method_10165() * offset : random_offset;
            world.method_8406(class_2398.field_11251, x + xOffset, y - 0.5 + yOffset, z + zOffset, 0.0, 0.05, 0.0);
            // Half the time, an extra particle rises from the top face within 0.25 of the centre
            // on each horizontal axis.
            if (random.method_43058() < 0.5) {
                world.method_8406(class_2398.field_11251, 
                    x + (random.method_43058() - 0.5) * 0.5, 
                    y + 0.5, 
                    z + (random.method_43058() - 0.5) * 0.5, 
                    0.0, 0.07, 0.0);
            }
            // One time in five, a different particle type rises from the top, within 0.15 of the
            // centre and faster.
            if (random.method_43058() < 0.2) {
                world.method_8406(class_2398.field_11237, 
                    x + (random.method_43058() - 0.5) * 0.3, 
                    y + 0.5, 
                    z + (random.method_43058() - 0.5) * 0.3, 
                    0.0, 0.1, 0.0);
            }
        }
    }
}
