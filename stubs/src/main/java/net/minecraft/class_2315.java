// Stand-in for Minecraft's DispenserBlock (class_2315), plain: a facing block with an inventory and an item-to-behaviour registry.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

public class class_2315 extends class_2237 {
    public static final class_2753 field_10918 = class_2753.of("facing");
    public static final MapCodec<class_2315> CODEC = method_54094(class_2315::new);
    private static final Map<class_1792, class_2357> BEHAVIORS = new HashMap<>();
    private static final class_2357 DEFAULT_BEHAVIOR = new class_2347();

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10918, class_2350.field_11043));
    }

    public static void method_10009(class_1935 provider, class_2357 behavior) {
        BEHAVIORS.put(provider.asItem(), behavior);
    }

    public static class_2357 getBehaviorForItem(class_1799 stack) {
        return BEHAVIORS.getOrDefault(stack.method_7909(), DEFAULT_BEHAVIOR);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(field_10918, ctx.method_8042().method_10153());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2601(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!newState.method_27852(state.method_26204()) && world.method_8321(pos) instanceof class_2601 dispenser) {
            class_1264.method_5451(world, pos, dispenser);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /** Host path: a powered dispenser fires once — one non-empty slot's stack goes through its item's behaviour. */
    public void dispense(class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_2601 dispenser)) {
            return;
        }
        int slot = dispenser.chooseNonEmptySlot(world.method_8409());
        if (slot < 0) {
            // Minecraft signals a failed shot through a world event; this stub only adds the fail
            // sound id to the world's list.
            world.playedSounds.add("minecraft:block.dispenser.fail");
            return;
        }
        class_1799 stack = dispenser.method_5438(slot);
        class_2342 pointer = new class_2342(world, pos, world.method_8320(pos), dispenser);
        class_1799 result = getBehaviorForItem(stack).dispense(pointer, stack);
        dispenser.method_5447(slot, result);
    }
}
