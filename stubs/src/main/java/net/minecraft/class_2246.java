// Stand-in for Minecraft's Blocks (class_2246), plain: the vanilla blocks the stand-in needs, registered under minecraft: ids.
package net.minecraft;

/**
 * Holds only these few blocks, unlike Minecraft's Blocks, which registers every vanilla block, so
 * any other block id is absent from the block registry here.
 */
public class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 COBBLESTONE = register("cobblestone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(2.0F, 6.0F)));
    public static final class_2248 GRAVEL = register("gravel", new class_2248(class_4970.class_2251.method_9637().method_9629(0.6F, 0.6F).method_9626(class_4970.class_2251.soundsOf("gravel"))));
    public static final class_2248 SAND = register("sand", new class_2248(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F).method_9626(class_4970.class_2251.soundsOf("sand"))));
    public static final class_2248 RED_SAND = register("red_sand", new class_2248(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F).method_9626(class_4970.class_2251.soundsOf("sand"))));
    public static final class_2248 GLASS = register("glass", new class_2248(class_4970.class_2251.method_9637().method_9629(0.3F, 0.3F).method_22488().method_9626(class_4970.class_2251.soundsOf("glass"))));
    public static final class_2248 GLASS_PANE = register("glass_pane", new class_2389(class_4970.class_2251.method_9637().method_9629(0.3F, 0.3F).method_22488().method_9626(class_4970.class_2251.soundsOf("glass"))));
    public static final class_2248 IRON_BLOCK = register("iron_block", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_29292().method_9629(5.0F, 6.0F).method_9626(class_4970.class_2251.soundsOf("metal"))));
    public static final class_2248 COPPER_BLOCK = register("copper_block", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987).method_29292().method_9629(3.0F, 6.0F).method_9626(class_2498.field_27204)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F)));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F)));
    public static final class_2248 DISPENSER = register("dispenser", new class_2315(class_4970.class_2251.method_9637().method_29292().method_9629(3.5F, 3.5F)));

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }
}
