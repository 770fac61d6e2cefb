/*
 * Creates and registers the mod's steel equipment in four variants (plain, exposed, weathered and
 * oxidized), then lists every registered item in a creative tab. registerAll drives the work. It
 * registers the four armor materials first, then swords, tools, worn armor (through
 * registerArmor), ingots and nuggets, and horse armor, and last hooks the three creative-tab
 * listeners. Results are held in public static fields, and later steps read those fields. The
 * order of calls inside registerAll is therefore required: the material fields must be set before
 * any armor item is built from them. Every identifier uses the "pulverizer" namespace in MOD_ID.
 */
package com.landevio.item;

import com.landevio.PulverizerMod;
import com.landevio.SteelToolMaterial;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4059;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Holds only static state and static methods. Every field below is null until registerAll has run
 * once, so other code should read them only after that call.
 */
public class SteelItems {
    /**
     * Namespace for every identifier built in this class: item ids, armor material ids and armor
     * layer ids. Changing it changes all of these at once.
     */
    public static final String MOD_ID = "pulverizer";

    // ========== ARMOR MATERIALS (Registry Entries) ==========
    public static class_6880<class_1741> STEEL_ARMOR_MATERIAL;
    /**
     * These three, with STEEL_ARMOR_MATERIAL above, are filled by registerArmorMaterials.
     * registerArmor and the horse armor step in registerAll pass them straight into item
     * constructors, so they must be set before either runs.
     */
    public static class_6880<class_1741> EXPOSED_STEEL_ARMOR_MATERIAL;
    public static class_6880<class_1741> WEATHERED_STEEL_ARMOR_MATERIAL;
    public static class_6880<class_1741> OXIDIZED_STEEL_ARMOR_MATERIAL;

    // Durability multiplier for armor
    public static final int STEEL_DURABILITY = 25;

    // ========== Weapons ==========
    public static class_1792 STEEL_SWORD;
    /**
     * Sword fields for the three aged variants. Each is built from the matching SteelToolMaterial
     * constant, and all four swords use the same two numbers, 3 and -2.4f.
     */
    public static class_1792 EXPOSED_STEEL_SWORD;
    public static class_1792 WEATHERED_STEEL_SWORD;
    public static class_1792 OXIDIZED_STEEL_SWORD;

    // ========== Tools - Steel ==========
    public static class_1792 STEEL_PICKAXE;
    public static class_1792 STEEL_AXE;
    public static class_1792 STEEL_SHOVEL;
    public static class_1792 STEEL_HOE;

    // ========== Tools - Exposed Steel ==========
    public static class_1792 EXPOSED_STEEL_PICKAXE;
    public static class_1792 EXPOSED_STEEL_AXE;
    public static class_1792 EXPOSED_STEEL_SHOVEL;
    public static class_1792 EXPOSED_STEEL_HOE;

    // ========== Tools - Weathered Steel ==========
    public static class_1792 WEATHERED_STEEL_PICKAXE;
    public static class_1792 WEATHERED_STEEL_AXE;
    public static class_1792 WEATHERED_STEEL_SHOVEL;
    public static class_1792 WEATHERED_STEEL_HOE;

    // ========== Tools - Oxidized Steel ==========
    public static class_1792 OXIDIZED_STEEL_PICKAXE;
    public static class_1792 OXIDIZED_STEEL_AXE;
    public static class_1792 OXIDIZED_STEEL_SHOVEL;
    public static class_1792 OXIDIZED_STEEL_HOE;

    // ========== Armor - Steel ==========
    public static class_1792 STEEL_HELMET;
    public static class_1792 STEEL_CHESTPLATE;
    public static class_1792 STEEL_LEGGINGS;
    public static class_1792 STEEL_BOOTS;

    // ========== Armor - Exposed Steel ==========
    public static class_1792 EXPOSED_STEEL_HELMET;
    public static class_1792 EXPOSED_STEEL_CHESTPLATE;
    public static class_1792 EXPOSED_STEEL_LEGGINGS;
    public static class_1792 EXPOSED_STEEL_BOOTS;

    // ========== Armor - Weathered Steel ==========
    public static class_1792 WEATHERED_STEEL_HELMET;
    public static class_1792 WEATHERED_STEEL_CHESTPLATE;
    public static class_1792 WEATHERED_STEEL_LEGGINGS;
    public static class_1792 WEATHERED_STEEL_BOOTS;

