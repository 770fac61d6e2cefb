// Stand-in for Minecraft's Block (class_2248), plain: settings, a state table built from appendProperties and a default state.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> getStateManager() {
        return field_10647;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public float method_9520() {
        return this.resistance;
    }

    public class_2680 method_34725(class_2680 state) {
        class_2680 result = this.method_9564();
        for (class_2769<?> property : state.method_26204().field_10647.getProperties()) {
            if (result.contains(property)) {
                result = copyProperty(state, result, property);
            }
        }
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    /**
     * Minecraft drops stacks from the block's loot table, using the tool and entity; this stub
     * ignores block entity, entity and tool, and on a server spawns one of the block's own item at
     * the block centre, or nothing when that item is air.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world.field_9236) {
            return;
        }
        class_1792 item = state.method_26204().asItem();
        if (item != class_1802.AIR) {
            class_1264.spawnStack(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item));
        }
    }

    @Override
    public class_1792 asItem() {
        class_2960 id = getId();
        return id != null && class_7923.field_41178.containsId(id) ? class_7923.field_41178.get(id) : class_1802.AIR;
    }

    /** The id this block is registered under, or null before it is registered. */
    public class_2960 getId() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id != null && class_7923.field_41175.get(id) == this ? id : null;
    }

    @Override
    public String toString() {
        class_2960 id = getId();
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}
