/*
 * Declares twenty mold objects of type class_1792, covering pickaxe, axe, shovel, hoe and sword
 * for copper, steel, iron and gold. register() adds each one to class_7923.field_41178 under a
 * pulverizer identifier ending in _mold, then subscribes a listener that inserts the molds into
 * class_7706.field_41062. The listener's chain is anchored at class_1802.field_8696 and uses only
 * mold constants, so its placement does not depend on the tool heads listed in the same group.
 * Calling register() more than once would register every id again and add a duplicate listener.
 */
package com.landevio.item;

import com.landevio.PulverizerMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ToolMolds {

    /**
     * The twenty constants share one construction, a new class_1792.class_1793 with
     * method_7889(1). Any difference between molds comes from the identifier and the group
     * position assigned in register().
     */
    public static final class_1792 COPPER_PICKAXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_AXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_SHOVEL_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_HOE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_SWORD_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));

    /**
     * The steel molds sit between copper and iron in the source and in registration order, but
     * they are inserted last in the item group.
     */
    public static final class_1792 STEEL_PICKAXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_AXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_SHOVEL_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_HOE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_SWORD_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));

    public static final class_1792 IRON_PICKAXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_AXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_SHOVEL_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_HOE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_SWORD_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));

    public static final class_1792 GOLD_PICKAXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_AXE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_SHOVEL_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_HOE_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_SWORD_MOLD = new class_1792(new class_1792.class_1793().method_7889(1));

    /**
     * Each registration pairs a fixed string with a field. The string is the item's lasting id, so
     * changing "copper_axe_mold" to another value yields a different item id even though
     * COPPER_AXE_MOLD keeps its name.
     */
    public static void register() {
        // Copper
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_pickaxe_mold"), COPPER_PICKAXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_axe_mold"), COPPER_AXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_shovel_mold"), COPPER_SHOVEL_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_hoe_mold"), COPPER_HOE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_sword_mold"), COPPER_SWORD_MOLD);
        // Steel
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_pickaxe_mold"), STEEL_PICKAXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_axe_mold"), STEEL_AXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_shovel_mold"), STEEL_SHOVEL_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_hoe_mold"), STEEL_HOE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_sword_mold"), STEEL_SWORD_MOLD);
        // Iron
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_pickaxe_mold"), IRON_PICKAXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_axe_mold"), IRON_AXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_shovel_mold"), IRON_SHOVEL_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_hoe_mold"), IRON_HOE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_sword_mold"), IRON_SWORD_MOLD);
        // Gold
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_pickaxe_mold"), GOLD_PICKAXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_axe_mold"), GOLD_AXE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_shovel_mold"), GOLD_SHOVEL_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_hoe_mold"), GOLD_HOE_MOLD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_sword_mold"), GOLD_SWORD_MOLD);

        // The listener is stored, not run, at this point; it fires once the group's contents are
        // assembled, after every method_10230 call above has completed.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // Copper
            entries.addAfter(class_1802.field_8696, COPPER_PICKAXE_MOLD);
            // Insertion starts at class_1802.field_8696, and every later call uses the item just
            // placed as its anchor. That puts the five copper molds at positions 1 to 5 after the
            // anchor, iron at 6 to 10, gold at 11 to 15 and steel at 16 to 20. Moving a line so
            // that it names an anchor not yet inserted would upset that layout.
            entries.addAfter(COPPER_PICKAXE_MOLD, COPPER_AXE_MOLD);
            entries.addAfter(COPPER_AXE_MOLD, COPPER_SHOVEL_MOLD);
            entries.addAfter(COPPER_SHOVEL_MOLD, COPPER_HOE_MOLD);
            entries.addAfter(COPPER_HOE_MOLD, COPPER_SWORD_MOLD);
            // Iron
            entries.addAfter(COPPER_SWORD_MOLD, IRON_PICKAXE_MOLD);
            entries.addAfter(IRON_PICKAXE_MOLD, IRON_AXE_MOLD);
            entries.addAfter(IRON_AXE_MOLD, IRON_SHOVEL_MOLD);
            entries.addAfter(IRON_SHOVEL_MOLD, IRON_HOE_MOLD);
            entries.addAfter(IRON_HOE_MOLD, IRON_SWORD_MOLD);
            // Gold
            entries.addAfter(IRON_SWORD_MOLD, GOLD_PICKAXE_MOLD);
            entries.addAfter(GOLD_PICKAXE_MOLD, GOLD_AXE_MOLD);
            entries.addAfter(GOLD_AXE_MOLD, GOLD_SHOVEL_MOLD);
            entries.addAfter(GOLD_SHOVEL_MOLD, GOLD_HOE_MOLD);
            entries.addAfter(GOLD_HOE_MOLD, GOLD_SWORD_MOLD);
            // Steel
            entries.addAfter(GOLD_SWORD_MOLD, STEEL_PICKAXE_MOLD);
            entries.addAfter(STEEL_PICKAXE_MOLD, STEEL_AXE_MOLD);
            entries.addAfter(STEEL_AXE_MOLD, STEEL_SHOVEL_MOLD);
            entries.addAfter(STEEL_SHOVEL_MOLD, STEEL_HOE_MOLD);
            entries.addAfter(STEEL_HOE_MOLD, STEEL_SWORD_MOLD);
        });

        // This runs immediately after the subscription, before the listener has ever been invoked,
        // so it confirms registration only and not the group contents.
        PulverizerMod.LOGGER.info("Tool molds registered");
    }
}
