/*
 * Registers sixteen copper chain and bars variants, each as a block plus a class_1747 item under
 * one identifier built from MOD_ID and its id, and keeps four maps that link the variants by wax
 * state and by oxidation step. registerAll creates the shared settings, registers every variant
 * into the static fields, fills the maps from those fields, and subscribes a listener that adds
 * all sixteen to one item tab. The static getters only read the maps, so they return null until
 * registerAll has run and for any block without an entry. OxidizableCopperChainBlock and
 * OxidizableCopperBarsBlock call getNextOxidationBlock to find the block they turn into.
 */
package com.landevio.block;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5172;
import net.minecraft.class_5955;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class CopperBlocks {
    /**
     * Namespace of every identifier built in register; changing it renames all sixteen block and
     * item ids at once.
     */
    public static final String MOD_ID = "pulverizer";
    
    // エントリ名（表側）
    public static class_2248 COPPER_CHAIN;
    /**
     * This field and the other fifteen variant fields stay null until registerAll assigns them,
     * and the maps and the tab listener read them afterwards.
     */
    public static class_2248 EXPOSED_COPPER_CHAIN;
    public static class_2248 WEATHERED_COPPER_CHAIN;
    public static class_2248 OXIDIZED_COPPER_CHAIN;
    public static class_2248 WAXED_COPPER_CHAIN;
    public static class_2248 WAXED_EXPOSED_COPPER_CHAIN;
    public static class_2248 WAXED_WEATHERED_COPPER_CHAIN;
    public static class_2248 WAXED_OXIDIZED_COPPER_CHAIN;
    public static class_2248 COPPER_BARS;
    public static class_2248 EXPOSED_COPPER_BARS;
    public static class_2248 WEATHERED_COPPER_BARS;
    public static class_2248 OXIDIZED_COPPER_BARS;
    public static class_2248 WAXED_COPPER_BARS;
    public static class_2248 WAXED_EXPOSED_COPPER_BARS;
    public static class_2248 WAXED_WEATHERED_COPPER_BARS;
    public static class_2248 WAXED_OXIDIZED_COPPER_BARS;
    
    // ワックス/ワックス解除のマッピング
    private static final Map<class_2248, class_2248> WAXED_TO_UNWAXED = new HashMap<>();
    /**
     * Holds the same eight pairs as WAXED_TO_UNWAXED in the opposite direction, so a new variant
     * has to be added to both maps.
     */
    private static final Map<class_2248, class_2248> UNWAXED_TO_WAXED = new HashMap<>();
    
    // 酸化レベルのマッピング（次の酸化段階）
    private static final Map<class_2248, class_2248> OXIDATION_INCREASES = new HashMap<>();
    
    // 酸化レベルのマッピング（前の酸化段階）
    private static final Map<class_2248, class_2248> OXIDATION_DECREASES = new HashMap<>();
    
    /**
     * The class_1747 is built from registeredBlock, the instance method_10230 returns, so the item
     * wraps exactly the block stored in class_7923.field_41175; the block and the item share the
     * identifier built from MOD_ID and id.
     */
    private static class_2248 register(String id, class_2248 block) {
        class_2248 registeredBlock = class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655(MOD_ID, id),
            block
        );
        
        // The return value of the item registration is dropped; callers only receive and store the
        // block.
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(MOD_ID, id),
            new class_1747(registeredBlock, new class_1792.class_1793())
        );
        
        return registeredBlock;
    }
    
    /**
     * The steps must stay in this order: the map puts read the static fields, so running them
     * before the register calls would store null keys and values.
     */
    public static void registerAll() {
        // The two builders differ only in the argument to method_9626, and each builder object is
        // handed to all eight constructors of its kind, oxidizable and waxed alike.
        class_4970.class_2251 chainSettings = class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15987)
            .method_29292()
            .method_9629(5.0f, 6.0f)
            .method_9626(class_2498.field_24119)
            .method_22488();
        
        class_4970.class_2251 barsSettings = class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15987)
            .method_29292()
            .method_9629(5.0f, 6.0f)
            .method_9626(class_2498.field_27204)
            .method_22488();
        
        // 鎖
        COPPER_CHAIN = register("copper_chain",
            new OxidizableCopperChainBlock(class_5955.class_5811.field_28704, chainSettings));
        // The four unwaxed chains differ only in their class_5811 level, field_28704 through
        // field_28707; in the block's constructor that level decides whether method_9640 is
        // applied and whether the block keeps ticking.
        EXPOSED_COPPER_CHAIN = register("exposed_copper_chain",
            new OxidizableCopperChainBlock(class_5955.class_5811.field_28705, chainSettings));
        WEATHERED_COPPER_CHAIN = register("weathered_copper_chain",
            new OxidizableCopperChainBlock(class_5955.class_5811.field_28706, chainSettings));
        OXIDIZED_COPPER_CHAIN = register("oxidized_copper_chain",
            new OxidizableCopperChainBlock(class_5955.class_5811.field_28707, chainSettings));
        // Waxed variants are plain class_5172 instances with no level, so they are never keys in
        // either oxidation map and only the two wax maps refer to them.
        WAXED_COPPER_CHAIN = register("waxed_copper_chain",
            new class_5172(chainSettings));
        WAXED_EXPOSED_COPPER_CHAIN = register("waxed_exposed_copper_chain",
            new class_5172(chainSettings));
        WAXED_WEATHERED_COPPER_CHAIN = register("waxed_weathered_copper_chain",
            new class_5172(chainSettings));
        WAXED_OXIDIZED_COPPER_CHAIN = register("waxed_oxidized_copper_chain",
            new class_5172(chainSettings));
        
        // 鉄格子
        COPPER_BARS = register("copper_bars",
            new OxidizableCopperBarsBlock(class_5955.class_5811.field_28704, barsSettings));
        EXPOSED_COPPER_BARS = register("exposed_copper_bars",
            new OxidizableCopperBarsBlock(class_5955.class_5811.field_28705, barsSettings));
        WEATHERED_COPPER_BARS = register("weathered_copper_bars",
            new OxidizableCopperBarsBlock(class_5955.class_5811.field_28706, barsSettings));
        OXIDIZED_COPPER_BARS = register("oxidized_copper_bars",
            new OxidizableCopperBarsBlock(class_5955.class_5811.field_28707, barsSettings));
        // The waxed bars are likewise plain class_2389 instances that carry no oxidation level.
        WAXED_COPPER_BARS = register("waxed_copper_bars",
            new class_2389(barsSettings));
        WAXED_EXPOSED_COPPER_BARS = register("waxed_exposed_copper_bars",
            new class_2389(barsSettings));
        WAXED_WEATHERED_COPPER_BARS = register("waxed_weathered_copper_bars",
            new class_2389(barsSettings));
        WAXED_OXIDIZED_COPPER_BARS = register("waxed_oxidized_copper_bars",
            new class_2389(barsSettings));
        
        // 酸化レベルマッピング
        OXIDATION_INCREASES.put(COPPER_CHAIN, EXPOSED_COPPER_CHAIN);
        // Three steps per kind: for example COPPER_CHAIN goes to EXPOSED_, then WEATHERED_, then
        // OXIDIZED_COPPER_CHAIN, which is not a key, so the chain ends there and method_31639 in
        // the block classes returns empty.
        OXIDATION_INCREASES.put(EXPOSED_COPPER_CHAIN, WEATHERED_COPPER_CHAIN);
        OXIDATION_INCREASES.put(WEATHERED_COPPER_CHAIN, OXIDIZED_COPPER_CHAIN);
        OXIDATION_INCREASES.put(COPPER_BARS, EXPOSED_COPPER_BARS);
        OXIDATION_INCREASES.put(EXPOSED_COPPER_BARS, WEATHERED_COPPER_BARS);
        OXIDATION_INCREASES.put(WEATHERED_COPPER_BARS, OXIDIZED_COPPER_BARS);

        // Exact reverse of the increases: the plain COPPER_CHAIN and COPPER_BARS are never keys,
        // so a step back from the first stage yields null.
        OXIDATION_DECREASES.put(EXPOSED_COPPER_CHAIN, COPPER_CHAIN);
        OXIDATION_DECREASES.put(WEATHERED_COPPER_CHAIN, EXPOSED_COPPER_CHAIN);
        OXIDATION_DECREASES.put(OXIDIZED_COPPER_CHAIN, WEATHERED_COPPER_CHAIN);
        OXIDATION_DECREASES.put(EXPOSED_COPPER_BARS, COPPER_BARS);
        OXIDATION_DECREASES.put(WEATHERED_COPPER_BARS, EXPOSED_COPPER_BARS);
        OXIDATION_DECREASES.put(OXIDIZED_COPPER_BARS, WEATHERED_COPPER_BARS);

        // ワックスマッピング
        UNWAXED_TO_WAXED.put(COPPER_CHAIN, WAXED_COPPER_CHAIN);
        // Each unwaxed block maps to the waxed block at the same stage, for example
        // WEATHERED_COPPER_BARS to WAXED_WEATHERED_COPPER_BARS, so waxing keeps the stage.
        UNWAXED_TO_WAXED.put(EXPOSED_COPPER_CHAIN, WAXED_EXPOSED_COPPER_CHAIN);
        UNWAXED_TO_WAXED.put(WEATHERED_COPPER_CHAIN, WAXED_WEATHERED_COPPER_CHAIN);
        UNWAXED_TO_WAXED.put(OXIDIZED_COPPER_CHAIN, WAXED_OXIDIZED_COPPER_CHAIN);
        UNWAXED_TO_WAXED.put(COPPER_BARS, WAXED_COPPER_BARS);
        UNWAXED_TO_WAXED.put(EXPOSED_COPPER_BARS, WAXED_EXPOSED_COPPER_BARS);
        UNWAXED_TO_WAXED.put(WEATHERED_COPPER_BARS, WAXED_WEATHERED_COPPER_BARS);
        UNWAXED_TO_WAXED.put(OXIDIZED_COPPER_BARS, WAXED_OXIDIZED_COPPER_BARS);

        // Removing wax returns the unwaxed block at the same stage, not the plain first-stage
        // block.
        WAXED_TO_UNWAXED.put(WAXED_COPPER_CHAIN, COPPER_CHAIN);
        WAXED_TO_UNWAXED.put(WAXED_EXPOSED_COPPER_CHAIN, EXPOSED_COPPER_CHAIN);
        WAXED_TO_UNWAXED.put(WAXED_WEATHERED_COPPER_CHAIN, WEATHERED_COPPER_CHAIN);
        WAXED_TO_UNWAXED.put(WAXED_OXIDIZED_COPPER_CHAIN, OXIDIZED_COPPER_CHAIN);
        WAXED_TO_UNWAXED.put(WAXED_COPPER_BARS, COPPER_BARS);
        WAXED_TO_UNWAXED.put(WAXED_EXPOSED_COPPER_BARS, EXPOSED_COPPER_BARS);
        WAXED_TO_UNWAXED.put(WAXED_WEATHERED_COPPER_BARS, WEATHERED_COPPER_BARS);
        WAXED_TO_UNWAXED.put(WAXED_OXIDIZED_COPPER_BARS, OXIDIZED_COPPER_BARS);
        
        // 表側を統一タブに一括登録
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // The lambda reads the static fields only when the event fires, after registerAll has
            // assigned them; entries are added chains first, unwaxed before waxed in stage order.
            entries.method_45421(COPPER_CHAIN);
            entries.method_45421(EXPOSED_COPPER_CHAIN);
            entries.method_45421(WEATHERED_COPPER_CHAIN);
            entries.method_45421(OXIDIZED_COPPER_CHAIN);
            entries.method_45421(WAXED_COPPER_CHAIN);
            entries.method_45421(WAXED_EXPOSED_COPPER_CHAIN);
            entries.method_45421(WAXED_WEATHERED_COPPER_CHAIN);
            entries.method_45421(WAXED_OXIDIZED_COPPER_CHAIN);

            entries.method_45421(COPPER_BARS);
            entries.method_45421(EXPOSED_COPPER_BARS);
            entries.method_45421(WEATHERED_COPPER_BARS);
            entries.method_45421(OXIDIZED_COPPER_BARS);
            entries.method_45421(WAXED_COPPER_BARS);
            entries.method_45421(WAXED_EXPOSED_COPPER_BARS);
            entries.method_45421(WAXED_WEATHERED_COPPER_BARS);
            entries.method_45421(WAXED_OXIDIZED_COPPER_BARS);
        });
    }
    
    /**
     * Null for any block that is not one of the eight unwaxed variants, already-waxed blocks
     * included, and for every block before registerAll runs, so callers must check the result.
     */
    public static class_2248 getWaxedBlock(class_2248 unwaxedBlock) {
        return UNWAXED_TO_WAXED.get(unwaxedBlock);
    }
    
    /**
     * Null for unwaxed blocks and for any block outside the eight waxed variants.
     */
    public static class_2248 getUnwaxedBlock(class_2248 waxedBlock) {
        return WAXED_TO_UNWAXED.get(waxedBlock);
    }
    
    /**
     * Null for COPPER_CHAIN, COPPER_BARS and all waxed variants, which have no earlier stage in
     * the map.
     */
    public static class_2248 getPreviousOxidationBlock(class_2248 block) {
        return OXIDATION_DECREASES.get(block);
    }
    
    /**
     * Null for the OXIDIZED_ stage and for waxed variants; method_31639 in both copper block
     * classes turns that null into Optional.empty().
     */
    public static class_2248 getNextOxidationBlock(class_2248 block) {
        return OXIDATION_INCREASES.get(block);
    }
}
