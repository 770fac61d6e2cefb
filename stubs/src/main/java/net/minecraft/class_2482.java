// Stand-in for Minecraft's SlabBlock (class_2482), plain: a half block, top or bottom, waterloggable.
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2746 TOP = class_2746.of("top");
    public static final class_2746 WATERLOGGED = class_2746.of("waterlogged");

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(TOP, false).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TOP, WATERLOGGED);
    }
}
