/*
 * Builds and registers every copper-family item and armor material under the MOD_ID namespace,
 * then lists those items in three creative tabs. registerAll is the single entry point. It first
 * fills the four armor-material holders, then creates the swords and tools from CopperToolMaterial
 * constants. Next come the armor pieces and horse armor, which read those holders, and then plain
 * nuggets, ingots and brushes. It ends by attaching tab listeners that read the static fields when
 * the tab event fires. Every item and material field stays null until registerAll has run.
 */
package com.landevio.item;

import com.landevio.CopperToolMaterial;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1802;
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
import net.minecraft.class_8162;

// This class houses all of the registries for the unique Copper items.
public class CopperItems {
    /**
     * Namespace for every item id, armor-material id and armor layer id built in this class.
     * Changing it renames all of their registry keys at once.
     */
    public static final String MOD_ID = "pulverizer";

    // Armor Materials (Registry<ArmorMaterial>)
    public static class_6880<class_1741> COPPER_ARMOR_MATERIAL;
    /**
     * Each holder is assigned from method_47985 in registerArmorMaterials. It is null before then,
     * so the armor and horse-armor constructors must not run earlier.
     */
    public static class_6880<class_1741> EXPOSED_COPPER_ARMOR_MATERIAL;
    public static class_6880<class_1741> WEATHERED_COPPER_ARMOR_MATERIAL;
    public static class_6880<class_1741> OXIDIZED_COPPER_ARMOR_MATERIAL;

    // Shared durability base for armor (multiplied by each slot's durability multiplier).
    public static final int COPPER_DURABILITY = 12;

    // Weapons
    public static class_1792 COPPER_SWORD;
    /**
     * Sword fields for the three later stages, assigned in registerAll. The stages differ only in
     * the CopperToolMaterial constant they are built with.
     */
    public static class_1792 EXPOSED_COPPER_SWORD;
    public static class_1792 WEATHERED_COPPER_SWORD;
    public static class_1792 OXIDIZED_COPPER_SWORD;

    // Tools
    public static class_1792 COPPER_PICKAXE, COPPER_AXE, COPPER_SHOVEL, COPPER_HOE;
    /**
     * One line per stage, each holding four tool items. They are filled in registerAll with the
     * same numeric arguments for every stage.
     */
    public static class_1792 EXPOSED_COPPER_PICKAXE, EXPOSED_COPPER_AXE, EXPOSED_COPPER_SHOVEL, EXPOSED_COPPER_HOE;
    public static class_1792 WEATHERED_COPPER_PICKAXE, WEATHERED_COPPER_AXE, WEATHERED_COPPER_SHOVEL, WEATHERED_COPPER_HOE;
    public static class_1792 OXIDIZED_COPPER_PICKAXE, OXIDIZED_COPPER_AXE, OXIDIZED_COPPER_SHOVEL, OXIDIZED_COPPER_HOE;

    // Armor Pieces
    public static class_1792 COPPER_HELMET, COPPER_CHESTPLATE, COPPER_LEGGINGS, COPPER_BOOTS;
    /**
     * Filled by registerArmor, one line per stage. The four pieces on each line share that stage's
     * armor-material holder.
     */
    public static class_1792 EXPOSED_COPPER_HELMET, EXPOSED_COPPER_CHESTPLATE, EXPOSED_COPPER_LEGGINGS, EXPOSED_COPPER_BOOTS;
    public static class_1792 WEATHERED_COPPER_HELMET, WEATHERED_COPPER_CHESTPLATE, WEATHERED_COPPER_LEGGINGS, WEATHERED_COPPER_BOOTS;
    public static class_1792 OXIDIZED_COPPER_HELMET, OXIDIZED_COPPER_CHESTPLATE, OXIDIZED_COPPER_LEGGINGS, OXIDIZED_COPPER_BOOTS;

    // Horse Armor
    public static class_1792 COPPER_HORSE_ARMOR;
    /**
     * Built with the matching stage's armor-material holder and a stack size of 1, as shown in
     * registerAll.
     */
    public static class_1792 EXPOSED_COPPER_HORSE_ARMOR;
    public static class_1792 WEATHERED_COPPER_HORSE_ARMOR;
    public static class_1792 OXIDIZED_COPPER_HORSE_ARMOR;

