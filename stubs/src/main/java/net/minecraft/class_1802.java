// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and host use, registered under minecraft: ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792.class_1793());
    /**
     * Minecraft registers stone, cobblestone, sand, red sand, gravel and glass as block items of
     * their blocks; these stubs are plain items.
     */
    public static final class_1792 field_20391 = register("stone", new class_1792.class_1793());
    public static final class_1792 field_20412 = register("cobblestone", new class_1792.class_1793());
    public static final class_1792 field_8858 = register("sand", new class_1792.class_1793());
    public static final class_1792 field_8200 = register("red_sand", new class_1792.class_1793());
    public static final class_1792 field_8110 = register("gravel", new class_1792.class_1793());
    public static final class_1792 field_8280 = register("glass", new class_1792.class_1793());
    public static final class_1792 COAL = register("coal", new class_1792.class_1793());
    public static final class_1792 CHARCOAL = register("charcoal", new class_1792.class_1793());
    public static final class_1792 field_33400 = register("raw_iron", new class_1792.class_1793());
    public static final class_1792 field_33401 = register("raw_copper", new class_1792.class_1793());
    public static final class_1792 field_33402 = register("raw_gold", new class_1792.class_1793());
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792.class_1793());
    public static final class_1792 field_8145 = register("flint", new class_1792.class_1793());
    public static final class_1792 field_8696 = register("clay_ball", new class_1792.class_1793());
    public static final class_1792 field_20414 = register("honeycomb", new class_1792.class_1793());
    public static final class_1792 field_42716 = register("brush", new class_8162(new class_1792.class_1793().method_7895(64)));
    public static final class_1792 field_8550 = register("bucket", new class_1792.class_1793().method_7889(16));
    /**
     * Minecraft's water and lava buckets are bucket items that place their fluid; here both are
     * plain items.
     */
    public static final class_1792 WATER_BUCKET = register("water_bucket", new class_1792.class_1793().method_7889(1).recipeRemainder(field_8550));
    public static final class_1792 LAVA_BUCKET = register("lava_bucket", new class_1792.class_1793().method_7889(1).recipeRemainder(field_8550));

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return register(id, new class_1792(settings));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
