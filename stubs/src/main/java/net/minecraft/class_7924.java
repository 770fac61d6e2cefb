// Stand-in for Minecraft's RegistryKeys (class_7924): the keys naming each registry.
package net.minecraft;

/**
 * Registry keys, each made by ofRegistry from a vanilla id, covering the registries this host
 * uses.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_1792>> ITEM = of("item");
    public static final class_5321<class_2378<class_3611>> FLUID = of("fluid");
    public static final class_5321<class_2378<class_1741>> ARMOR_MATERIAL = of("armor_material");
    public static final class_5321<class_2378<class_9331<?>>> DATA_COMPONENT_TYPE = of("data_component_type");
    public static final class_5321<class_2378<class_3414>> SOUND_EVENT = of("sound_event");
    public static final class_5321<class_2378<class_2396<?>>> PARTICLE_TYPE = of("particle_type");
    public static final class_5321<class_2378<class_2591<?>>> BLOCK_ENTITY_TYPE = of("block_entity_type");
    public static final class_5321<class_2378<class_3917<?>>> SCREEN_HANDLER = of("menu");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = of("item_group");

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.ofRegistry(class_2960.method_60656(id));
    }
}
