/*
 * Creates and registers the steel building blocks: full blocks, stairs and slabs, each in four
 * weathering stages, plus a waxed copy of each stage. That gives 24 blocks, each with a block
 * item. registerAll fills the public static fields, then builds four lookup maps. These link each
 * stage to the next and previous stage, and each unwaxed block to its waxed copy and back. It then
 * adds all 24 items to a creative tab. The four getters only read those maps, so they return null
 * before registerAll has run and for blocks outside a chain.
 */
package com.landevio.block;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5955;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class SteelBlocks {
    /**
     * Namespace for every id registered here, so "steel_block" becomes pulverizer:steel_block.
     */
    public static final String MOD_ID = "pulverizer";
    
    /**
     * These fields stay null until registerAll assigns them: full blocks first, then stairs, then
     * slabs.
     */
    public static class_2248 STEEL_BLOCK;
    public static class_2248 EXPOSED_STEEL_BLOCK;
    public static class_2248 WEATHERED_STEEL_BLOCK;
    public static class_2248 OXIDIZED_STEEL_BLOCK;
    public static class_2248 WAXED_STEEL_BLOCK;
    public static class_2248 WAXED_EXPOSED_STEEL_BLOCK;
    public static class_2248 WAXED_WEATHERED_STEEL_BLOCK;
    public static class_2248 WAXED_OXIDIZED_STEEL_BLOCK;
    public static class_2248 STEEL_STAIRS;
    public static class_2248 EXPOSED_STEEL_STAIRS;
    public static class_2248 WEATHERED_STEEL_STAIRS;
    public static class_2248 OXIDIZED_STEEL_STAIRS;
    public static class_2248 WAXED_STEEL_STAIRS;
    public static class_2248 WAXED_EXPOSED_STEEL_STAIRS;
    public static class_2248 WAXED_WEATHERED_STEEL_STAIRS;
    public static class_2248 WAXED_OXIDIZED_STEEL_STAIRS;
    public static class_2248 STEEL_SLAB;
    public static class_2248 EXPOSED_STEEL_SLAB;
    public static class_2248 WEATHERED_STEEL_SLAB;
    public static class_2248 OXIDIZED_STEEL_SLAB;
    public static class_2248 WAXED_STEEL_SLAB;
    public static class_2248 WAXED_EXPOSED_STEEL_SLAB;
    public static class_2248 WAXED_WEATHERED_STEEL_SLAB;
    public static class_2248 WAXED_OXIDIZED_STEEL_SLAB;

    /**
     * Filled only in registerAll and never cleared. The keys are the block instances created
     * there.
     */
    private static final Map<class_2248, class_2248> WAXED_TO_UNWAXED = new HashMap<>();
    private static final Map<class_2248, class_2248> UNWAXED_TO_WAXED = new HashMap<>();
    /**
     * Has no entry for the oxidized stage, so the next stage after it is null. OXIDATION_DECREASES
     * likewise has no entry for the first stage.
     */
    private static final Map<class_2248, class_2248> OXIDATION_INCREASES = new HashMap<>();
    private static final Map<class_2248, class_2248> OXIDATION_DECREASES = new HashMap<>();

    /**
     * Registers the block in the block registry, then a block item with default item settings in
     * the item registry under the same id. It returns the registered block so the caller can store
     * it in a field.
     */
    private static class_2248 register(String id, class_2248 block) {
        class_2248 registeredBlock = class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655(MOD_ID, id),
            block
        );

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, id),
            new class_1747(registeredBlock, new class_1792.class_1793()));

        return registeredBlock;
    }

    /**
     * Builds a fresh settings object on each call with a fixed map colour and drops only with a
     * suitable tool. It sets hardness 5.5 and blast resistance 6.5 and a fixed sound group.
     */
    private static class_4970.class_2251 steelSettings() {
        return class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005)
            .method_29292()
            .method_9629(5.5f, 6.5f)
            .method_9626(class_2498.field_27204);
    }

    /**
     * Must run before any field or getter in this class is used, because all of them depend on
     * what it assigns.
     */
    public static void registerAll() {
        // Each unwaxed full block carries its weathering stage. These must be registered before
        // the stairs, which read these fields.
        STEEL_BLOCK = register("steel_block", new OxidizableSteelBlock(class_5955.class_5811.field_28704, steelSettings()));
        EXPOSED_STEEL_BLOCK = register("exposed_steel_block", new OxidizableSteelBlock(class_5955.class_5811.field_28705, steelSettings()));
        WEATHERED_STEEL_BLOCK = register("weathered_steel_block", new OxidizableSteelBlock(class_5955.class_5811.field_28706, steelSettings()));
        OXIDIZED_STEEL_BLOCK = register("oxidized_steel_block", new OxidizableSteelBlock(class_5955.class_5811.field_28707, steelSettings()));

        // Waxed full blocks are plain blocks with no stage, so no weathering stage is attached to
        // them.
        WAXED_STEEL_BLOCK = register("waxed_steel_block", new class_2248(steelSettings()));
        WAXED_EXPOSED_STEEL_BLOCK = register("waxed_exposed_steel_block", new class_2248(steelSettings()));
        WAXED_WEATHERED_STEEL_BLOCK = register("waxed_weathered_steel_block", new class_2248(steelSettings()));
        WAXED_OXIDIZED_STEEL_BLOCK = register("waxed_oxidized_steel_block", new class_2248(steelSettings()));

        // Each stairs block takes its base state from the matching full block's default state.
        // That field is null until the full block above is registered.
        STEEL_STAIRS = register("steel_stairs", new OxidizableSteelStairsBlock(class_5955.class_5811.field_28704, STEEL_BLOCK.method_9564(), steelSettings()));
        EXPOSED_STEEL_STAIRS = register("exposed_steel_stairs", new OxidizableSteelStairsBlock(class_5955.class_5811.field_28705, EXPOSED_STEEL_BLOCK.method_9564(), steelSettings()));
        WEATHERED_STEEL_STAIRS = register("weathered_steel_stairs", new OxidizableSteelStairsBlock(class_5955.class_5811.field_28706, WEATHERED_STEEL_BLOCK.method_9564(), steelSettings()));
        OXIDIZED_STEEL_STAIRS = register("oxidized_steel_stairs", new OxidizableSteelStairsBlock(class_5955.class_5811.field_28707, OXIDIZED_STEEL_BLOCK.method_9564(), steelSettings()));

        // Waxed stairs have no stage. They still take their base state from the unwaxed full block
        // of the same stage.
        WAXED_STEEL_STAIRS = register("waxed_steel_stairs", new SteelStairsBlock(STEEL_BLOCK.method_9564(), steelSettings()));
        WAXED_EXPOSED_STEEL_STAIRS = register("waxed_exposed_steel_stairs", new SteelStairsBlock(EXPOSED_STEEL_BLOCK.method_9564(), steelSettings()));
        WAXED_WEATHERED_STEEL_STAIRS = register("waxed_weathered_steel_stairs", new SteelStairsBlock(WEATHERED_STEEL_BLOCK.method_9564(), steelSettings()));
        WAXED_OXIDIZED_STEEL_STAIRS = register("waxed_oxidized_steel_stairs", new SteelStairsBlock(OXIDIZED_STEEL_BLOCK.method_9564(), steelSettings()));

        // Slabs need only a stage, not a base state.
        STEEL_SLAB = register("steel_slab", new OxidizableSteelSlabBlock(class_5955.class_5811.field_28704, steelSettings()));
        EXPOSED_STEEL_SLAB = register("exposed_steel_slab", new OxidizableSteelSlabBlock(class_5955.class_5811.field_28705, steelSettings()));
        WEATHERED_STEEL_SLAB = register("weathered_steel_slab", new OxidizableSteelSlabBlock(class_5955.class_5811.field_28706, steelSettings()));
        OXIDIZED_STEEL_SLAB = register("oxidized_steel_slab", new OxidizableSteelSlabBlock(class_5955.class_5811.field_28707, steelSettings()));

        // Waxed slabs are plain slab blocks with no stage.
        WAXED_STEEL_SLAB = register("waxed_steel_slab", new class_2482(steelSettings()));
        WAXED_EXPOSED_STEEL_SLAB = register("waxed_exposed_steel_slab", new class_2482(steelSettings()));
        WAXED_WEATHERED_STEEL_SLAB = register("waxed_weathered_steel_slab", new class_2482(steelSettings()));
        WAXED_OXIDIZED_STEEL_SLAB = register("waxed_oxidized_steel_slab", new class_2482(steelSettings()));

        // Each chain moves a shape one stage on. For example,
        // getNextOxidationBlock(EXPOSED_STEEL_SLAB) gives WEATHERED_STEEL_SLAB, while
        // OXIDIZED_STEEL_SLAB gives null.
        OXIDATION_INCREASES.put(STEEL_BLOCK, EXPOSED_STEEL_BLOCK);
        OXIDATION_INCREASES.put(EXPOSED_STEEL_BLOCK, WEATHERED_STEEL_BLOCK);
        OXIDATION_INCREASES.put(WEATHERED_STEEL_BLOCK, OXIDIZED_STEEL_BLOCK);

        OXIDATION_INCREASES.put(STEEL_STAIRS, EXPOSED_STEEL_STAIRS);
        OXIDATION_INCREASES.put(EXPOSED_STEEL_STAIRS, WEATHERED_STEEL_STAIRS);
        OXIDATION_INCREASES.put(WEATHERED_STEEL_STAIRS, OXIDIZED_STEEL_STAIRS);

        OXIDATION_INCREASES.put(STEEL_SLAB, EXPOSED_STEEL_SLAB);
        OXIDATION_INCREASES.put(EXPOSED_STEEL_SLAB, WEATHERED_STEEL_SLAB);
        OXIDATION_INCREASES.put(WEATHERED_STEEL_SLAB, OXIDIZED_STEEL_SLAB);

        // Exact reverse of the increase chains. Stepping up and then down returns the starting
        // block, and first-stage blocks have no entry.
        OXIDATION_DECREASES.put(EXPOSED_STEEL_BLOCK, STEEL_BLOCK);
        OXIDATION_DECREASES.put(WEATHERED_STEEL_BLOCK, EXPOSED_STEEL_BLOCK);
        OXIDATION_DECREASES.put(OXIDIZED_STEEL_BLOCK, WEATHERED_STEEL_BLOCK);

        OXIDATION_DECREASES.put(EXPOSED_STEEL_STAIRS, STEEL_STAIRS);
        OXIDATION_DECREASES.put(WEATHERED_STEEL_STAIRS, EXPOSED_STEEL_STAIRS);
        OXIDATION_DECREASES.put(OXIDIZED_STEEL_STAIRS, WEATHERED_STEEL_STAIRS);

        OXIDATION_DECREASES.put(EXPOSED_STEEL_SLAB, STEEL_SLAB);
        OXIDATION_DECREASES.put(WEATHERED_STEEL_SLAB, EXPOSED_STEEL_SLAB);
        OXIDATION_DECREASES.put(OXIDIZED_STEEL_SLAB, WEATHERED_STEEL_SLAB);

        // Every unwaxed block, the oxidized stage included, maps to the waxed block of the same
        // shape and stage.
        UNWAXED_TO_WAXED.put(STEEL_BLOCK, WAXED_STEEL_BLOCK);
        UNWAXED_TO_WAXED.put(EXPOSED_STEEL_BLOCK, WAXED_EXPOSED_STEEL_BLOCK);
        UNWAXED_TO_WAXED.put(WEATHERED_STEEL_BLOCK, WAXED_WEATHERED_STEEL_BLOCK);
        UNWAXED_TO_WAXED.put(OXIDIZED_STEEL_BLOCK, WAXED_OXIDIZED_STEEL_BLOCK);

        UNWAXED_TO_WAXED.put(STEEL_STAIRS, WAXED_STEEL_STAIRS);
        UNWAXED_TO_WAXED.put(EXPOSED_STEEL_STAIRS, WAXED_EXPOSED_STEEL_STAIRS);
        UNWAXED_TO_WAXED.put(WEATHERED_STEEL_STAIRS, WAXED_WEATHERED_STEEL_STAIRS);
        UNWAXED_TO_WAXED.put(OXIDIZED_STEEL_STAIRS, WAXED_OXIDIZED_STEEL_STAIRS);

        UNWAXED_TO_WAXED.put(STEEL_SLAB, WAXED_STEEL_SLAB);
        UNWAXED_TO_WAXED.put(EXPOSED_STEEL_SLAB, WAXED_EXPOSED_STEEL_SLAB);
        UNWAXED_TO_WAXED.put(WEATHERED_STEEL_SLAB, WAXED_WEATHERED_STEEL_SLAB);
        UNWAXED_TO_WAXED.put(OXIDIZED_STEEL_SLAB, WAXED_OXIDIZED_STEEL_SLAB);

        // Inverse of UNWAXED_TO_WAXED. Only the 12 waxed blocks are keys, so passing an unwaxed
        // block returns null.
        WAXED_TO_UNWAXED.put(WAXED_STEEL_BLOCK, STEEL_BLOCK);
        WAXED_TO_UNWAXED.put(WAXED_EXPOSED_STEEL_BLOCK, EXPOSED_STEEL_BLOCK);
        WAXED_TO_UNWAXED.put(WAXED_WEATHERED_STEEL_BLOCK, WEATHERED_STEEL_BLOCK);
        WAXED_TO_UNWAXED.put(WAXED_OXIDIZED_STEEL_BLOCK, OXIDIZED_STEEL_BLOCK);

        WAXED_TO_UNWAXED.put(WAXED_STEEL_STAIRS, STEEL_STAIRS);
        WAXED_TO_UNWAXED.put(WAXED_EXPOSED_STEEL_STAIRS, EXPOSED_STEEL_STAIRS);
        WAXED_TO_UNWAXED.put(WAXED_WEATHERED_STEEL_STAIRS, WEATHERED_STEEL_STAIRS);
        WAXED_TO_UNWAXED.put(WAXED_OXIDIZED_STEEL_STAIRS, OXIDIZED_STEEL_STAIRS);

        WAXED_TO_UNWAXED.put(WAXED_STEEL_SLAB, STEEL_SLAB);
        WAXED_TO_UNWAXED.put(WAXED_EXPOSED_STEEL_SLAB, EXPOSED_STEEL_SLAB);
        WAXED_TO_UNWAXED.put(WAXED_WEATHERED_STEEL_SLAB, WEATHERED_STEEL_SLAB);
        WAXED_TO_UNWAXED.put(WAXED_OXIDIZED_STEEL_SLAB, OXIDIZED_STEEL_SLAB);

        // The callback runs when that tab's entries are built and reads the fields at that time.
        // It adds the unwaxed blocks, stairs and slabs first, then the waxed ones in the same
        // order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195)
        .register((entries) -> { 
            entries.method_45421(STEEL_BLOCK);
            entries.method_45421(EXPOSED_STEEL_BLOCK);
            entries.method_45421(WEATHERED_STEEL_BLOCK);
            entries.method_45421(OXIDIZED_STEEL_BLOCK);

            entries.method_45421(STEEL_STAIRS);
            entries.method_45421(EXPOSED_STEEL_STAIRS);
            entries.method_45421(WEATHERED_STEEL_STAIRS);
            entries.method_45421(OXIDIZED_STEEL_STAIRS);

            entries.method_45421(STEEL_SLAB);
            entries.method_45421(EXPOSED_STEEL_SLAB);
            entries.method_45421(WEATHERED_STEEL_SLAB);
            entries.method_45421(OXIDIZED_STEEL_SLAB);

            entries.method_45421(WAXED_STEEL_BLOCK);
            entries.method_45421(WAXED_EXPOSED_STEEL_BLOCK);
            entries.method_45421(WAXED_WEATHERED_STEEL_BLOCK);
            entries.method_45421(WAXED_OXIDIZED_STEEL_BLOCK);

            entries.method_45421(WAXED_STEEL_STAIRS);
            entries.method_45421(WAXED_EXPOSED_STEEL_STAIRS);
            entries.method_45421(WAXED_WEATHERED_STEEL_STAIRS);
            entries.method_45421(WAXED_OXIDIZED_STEEL_STAIRS);

            entries.method_45421(WAXED_STEEL_SLAB);
            entries.method_45421(WAXED_EXPOSED_STEEL_SLAB);
            entries.method_45421(WAXED_WEATHERED_STEEL_SLAB);
            entries.method_45421(WAXED_OXIDIZED_STEEL_SLAB);
        });
    }

    /**
     * Returns null for blocks that are already waxed or not in this set.
     */
    public static class_2248 getWaxedBlock(class_2248 unwaxed) {
        return UNWAXED_TO_WAXED.get(unwaxed);
    }

    /**
     * Returns null unless the argument is one of the 12 waxed blocks.
     */
    public static class_2248 getUnwaxedBlock(class_2248 waxed) {
        return WAXED_TO_UNWAXED.get(waxed);
    }

    /**
     * OXIDIZED_STEEL_STAIRS gives WEATHERED_STEEL_STAIRS. First-stage, waxed and unknown blocks
     * give null.
     */
    public static class_2248 getPreviousOxidationBlock(class_2248 current) {
        return OXIDATION_DECREASES.get(current);
    }

    /**
     * Returns null for oxidized-stage, waxed and unknown blocks.
     */
    public static class_2248 getNextOxidationBlock(class_2248 current) {
        return OXIDATION_INCREASES.get(current);
    }
}
