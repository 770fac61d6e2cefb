// Stand-in for Minecraft's ChainBlock (class_5172), plain: a pillar-like block along an axis, waterloggable.
package net.minecraft;

/**
 * Unlike Minecraft's chain, this is a plain block with only its two properties.
 */
public class class_5172 extends class_2248 {
    public static final class_2754<class_2350.class_2351> AXIS = class_2754.of("axis", class_2350.class_2351.class);
    public static final class_2746 WATERLOGGED = class_2746.of("waterlogged");

    public class_5172(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(AXIS, class_2350.class_2351.Y).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS, WATERLOGGED);
    }
}