    // Materials
    public static class_1792 COPPER_NUGGET;
    /**
     * Plain items with default settings, registered only so they exist under MOD_ID and can appear
     * in the ingredients tab.
     */
    public static class_1792 EXPOSED_COPPER_NUGGET;
    public static class_1792 WEATHERED_COPPER_NUGGET;
    public static class_1792 OXIDIZED_COPPER_NUGGET;

    /**
     * Only the three later stages get ingot fields here. The armor repair supplier points at
     * class_1802.field_27022 rather than at any of these.
     */
    public static class_1792 EXPOSED_COPPER_INGOT;
    public static class_1792 WEATHERED_COPPER_INGOT;
    public static class_1792 OXIDIZED_COPPER_INGOT;

    /**
     * Brush fields exist for the three later stages only. Each is a class_8162 given 64 through
     * method_7895.
     */
    public static class_1792 EXPOSED_COPPER_BRUSH;
    public static class_1792 WEATHERED_COPPER_BRUSH;
    public static class_1792 OXIDIZED_COPPER_BRUSH;

    /**
     * Registers a new Copper item.
     * @param id unique id
     * @param item item to register
     * @return the registered item
     */
    private static class_1792 register(String id, class_1792 item) {
        // Wraps the id with method_60655(MOD_ID, id) and registers the item into field_41178.
        // Callers store the returned item, so the static field and the registry entry refer to the
        // same object.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, id), item);
    }