    // ========== Armor - Oxidized Steel ==========
    public static class_1792 OXIDIZED_STEEL_HELMET;
    public static class_1792 OXIDIZED_STEEL_CHESTPLATE;
    public static class_1792 OXIDIZED_STEEL_LEGGINGS;
    public static class_1792 OXIDIZED_STEEL_BOOTS;

    // ========== Horse Armor - Steel ==========
    public static class_1792 STEEL_HORSE_ARMOR;
    public static class_1792 EXPOSED_STEEL_HORSE_ARMOR;
    public static class_1792 WEATHERED_STEEL_HORSE_ARMOR;
    public static class_1792 OXIDIZED_STEEL_HORSE_ARMOR;

    // ========== Weathering Steel Variants ==========
    public static class_1792 EXPOSED_STEEL_INGOT;
    public static class_1792 WEATHERED_STEEL_INGOT;
    public static class_1792 OXIDIZED_STEEL_INGOT;

    /**
     * Nuggets are created with default settings, like the variant ingots above. All six are added
     * only to the ingredients tab in addToCreativeTabs.
     */
    public static class_1792 EXPOSED_STEEL_NUGGET;
    public static class_1792 WEATHERED_STEEL_NUGGET;
    public static class_1792 OXIDIZED_STEEL_NUGGET;

