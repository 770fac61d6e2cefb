/*
 * Defines the alloy forge on top of FrontFrameMachineBlock, supplying a front_frame property from
 * 1 to 4, AlloyForgeBlockEntity as its block entity, and a ticker that forwards each tick to that
 * entity.
 */
package com.landevio.block;

import com.mojang.serialization.MapCodec;
import com.landevio.PulverizerMod;
import com.landevio.blockentity.AlloyForgeBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AlloyForgeBlock extends FrontFrameMachineBlock {
    public static final class_2758 FRONT_FRAME = class_2758.method_11867("front_frame", 1, 4);
    public static final MapCodec<AlloyForgeBlock> CODEC = method_54094(AlloyForgeBlock::new);

    public AlloyForgeBlock(class_4970.class_2251 settings) {
        super(settings, FRONT_FRAME, AlloyForgeBlockEntity.class);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be declared here, because the FrontFrameMachineBlock
        // constructor sets defaults for FACING, LIT and this frame in the default state.
        builder.method_11667(FACING, LIT, FRONT_FRAME);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AlloyForgeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 hands back the ticker only when the requested type is
        // ALLOY_FORGE_BLOCK_ENTITY, so the lambda's blockEntity is always an
        // AlloyForgeBlockEntity.
        return method_31618(type, PulverizerMod.ALLOY_FORGE_BLOCK_ENTITY,
            (worldInner, pos, stateInner, blockEntity) -> blockEntity.tick(worldInner, pos, stateInner));
    }
}