    /**
     * Registers and maps each piece of new Copper items to namespaced id. Also invokes addToCreativeTabs().
     */
    public static void registerAll() {
        // Must run first. The armor pieces and horse armor below pass the material holders this
        // call assigns, and those would still be null otherwise.
        registerArmorMaterials();

        // Weapons (Tiered version)
        COPPER_SWORD = register("copper_sword", new class_1829(CopperToolMaterial.INSTANCE, new class_1792.class_1793().method_57348(class_1829.method_57394(CopperToolMaterial.INSTANCE, 3, -2.4f))));
        // Same construction as the base sword except for CopperToolMaterial.EXPOSED. The constant
        // is passed twice, to the constructor and to method_57394, so both must change together
        // when a stage's material changes.
        EXPOSED_COPPER_SWORD = register("exposed_copper_sword", new class_1829(CopperToolMaterial.EXPOSED, new class_1792.class_1793().method_57348(class_1829.method_57394(CopperToolMaterial.EXPOSED, 3, -2.4f))));
        WEATHERED_COPPER_SWORD = register("weathered_copper_sword", new class_1829(CopperToolMaterial.WEATHERED, new class_1792.class_1793().method_57348(class_1829.method_57394(CopperToolMaterial.WEATHERED, 3, -2.4f))));
        OXIDIZED_COPPER_SWORD = register("oxidized_copper_sword", new class_1829(CopperToolMaterial.OXIDIZED, new class_1792.class_1793().method_57348(class_1829.method_57394(CopperToolMaterial.OXIDIZED, 3, -2.4f))));

        // Tools (Tiered versions)
        COPPER_PICKAXE = register("copper_pickaxe", new class_1810(CopperToolMaterial.INSTANCE, new class_1792.class_1793().method_57348(class_1810.method_57346(CopperToolMaterial.INSTANCE, 1, -2.8f))));
        // Each tool kind has its own number pair, handed to that class's own method_57346: pickaxe
        // 1 and -2.8f, axe 6.5f and -3.15f, shovel 1.5f and -3.0f, hoe -1.5f and -1.5f.
        COPPER_AXE = register("copper_axe", new class_1743(CopperToolMaterial.INSTANCE, new class_1792.class_1793().method_57348(class_1743.method_57346(CopperToolMaterial.INSTANCE, 6.5f, -3.15f))));
        COPPER_SHOVEL = register("copper_shovel", new class_1821(CopperToolMaterial.INSTANCE, new class_1792.class_1793().method_57348(class_1821.method_57346(CopperToolMaterial.INSTANCE, 1.5f, -3.0f))));
        COPPER_HOE = register("copper_hoe", new class_1794(CopperToolMaterial.INSTANCE, new class_1792.class_1793().method_57348(class_1794.method_57346(CopperToolMaterial.INSTANCE, -1.5f, -1.5f))));

        // The exposed tools reuse exactly the base tools' number pairs. Only the material
        // constant, passed both to the constructor and to method_57346, changes.
        EXPOSED_COPPER_PICKAXE = register("exposed_copper_pickaxe", new class_1810(CopperToolMaterial.EXPOSED, new class_1792.class_1793().method_57348(class_1810.method_57346(CopperToolMaterial.EXPOSED, 1, -2.8f))));
        EXPOSED_COPPER_AXE = register("exposed_copper_axe", new class_1743(CopperToolMaterial.EXPOSED, new class_1792.class_1793().method_57348(class_1743.method_57346(CopperToolMaterial.EXPOSED, 6.5f, -3.15f))));
        EXPOSED_COPPER_SHOVEL = register("exposed_copper_shovel", new class_1821(CopperToolMaterial.EXPOSED, new class_1792.class_1793().method_57348(class_1821.method_57346(CopperToolMaterial.EXPOSED, 1.5f, -3.0f))));
        EXPOSED_COPPER_HOE = register("exposed_copper_hoe", new class_1794(CopperToolMaterial.EXPOSED, new class_1792.class_1793().method_57348(class_1794.method_57346(CopperToolMaterial.EXPOSED, -1.5f, -1.5f))));

        // The weathered stage follows the same pattern. Editing one tool's numbers here does not
        // affect the other three stages, which hold their own copies of those literals.
        WEATHERED_COPPER_PICKAXE = register("weathered_copper_pickaxe", new class_1810(CopperToolMaterial.WEATHERED, new class_1792.class_1793().method_57348(class_1810.method_57346(CopperToolMaterial.WEATHERED, 1, -2.8f))));
        WEATHERED_COPPER_AXE = register("weathered_copper_axe", new class_1743(CopperToolMaterial.WEATHERED, new class_1792.class_1793().method_57348(class_1743.method_57346(CopperToolMaterial.WEATHERED, 6.5f, -3.15f))));
        WEATHERED_COPPER_SHOVEL = register("weathered_copper_shovel", new class_1821(CopperToolMaterial.WEATHERED, new class_1792.class_1793().method_57348(class_1821.method_57346(CopperToolMaterial.WEATHERED, 1.5f, -3.0f))));
        WEATHERED_COPPER_HOE = register("weathered_copper_hoe", new class_1794(CopperToolMaterial.WEATHERED, new class_1792.class_1793().method_57348(class_1794.method_57346(CopperToolMaterial.WEATHERED, -1.5f, -1.5f))));

        // The oxidized stage is the last tool block. Every tool field is set before the armor
        // section begins.
        OXIDIZED_COPPER_PICKAXE = register("oxidized_copper_pickaxe", new class_1810(CopperToolMaterial.OXIDIZED, new class_1792.class_1793().method_57348(class_1810.method_57346(CopperToolMaterial.OXIDIZED, 1, -2.8f))));
        OXIDIZED_COPPER_AXE = register("oxidized_copper_axe", new class_1743(CopperToolMaterial.OXIDIZED, new class_1792.class_1793().method_57348(class_1743.method_57346(CopperToolMaterial.OXIDIZED, 6.5f, -3.15f))));
        OXIDIZED_COPPER_SHOVEL = register("oxidized_copper_shovel", new class_1821(CopperToolMaterial.OXIDIZED, new class_1792.class_1793().method_57348(class_1821.method_57346(CopperToolMaterial.OXIDIZED, 1.5f, -3.0f))));
        OXIDIZED_COPPER_HOE = register("oxidized_copper_hoe", new class_1794(CopperToolMaterial.OXIDIZED, new class_1792.class_1793().method_57348(class_1794.method_57346(CopperToolMaterial.OXIDIZED, -1.5f, -1.5f))));

        // Armor (uses the ArmorMaterial registered in registerArmorMaterials() for each oxidation class)
        registerArmor();

        // Horse Armor (stack size of 1)
        COPPER_HORSE_ARMOR = register("copper_horse_armor", new class_4059(COPPER_ARMOR_MATERIAL, class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));
        // Reads EXPOSED_COPPER_ARMOR_MATERIAL, which is non-null only because
        // registerArmorMaterials ran at the top of registerAll. All four stages pass the same
        // field_47825 constant and false.
        EXPOSED_COPPER_HORSE_ARMOR = register("exposed_copper_horse_armor", new class_4059(EXPOSED_COPPER_ARMOR_MATERIAL, class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));
        WEATHERED_COPPER_HORSE_ARMOR = register("weathered_copper_horse_armor", new class_4059(WEATHERED_COPPER_ARMOR_MATERIAL, class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));
        OXIDIZED_COPPER_HORSE_ARMOR = register("oxidized_copper_horse_armor", new class_4059(OXIDIZED_COPPER_ARMOR_MATERIAL, class_4059.class_9076.field_47825, false, new class_1792.class_1793().method_7889(1)));

        // Materials
        COPPER_NUGGET = register("copper_nugget", new class_1792(new class_1792.class_1793()));
        // Each nugget gets its own fresh settings object. Items built this way carry no material
        // or durability, unlike the tool and armor entries.
        EXPOSED_COPPER_NUGGET = register("exposed_copper_nugget", new class_1792(new class_1792.class_1793()));
        WEATHERED_COPPER_NUGGET = register("weathered_copper_nugget", new class_1792(new class_1792.class_1793()));
        OXIDIZED_COPPER_NUGGET = register("oxidized_copper_nugget", new class_1792(new class_1792.class_1793()));

        // Ingots are registered the same way as the nuggets, with default settings.
        EXPOSED_COPPER_INGOT = register("exposed_copper_ingot", new class_1792(new class_1792.class_1793()));
        WEATHERED_COPPER_INGOT = register("weathered_copper_ingot", new class_1792(new class_1792.class_1793()));
        OXIDIZED_COPPER_INGOT = register("oxidized_copper_ingot", new class_1792(new class_1792.class_1793()));

        // Brushes (can be used to clear spoil from Archeaology sites)
        EXPOSED_COPPER_BRUSH = register("exposed_copper_brush", new class_8162(new class_1792.class_1793().method_7895(64)));
        // Each brush gets 64 via method_7895, the same setter registerArmor uses to give armor
        // pieces their computed value.
        WEATHERED_COPPER_BRUSH = register("weathered_copper_brush", new class_8162(new class_1792.class_1793().method_7895(64)));
        OXIDIZED_COPPER_BRUSH = register("oxidized_copper_brush", new class_8162(new class_1792.class_1793().method_7895(64)));

        // Runs last, but the listeners it registers read the item fields only when the tab events
        // fire. By then every field above has been assigned.
        addToCreativeTabs();
    }

