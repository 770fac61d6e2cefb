// Stand-in for Minecraft's PaneBlock (class_2389), plain: a thin block with a connection flag per horizontal side.
package net.minecraft;

public class class_2389 extends class_2248 {
    public static final class_2746 NORTH = class_2746.of("north");
    public static final class_2746 EAST = class_2746.of("east");
    public static final class_2746 SOUTH = class_2746.of("south");
    public static final class_2746 WEST = class_2746.of("west");
    public static final class_2746 WATERLOGGED = class_2746.of("waterlogged");

    public class_2389(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, EAST, SOUTH, WEST, WATERLOGGED);
    }
}
