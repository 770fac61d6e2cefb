// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particles the mod spawns, registered under minecraft: ids.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11202 = register("splash");
    public static final class_2400 field_11203 = register("poof");
    public static final class_2400 field_11237 = register("large_smoke");
    public static final class_2400 field_11240 = register("flame");
    public static final class_2400 field_11247 = register("bubble");
    public static final class_2400 field_11251 = register("smoke");
    public static final class_2400 field_17430 = register("campfire_cosy_smoke");
    public static final class_2400 field_29642 = register("wax_on");
    public static final class_2400 field_29643 = register("wax_off");
    public static final class_2400 field_29645 = register("scrape");

    private static class_2400 register(String id) {
        // Every type is registered with alwaysShow false, unlike vanilla, which passes true for
        // campfire_cosy_smoke.
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400(false));
    }
}