    /**
     * Registers each copper ArmorMaterial (one per oxidation class) into the vanilla ARMOR_MATERIAL
     * registry. All materials share one defense map keyed by armor type and differ only in their
     * texture layer. Repair ingredient is the copper ingot.
     */
    private static void registerArmorMaterials() {
        // Defense for helmet/chest/legs/boots/body: 2/5/4/2/7.
        // Toughness 0 and knockback resistance 0.
        Map<class_1738.class_8051, Integer> copperDefense = Map.of(
                class_1738.class_8051.field_41934,   2,
                class_1738.class_8051.field_41935, 5,
                class_1738.class_8051.field_41936,  4,
                class_1738.class_8051.field_41937,     2,
                class_1738.class_8051.field_48838,      7
        );

        // A single supplier is shared by all four materials. Each call builds a new ingredient
        // from class_1802.field_27022 rather than reusing one instance.
        Supplier<class_1856> copperRepair = () -> class_1856.method_8091(class_1802.field_27022);

        // Each stage gets a one-element, immutable layer list. Each layer id is MOD_ID plus the
        // same name used for that stage's material id, e.g. "pulverizer:exposed_copper" for the
        // exposed list.
        List<class_1741.class_9196> copperLayers = List.of(new class_1741.class_9196(class_2960.method_60655(MOD_ID, "copper")));
        List<class_1741.class_9196> exposedLayers = List.of(new class_1741.class_9196(class_2960.method_60655(MOD_ID, "exposed_copper")));
        List<class_1741.class_9196> weatheredLayers = List.of(new class_1741.class_9196(class_2960.method_60655(MOD_ID, "weathered_copper")));
        List<class_1741.class_9196> oxidizedLayers = List.of(new class_1741.class_9196(class_2960.method_60655(MOD_ID, "oxidized_copper")));

        // method_47985 registers the material into field_48976 and returns the class_6880 holder
        // that the armor constructors take. The copperDefense map built with Map.of is immutable
        // and is shared by all four materials. Map.of also throws IllegalArgumentException if two
        // keys are equal, so each slot constant may appear once.
        COPPER_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "copper"),
                new class_1741(copperDefense, 18, class_3417.field_14761, copperRepair, copperLayers, 0.0f, 0.0f));

        // Identical to the base material apart from its id and its exposedLayers list. Defense,
        // the value 18, the sound, repair supplier and the two 0.0f values are all shared.
        EXPOSED_COPPER_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "exposed_copper"),
                new class_1741(copperDefense, 18, class_3417.field_14761, copperRepair, exposedLayers, 0.0f, 0.0f));

        // Weathered material, differing only in id and weatheredLayers.
        WEATHERED_COPPER_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "weathered_copper"),
                new class_1741(copperDefense, 18, class_3417.field_14761, copperRepair, weatheredLayers, 0.0f, 0.0f));

        // Oxidized material, the last holder assigned. registerArmor and the horse-armor lines
        // rely on it being set.
        OXIDIZED_COPPER_ARMOR_MATERIAL = class_2378.method_47985(
                class_7923.field_48976,
                class_2960.method_60655(MOD_ID, "oxidized_copper"),
                new class_1741(copperDefense, 18, class_3417.field_14761, copperRepair, oxidizedLayers, 0.0f, 0.0f));
    }

    /**
     * Registers all per-oxidation armor pieces.
     */
    private static void registerArmor() {
        // The durability passed to method_7895 comes from the slot constant's method_56690 applied
        // to COPPER_DURABILITY. Each piece's value therefore depends on its own slot, and changing
        // COPPER_DURABILITY rescales all sixteen pieces together.
        COPPER_HELMET = register("copper_helmet", new class_1738(COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(COPPER_DURABILITY))));
        COPPER_CHESTPLATE = register("copper_chestplate", new class_1738(COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(COPPER_DURABILITY))));
        COPPER_LEGGINGS = register("copper_leggings", new class_1738(COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(COPPER_DURABILITY))));
        COPPER_BOOTS = register("copper_boots", new class_1738(COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(COPPER_DURABILITY))));

        // The exposed pieces use the same slot constants and COPPER_DURABILITY as the base set.
        // Only the material holder differs, so all stages end up with equal durability per slot.
        EXPOSED_COPPER_HELMET = register("exposed_copper_helmet", new class_1738(EXPOSED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(COPPER_DURABILITY))));
        EXPOSED_COPPER_CHESTPLATE = register("exposed_copper_chestplate", new class_1738(EXPOSED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(COPPER_DURABILITY))));
        EXPOSED_COPPER_LEGGINGS = register("exposed_copper_leggings", new class_1738(EXPOSED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(COPPER_DURABILITY))));
        EXPOSED_COPPER_BOOTS = register("exposed_copper_boots", new class_1738(EXPOSED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(COPPER_DURABILITY))));

        // Weathered pieces use the weathered holder. The slot constant appears twice per line, as
        // the constructor's slot and as the receiver of method_56690, and both must match.
        WEATHERED_COPPER_HELMET = register("weathered_copper_helmet", new class_1738(WEATHERED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(COPPER_DURABILITY))));
        WEATHERED_COPPER_CHESTPLATE = register("weathered_copper_chestplate", new class_1738(WEATHERED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(COPPER_DURABILITY))));
        WEATHERED_COPPER_LEGGINGS = register("weathered_copper_leggings", new class_1738(WEATHERED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(COPPER_DURABILITY))));
        WEATHERED_COPPER_BOOTS = register("weathered_copper_boots", new class_1738(WEATHERED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(COPPER_DURABILITY))));

        // Oxidized pieces complete registerArmor. This method must be called after
        // registerArmorMaterials or it would pass null holders.
        OXIDIZED_COPPER_HELMET = register("oxidized_copper_helmet", new class_1738(OXIDIZED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(COPPER_DURABILITY))));
        OXIDIZED_COPPER_CHESTPLATE = register("oxidized_copper_chestplate", new class_1738(OXIDIZED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(COPPER_DURABILITY))));
        OXIDIZED_COPPER_LEGGINGS = register("oxidized_copper_leggings", new class_1738(OXIDIZED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(COPPER_DURABILITY))));
        OXIDIZED_COPPER_BOOTS = register("oxidized_copper_boots", new class_1738(OXIDIZED_COPPER_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(COPPER_DURABILITY))));
    }

    /**
     * Adds each new Copper item to defined Creative Tabs.
     */
    private static void addToCreativeTabs() {
        // Tools tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Tools are listed grouped by stage in base, exposed, weathered, oxidized order.
            // Within each stage the order is pickaxe, axe, shovel, hoe, and call order here sets
            // their order in the tab.
            entries.method_45421(COPPER_PICKAXE);
            entries.method_45421(COPPER_AXE);
            entries.method_45421(COPPER_SHOVEL);
            entries.method_45421(COPPER_HOE);

            entries.method_45421(EXPOSED_COPPER_PICKAXE);
            entries.method_45421(EXPOSED_COPPER_AXE);
            entries.method_45421(EXPOSED_COPPER_SHOVEL);
            entries.method_45421(EXPOSED_COPPER_HOE);

            entries.method_45421(WEATHERED_COPPER_PICKAXE);
            entries.method_45421(WEATHERED_COPPER_AXE);
            entries.method_45421(WEATHERED_COPPER_SHOVEL);
            entries.method_45421(WEATHERED_COPPER_HOE);

            entries.method_45421(OXIDIZED_COPPER_PICKAXE);
            entries.method_45421(OXIDIZED_COPPER_AXE);
            entries.method_45421(OXIDIZED_COPPER_SHOVEL);
            entries.method_45421(OXIDIZED_COPPER_HOE);

            // The three brushes are added to the tools tab after all tool groups, in stage order.
            entries.method_45421(EXPOSED_COPPER_BRUSH);
            entries.method_45421(WEATHERED_COPPER_BRUSH);
            entries.method_45421(OXIDIZED_COPPER_BRUSH);
        });

        // Combat (weapons + armour) tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // The combat tab interleaves each stage's sword with that stage's four armor pieces
            // before moving to the next stage.
            entries.method_45421(COPPER_SWORD);

            entries.method_45421(COPPER_HELMET);
            entries.method_45421(COPPER_CHESTPLATE);
            entries.method_45421(COPPER_LEGGINGS);
            entries.method_45421(COPPER_BOOTS);

            entries.method_45421(EXPOSED_COPPER_SWORD);

            entries.method_45421(EXPOSED_COPPER_HELMET);
            entries.method_45421(EXPOSED_COPPER_CHESTPLATE);
            entries.method_45421(EXPOSED_COPPER_LEGGINGS);
            entries.method_45421(EXPOSED_COPPER_BOOTS);

            entries.method_45421(WEATHERED_COPPER_SWORD);

            entries.method_45421(WEATHERED_COPPER_HELMET);
            entries.method_45421(WEATHERED_COPPER_CHESTPLATE);
            entries.method_45421(WEATHERED_COPPER_LEGGINGS);
            entries.method_45421(WEATHERED_COPPER_BOOTS);

            entries.method_45421(OXIDIZED_COPPER_SWORD);

            entries.method_45421(OXIDIZED_COPPER_HELMET);
            entries.method_45421(OXIDIZED_COPPER_CHESTPLATE);
            entries.method_45421(OXIDIZED_COPPER_LEGGINGS);
            entries.method_45421(OXIDIZED_COPPER_BOOTS);

            // The four horse armors are appended after every sword and armor group rather than
            // placed with their stages.
            entries.method_45421(COPPER_HORSE_ARMOR);
            entries.method_45421(EXPOSED_COPPER_HORSE_ARMOR);
            entries.method_45421(WEATHERED_COPPER_HORSE_ARMOR);
            entries.method_45421(OXIDIZED_COPPER_HORSE_ARMOR);
        });

        // Ingredients tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // Nuggets come first in the ingredients tab, in stage order.
            entries.method_45421(COPPER_NUGGET);
            entries.method_45421(EXPOSED_COPPER_NUGGET);
            entries.method_45421(WEATHERED_COPPER_NUGGET);
            entries.method_45421(OXIDIZED_COPPER_NUGGET);

            // The three registered ingots follow the nuggets, again in stage order.
            entries.method_45421(EXPOSED_COPPER_INGOT);
            entries.method_45421(WEATHERED_COPPER_INGOT);
            entries.method_45421(OXIDIZED_COPPER_INGOT);
        });
    }
}