    /**
     * Builds the identifier "pulverizer:<name>", for example "pulverizer:steel_sword", and
     * registers the item under it in class_7923.field_41178. It returns the result of the registry
     * call, and callers store that result in the matching static field. Each name must be unique
     * within this class, because each call creates a separate identifier in the same registry.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, name), item);
    }

    /**
     * Entry point for the whole class and must be called once. The call order matters. Materials
     * come first because registerArmor and the horse armor constructors read the material fields.
     * Creative tabs come last, and their listeners read the item fields when the tab event fires,
     * not when the listener is registered.
     */
    public static void registerAll() {
        // Register armor materials first
        registerArmorMaterials();

        // Register steel weapons
        STEEL_SWORD = register("steel_sword", new class_1829(SteelToolMaterial.INSTANCE,
                new class_1792.class_1793().method_57348(class_1829.method_57394(SteelToolMaterial.INSTANCE, 3, -2.4f))));

        // The aged swords differ from STEEL_SWORD only in the material constant, which is passed
        // twice: once to the constructor and once to method_57394 when the settings are built.
        // Keep the two arguments the same when adding a variant.
        EXPOSED_STEEL_SWORD = register("exposed_steel_sword", new class_1829(SteelToolMaterial.EXPOSED,
                new class_1792.class_1793().method_57348(class_1829.method_57394(SteelToolMaterial.EXPOSED, 3, -2.4f))));

        WEATHERED_STEEL_SWORD = register("weathered_steel_sword", new class_1829(SteelToolMaterial.WEATHERED,
                new class_1792.class_1793().method_57348(class_1829.method_57394(SteelToolMaterial.WEATHERED, 3, -2.4f))));

        OXIDIZED_STEEL_SWORD = register("oxidized_steel_sword", new class_1829(SteelToolMaterial.OXIDIZED,
                new class_1792.class_1793().method_57348(class_1829.method_57394(SteelToolMaterial.OXIDIZED, 3, -2.4f))));

        // Register steel tools
        STEEL_PICKAXE = register("steel_pickaxe", new class_1810(SteelToolMaterial.INSTANCE,
                new class_1792.class_1793().method_57348(class_1810.method_57346(SteelToolMaterial.INSTANCE, 1.0f, -2.8f))));

        // Each tool type uses one fixed pair of numbers, and all four variants repeat it. Pickaxe
        // is 1.0f/-2.8f, axe 5.5f/-3.05f, shovel 1.5f/-3.0f and hoe -2.5f/-0.5f. Only the material
        // constant changes between variants.
        STEEL_AXE = register("steel_axe", new class_1743(SteelToolMaterial.INSTANCE,
                new class_1792.class_1793().method_57348(class_1743.method_57346(SteelToolMaterial.INSTANCE, 5.5f, -3.05f))));

        STEEL_SHOVEL = register("steel_shovel", new class_1821(SteelToolMaterial.INSTANCE,
                new class_1792.class_1793().method_57348(class_1821.method_57346(SteelToolMaterial.INSTANCE, 1.5f, -3.0f))));

        STEEL_HOE = register("steel_hoe", new class_1794(SteelToolMaterial.INSTANCE,
                new class_1792.class_1793().method_57348(class_1794.method_57346(SteelToolMaterial.INSTANCE, -2.5f, -0.5f))));

        // Register exposed steel tools
        EXPOSED_STEEL_PICKAXE = register("exposed_steel_pickaxe", new class_1810(SteelToolMaterial.EXPOSED,
                new class_1792.class_1793().method_57348(class_1810.method_57346(SteelToolMaterial.EXPOSED, 1.0f, -2.8f))));

        // Same number pairs as the plain steel tools above, with SteelToolMaterial.EXPOSED in both
        // argument positions. The weathered and oxidized blocks below follow the same pattern with
        // their own constants.
        EXPOSED_STEEL_AXE = register("exposed_steel_axe", new class_1743(SteelToolMaterial.EXPOSED,
                new class_1792.class_1793().method_57348(class_1743.method_57346(SteelToolMaterial.EXPOSED, 5.5f, -3.05f))));

        EXPOSED_STEEL_SHOVEL = register("exposed_steel_shovel", new class_1821(SteelToolMaterial.EXPOSED,
                new class_1792.class_1793().method_57348(class_1821.method_57346(SteelToolMaterial.EXPOSED, 1.5f, -3.0f))));

        EXPOSED_STEEL_HOE = register("exposed_steel_hoe", new class_1794(SteelToolMaterial.EXPOSED,
                new class_1792.class_1793().method_57348(class_1794.method_57346(SteelToolMaterial.EXPOSED, -2.5f, -0.5f))));

        // Register weathered steel tools
        WEATHERED_STEEL_PICKAXE = register("weathered_steel_pickaxe", new class_1810(SteelToolMaterial.WEATHERED,
                new class_1792.class_1793().method_57348(class_1810.method_57346(SteelToolMaterial.WEATHERED, 1.0f, -2.8f))));

        WEATHERED_STEEL_AXE = register("weathered_steel_axe", new class_1743(SteelToolMaterial.WEATHERED,
                new class_1792.class_1793().method_57348(class_1743.method_57346(SteelToolMaterial.WEATHERED, 5.5f, -3.05f))));

        WEATHERED_STEEL_SHOVEL = register("weathered_steel_shovel", new class_1821(SteelToolMaterial.WEATHERED,
                new class_1792.class_1793().method_57348(class_1821.method_57346(SteelToolMaterial.WEATHERED, 1.5f, -3.0f))));

        WEATHERED_STEEL_HOE = register("weathered_steel_hoe", new class_1794(SteelToolMaterial.WEATHERED,
                new class_1792.class_1793().method_57348(class_1794.method_57346(SteelToolMaterial.WEATHERED, -2.5f, -0.5f))));

        // Register oxidized steel tools
        OXIDIZED_STEEL_PICKAXE = register("oxidized_steel_pickaxe", new class_1810(SteelToolMaterial.OXIDIZED,
                new class_1792.class_1793().method_57348(class_1810.method_57346(SteelToolMaterial.OXIDIZED, 1.0f, -2.8f))));

        OXIDIZED_STEEL_AXE = register("oxidized_steel_axe", new class_1743(SteelToolMaterial.OXIDIZED,
                new class_1792.class_1793().method_57348(class_1743.method_57346(SteelToolMaterial.OXIDIZED, 5.5f, -3.05f))));

        OXIDIZED_STEEL_SHOVEL = register("oxidized_steel_shovel", new class_1821(SteelToolMaterial.OXIDIZED,
                new class_1792.class_1793().method_57348(class_1821.method_57346(SteelToolMaterial.OXIDIZED, 1.5f, -3.0f))));

        OXIDIZED_STEEL_HOE = register("oxidized_steel_hoe", new class_1794(SteelToolMaterial.OXIDIZED,
                new class_1792.class_1793().method_57348(class_1794.method_57346(SteelToolMaterial.OXIDIZED, -2.5f, -0.5f))));

        // Register armor
        registerArmor();

        // Register steel variants
        EXPOSED_STEEL_INGOT = register("exposed_steel_ingot", new class_1792(new class_1792.class_1793()));
        // Plain items with default settings and no behavior of their own. Each takes its
        // identifier from the string passed to register, so the name is its only difference from
        // the others.
        WEATHERED_STEEL_INGOT = register("weathered_steel_ingot", new class_1792(new class_1792.class_1793()));
        OXIDIZED_STEEL_INGOT = register("oxidized_steel_ingot", new class_1792(new class_1792.class_1793()));

        EXPOSED_STEEL_NUGGET = register("exposed_steel_nugget", new class_1792(new class_1792.class_1793()));
        WEATHERED_STEEL_NUGGET = register("weathered_steel_nugget", new class_1792(new class_1792.class_1793()));
        OXIDIZED_STEEL_NUGGET = register("oxidized_steel_nugget", new class_1792(new class_1792.class_1793()));

        // Register horse armor
        STEEL_HORSE_ARMOR = register("steel_horse_armor", new class_4059(STEEL_ARMOR_MATERIAL, class_4059.class_9076.field_47825, false,
                new class_1792.class_1793().method_7889(1)));
        // The horse armor step runs after registerArmorMaterials, so each of the four material
        // fields already holds a value here. Each variant uses its own material with the same
        // class_9076.field_47825 value, the same false flag and method_7889(1) settings. Only the
        // material and identifier change.
        EXPOSED_STEEL_HORSE_ARMOR = register("exposed_steel_horse_armor", new class_4059(EXPOSED_STEEL_ARMOR_MATERIAL,
                class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));
        WEATHERED_STEEL_HORSE_ARMOR = register("weathered_steel_horse_armor", new class_4059(WEATHERED_STEEL_ARMOR_MATERIAL,
                class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));
        OXIDIZED_STEEL_HORSE_ARMOR = register("oxidized_steel_horse_armor", new class_4059(OXIDIZED_STEEL_ARMOR_MATERIAL,
                class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));

        // Add to creative tabs
        addToCreativeTabs();
    }

