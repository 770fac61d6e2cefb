/*
 * Shared base for furnace-style machines that checks its block entity by class before using it.
 * Placement, rotation and mirroring only change FACING. Using the block opens the block entity's
 * menu, replacing it with a different block scatters its inventory, and the comparator output
 * comes from the block entity. Subclasses pass their frame property so the constructor can give it
 * a default, but they must still declare it in their own state builder.
 */
package com.landevio.block;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * A furnace-like machine block that faces the placer, lights while burning and animates a front
 * frame. Subclasses supply the frame property, their block entity and its ticker.
 */
public abstract class FrontFrameMachineBlock extends class_2237 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * Checked with isInstance before every cast below. isInstance is false for null, so a missing
     * or foreign block entity is skipped rather than cast.
     */
    private final Class<? extends class_2586> blockEntityClass;

    protected FrontFrameMachineBlock(class_4970.class_2251 settings, class_2758 frontFrame, Class<? extends class_2586> blockEntityClass) {
        super(settings);
        this.blockEntityClass = blockEntityClass;
        // Frame value 1 is the lowest value in both the 1 to 4 and the 1 to 5 ranges that the
        // subclasses declare, so this default is valid for each of them.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(LIT, false)
            .method_11657(frontFrame, 1));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only FACING is set from the placement context; LIT and the frame keep the defaults from
        // the constructor.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the menu; both sides return the same result.
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (this.blockEntityClass.isInstance(blockEntity)) {
                player.method_17355((class_3908) blockEntity);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Changes to FACING, LIT or the frame keep the same block and skip this branch; without
        // the check, every frame change would scatter the inventory.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (this.blockEntityClass.isInstance(blockEntity)) {
                // The contents drop before the super call, which handles removing the block
                // entity.
                class_1264.method_5451(world, pos, (class_1263) blockEntity);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    /**
     * The signal is computed by class_1703.method_7608 from whatever block entity is at pos;
     * method_9498 returning true above is what turns it on.
     */
    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }
}
