// Stand-in for Minecraft's StairsBlock (class_2510), plain: a horizontally facing, waterloggable block built on a base state.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2746.of("waterlogged");

    private final class_2680 baseBlockState;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlockState = baseBlockState;
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    public class_2680 getBaseBlockState() {
        return baseBlockState;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only facing comes from the placement context here; vanilla also derives half, shape and
        // waterlogged from it.
        return this.method_9564().method_11657(FACING, ctx.method_8042());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }
}