    /**
     * Builds the shared inputs once and registers four materials in class_7923.field_48976. The
     * inputs are a defense map, a repair ingredient supplier and one single-entry layer list per
     * variant. Map.of gives an immutable map and throws if a key repeats, so the five class_8051
     * keys must stay distinct. The map sets 3 for field_41934, 7 for field_41935, 5 for
     * field_41936 and 3 for field_41937. The fifth key, field_48838, maps to 9, and it is not one
     * of the four keys registerArmor uses for worn pieces.
     */
    private static void registerArmorMaterials() {
        // Steel armor defense values
        Map<class_1738.class_8051, Integer> steelDefense = Map.of(
                class_1738.class_8051.field_41934, 3,
                class_1738.class_8051.field_41935, 7,
                class_1738.class_8051.field_41936, 5,
                class_1738.class_8051.field_41937, 3,
                class_1738.class_8051.field_48838, 9
        );

        // Create repair ingredient for Steel
        Supplier<class_1856> steelRepair = () -> class_1856.method_8091(PulverizerMod.STEEL_INGOT);

        // Steel armor
        List<class_1741.class_9196> steelLayers = List.of(
                new class_1741.class_9196(class_2960.method_60655(MOD_ID, "steel"))
        );
        // Exposed Steel armor layers
        List<class_1741.class_9196> exposedLayers = List.of(
                new class_1741.class_9196(class_2960.method_60655(MOD_ID, "exposed_steel"))
        );
        // Weathered Steel armor layers
        List<class_1741.class_9196> weatheredLayers = List.of(
                new class_1741.class_9196(class_2960.method_60655(MOD_ID, "weathered_steel"))
        );
        // Oxidized Steel armor layers
        List<class_1741.class_9196> oxidizedLayers = List.of(
                new class_1741.class_9196(class_2960.method_60655(MOD_ID, "oxidized_steel"))
        );

        // Arguments in order: the shared defense map, 12 for enchantability, sound
        // class_3417.field_14862, the repair supplier, the layer list, 0.5f for toughness and 0.0f
        // for knockback resistance. The material is registered under "pulverizer:steel", the same
        // identifier that its only layer entry uses.
        STEEL_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "steel"),
                new class_1741(
                        steelDefense,
                        12, // enchantability
                        class_3417.field_14862,
                        steelRepair,
                        steelLayers,
                        0.5f, // toughness
                        0.0f // knockback resistance
                )
        );

        // Identical to the steel material except for the registry id and the layer list. The
        // defense map, enchantability, sound, repair supplier, toughness and knockback values are
        // the same objects and numbers. All four variants are therefore equal in stats and differ
        // only in layer identifier.
        EXPOSED_STEEL_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "exposed_steel"),
                new class_1741(
                        steelDefense,
                        12,
                        class_3417.field_14862,
                        steelRepair,
                        exposedLayers,
                        0.5f,
                        0.0f
                )
        );

        WEATHERED_STEEL_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "weathered_steel"),
                new class_1741(
                        steelDefense,
                        12,
                        class_3417.field_14862,
                        steelRepair,
                        weatheredLayers,
                        0.5f,
                        0.0f
                )
        );

        OXIDIZED_STEEL_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "oxidized_steel"),
                new class_1741(
                        steelDefense,
                        12,
                        class_3417.field_14862,
                        steelRepair,
                        oxidizedLayers,
                        0.5f,
                        0.0f
                )
        );
    }

    /**
     * Registers sixteen armor pieces: four slots for each of the four variants. Each piece is
     * built from its variant's material field and one of four class_8051 slot keys, and those same
     * keys appear in the defense map. The field values are read when each constructor runs, so
     * this method must run after registerArmorMaterials. Durability comes from calling
     * method_56690 on the slot key with the shared STEEL_DURABILITY of 25. Pieces in the same slot
     * get the same durability in every variant.
     */
    private static void registerArmor() {
        // Steel armor
        STEEL_HELMET = register("steel_helmet", new class_1738(
                STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41934,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(STEEL_DURABILITY))
        ));

        // The slot key appears twice and the two must match: once as the constructor's slot
        // argument and once as the receiver of method_56690 for durability. The chestplate uses
        // field_41935 in both places, and that key maps to 7 in the defense map.
        STEEL_CHESTPLATE = register("steel_chestplate", new class_1738(
                STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41935,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(STEEL_DURABILITY))
        ));

        STEEL_LEGGINGS = register("steel_leggings", new class_1738(
                STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41936,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(STEEL_DURABILITY))
        ));

        STEEL_BOOTS = register("steel_boots", new class_1738(
                STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41937,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(STEEL_DURABILITY))
        ));

        // Exposed Steel armor
        EXPOSED_STEEL_HELMET = register("exposed_steel_helmet", new class_1738(
                EXPOSED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41934,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(STEEL_DURABILITY))
        ));

        EXPOSED_STEEL_CHESTPLATE = register("exposed_steel_chestplate", new class_1738(
                EXPOSED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41935,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(STEEL_DURABILITY))
        ));

        EXPOSED_STEEL_LEGGINGS = register("exposed_steel_leggings", new class_1738(
                EXPOSED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41936,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(STEEL_DURABILITY))
        ));

        EXPOSED_STEEL_BOOTS = register("exposed_steel_boots", new class_1738(
                EXPOSED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41937,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(STEEL_DURABILITY))
        ));

        // Weathered Steel armor
        WEATHERED_STEEL_HELMET = register("weathered_steel_helmet", new class_1738(
                WEATHERED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41934,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(STEEL_DURABILITY))
        ));

        WEATHERED_STEEL_CHESTPLATE = register("weathered_steel_chestplate", new class_1738(
                WEATHERED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41935,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(STEEL_DURABILITY))
        ));

        WEATHERED_STEEL_LEGGINGS = register("weathered_steel_leggings", new class_1738(
                WEATHERED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41936,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(STEEL_DURABILITY))
        ));

        WEATHERED_STEEL_BOOTS = register("weathered_steel_boots", new class_1738(
                WEATHERED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41937,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(STEEL_DURABILITY))
        ));

        // Oxidized Steel armor
        OXIDIZED_STEEL_HELMET = register("oxidized_steel_helmet", new class_1738(
                OXIDIZED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41934,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(STEEL_DURABILITY))
        ));

        OXIDIZED_STEEL_CHESTPLATE = register("oxidized_steel_chestplate", new class_1738(
                OXIDIZED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41935,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(STEEL_DURABILITY))
        ));

        OXIDIZED_STEEL_LEGGINGS = register("oxidized_steel_leggings", new class_1738(
                OXIDIZED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41936,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(STEEL_DURABILITY))
        ));

        OXIDIZED_STEEL_BOOTS = register("oxidized_steel_boots", new class_1738(
                OXIDIZED_STEEL_ARMOR_MATERIAL,
                class_1738.class_8051.field_41937,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(STEEL_DURABILITY))
        ));
    }

    /**
     * Registers three listeners through Fabric's ItemGroupEvents, one each for the tools, combat
     * and ingredients tabs. The lambdas read the static item fields each time the event fires, so
     * those fields must be set by then. Within each tab, items appear in the order they are added
     * here. Counting all three lists, each of the 46 items registered in registerAll is added to
     * exactly one tab: 16 tools, 24 combat items and 6 ingredients.
     */
    private static void addToCreativeTabs() {
        // Tools tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Steel tools
            entries.method_45421(STEEL_PICKAXE);
            // The tools tab lists the four tool types in the same order for every variant:
            // pickaxe, axe, shovel, hoe. Variants are grouped from plain through exposed and
            // weathered to oxidized, matching the registration order in registerAll.
            entries.method_45421(STEEL_AXE);
            entries.method_45421(STEEL_SHOVEL);
            entries.method_45421(STEEL_HOE);

            // Exposed steel tools
            entries.method_45421(EXPOSED_STEEL_PICKAXE);
            entries.method_45421(EXPOSED_STEEL_AXE);
            entries.method_45421(EXPOSED_STEEL_SHOVEL);
            entries.method_45421(EXPOSED_STEEL_HOE);

            // Weathered steel tools
            entries.method_45421(WEATHERED_STEEL_PICKAXE);
            entries.method_45421(WEATHERED_STEEL_AXE);
            entries.method_45421(WEATHERED_STEEL_SHOVEL);
            entries.method_45421(WEATHERED_STEEL_HOE);

            // Oxidized steel tools
            entries.method_45421(OXIDIZED_STEEL_PICKAXE);
            entries.method_45421(OXIDIZED_STEEL_AXE);
            entries.method_45421(OXIDIZED_STEEL_SHOVEL);
            entries.method_45421(OXIDIZED_STEEL_HOE);
        });

        // Combat tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // Steel weapons
            entries.method_45421(STEEL_SWORD);

            // Steel armor
            entries.method_45421(STEEL_HELMET);
            entries.method_45421(STEEL_CHESTPLATE);
            entries.method_45421(STEEL_LEGGINGS);
            entries.method_45421(STEEL_BOOTS);

            // Exposed steel weapons and armor
            entries.method_45421(EXPOSED_STEEL_SWORD);
            // The combat tab groups each variant's sword with its four armor pieces, unlike the
            // tools tab, which groups by tool set. For every variant the order is sword, helmet,
            // chestplate, leggings, boots.
            entries.method_45421(EXPOSED_STEEL_HELMET);
            entries.method_45421(EXPOSED_STEEL_CHESTPLATE);
            entries.method_45421(EXPOSED_STEEL_LEGGINGS);
            entries.method_45421(EXPOSED_STEEL_BOOTS);

            // Weathered steel weapons and armor
            entries.method_45421(WEATHERED_STEEL_SWORD);
            entries.method_45421(WEATHERED_STEEL_HELMET);
            entries.method_45421(WEATHERED_STEEL_CHESTPLATE);
            entries.method_45421(WEATHERED_STEEL_LEGGINGS);
            entries.method_45421(WEATHERED_STEEL_BOOTS);

            // Oxidized steel weapons and armor
            entries.method_45421(OXIDIZED_STEEL_SWORD);
            entries.method_45421(OXIDIZED_STEEL_HELMET);
            entries.method_45421(OXIDIZED_STEEL_CHESTPLATE);
            entries.method_45421(OXIDIZED_STEEL_LEGGINGS);
            entries.method_45421(OXIDIZED_STEEL_BOOTS);

            // Horse armor - all 4 variants
            entries.method_45421(STEEL_HORSE_ARMOR);
            // The horse armor variants are added after all worn armor, at the end of the combat
            // tab, in plain, exposed, weathered, oxidized order.
            entries.method_45421(EXPOSED_STEEL_HORSE_ARMOR);
            entries.method_45421(WEATHERED_STEEL_HORSE_ARMOR);
            entries.method_45421(OXIDIZED_STEEL_HORSE_ARMOR);
        });

        // Ingredients tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // The ingredients tab gets the six variant ingots and nuggets: all ingots first, then
            // all nuggets, each in exposed, weathered, oxidized order. The plain steel ingot used
            // by the repair supplier is not registered or listed in this class.
            entries.method_45421(EXPOSED_STEEL_INGOT);
            entries.method_45421(WEATHERED_STEEL_INGOT);
            entries.method_45421(OXIDIZED_STEEL_INGOT);
            entries.method_45421(EXPOSED_STEEL_NUGGET);
            entries.method_45421(WEATHERED_STEEL_NUGGET);
            entries.method_45421(OXIDIZED_STEEL_NUGGET);
        });
    }
}
