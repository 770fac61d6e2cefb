/*
 * Creates twenty class_1792 objects, five for each of copper, steel, iron and gold. register()
 * then adds each one to class_7923.field_41178 under the pulverizer namespace and subscribes a
 * listener that lists all twenty in the class_7706.field_41062 item group. The fields are filled
 * when the class is first initialised, so they already exist by the time register() passes them
 * on. Registration follows declaration order, while the listener orders the group copper, iron,
 * gold, steel. Every call to register() registers the same ids again and attaches one more
 * listener.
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

public class ToolHeads {

    /**
     * Every constant here is built the same way, as a fresh class_1792.class_1793 with
     * method_7889(1) applied. The items therefore differ only by the identifier they are
     * registered under and by their slot in the item group.
     */
    public static final class_1792 COPPER_PICKAXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_AXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_SHOVEL_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_HOE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 COPPER_SWORD_BLADE = new class_1792(new class_1792.class_1793().method_7889(1));

    /**
     * The steel set is declared and registered second, but it shows up last in the item group
     * because the listener chains it after the gold sword blade.
     */
    public static final class_1792 STEEL_PICKAXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_AXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_SHOVEL_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_HOE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 STEEL_SWORD_BLADE = new class_1792(new class_1792.class_1793().method_7889(1));

    public static final class_1792 IRON_PICKAXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_AXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_SHOVEL_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_HOE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 IRON_SWORD_BLADE = new class_1792(new class_1792.class_1793().method_7889(1));

    public static final class_1792 GOLD_PICKAXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_AXE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_SHOVEL_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_HOE_HEAD = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 GOLD_SWORD_BLADE = new class_1792(new class_1792.class_1793().method_7889(1));

    /**
     * The registry keys each item by the identifier string, not by the Java field. Renaming a
     * field leaves an item's id unchanged, while editing one of the strings below gives that item
     * a new id.
     */
    public static void register() {
        // Copper
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_pickaxe_head"), COPPER_PICKAXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_axe_head"), COPPER_AXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_shovel_head"), COPPER_SHOVEL_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_hoe_head"), COPPER_HOE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "copper_sword_blade"), COPPER_SWORD_BLADE);
        // Steel
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_pickaxe_head"), STEEL_PICKAXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_axe_head"), STEEL_AXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_shovel_head"), STEEL_SHOVEL_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_hoe_head"), STEEL_HOE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "steel_sword_blade"), STEEL_SWORD_BLADE);
        // Iron
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_pickaxe_head"), IRON_PICKAXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_axe_head"), IRON_AXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_shovel_head"), IRON_SHOVEL_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_hoe_head"), IRON_HOE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "iron_sword_blade"), IRON_SWORD_BLADE);
        // Gold
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_pickaxe_head"), GOLD_PICKAXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_axe_head"), GOLD_AXE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_shovel_head"), GOLD_SHOVEL_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_hoe_head"), GOLD_HOE_HEAD);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pulverizer", "gold_sword_blade"), GOLD_SWORD_BLADE);

        // The lambda is kept as a listener and runs when the group's entries are built, not while
        // register() executes. All the registration calls above have finished before it can be
        // invoked.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // Copper
            entries.addAfter(class_1802.field_27022, COPPER_PICKAXE_HEAD);
            // Each addAfter anchors on the item that the previous call inserted, forming one chain
            // that starts at class_1802.field_27022. After that anchor come copper at positions 1
            // to 5, iron at 6 to 10, gold at 11 to 15 and steel at 16 to 20. The lines must stay
            // in this order for that layout to hold.
            entries.addAfter(COPPER_PICKAXE_HEAD, COPPER_AXE_HEAD);
            entries.addAfter(COPPER_AXE_HEAD, COPPER_SHOVEL_HEAD);
            entries.addAfter(COPPER_SHOVEL_HEAD, COPPER_HOE_HEAD);
            entries.addAfter(COPPER_HOE_HEAD, COPPER_SWORD_BLADE);
            // Iron
            entries.addAfter(COPPER_SWORD_BLADE, IRON_PICKAXE_HEAD);
            entries.addAfter(IRON_PICKAXE_HEAD, IRON_AXE_HEAD);
            entries.addAfter(IRON_AXE_HEAD, IRON_SHOVEL_HEAD);
            entries.addAfter(IRON_SHOVEL_HEAD, IRON_HOE_HEAD);
            entries.addAfter(IRON_HOE_HEAD, IRON_SWORD_BLADE);
            // Gold
            entries.addAfter(IRON_SWORD_BLADE, GOLD_PICKAXE_HEAD);
            entries.addAfter(GOLD_PICKAXE_HEAD, GOLD_AXE_HEAD);
            entries.addAfter(GOLD_AXE_HEAD, GOLD_SHOVEL_HEAD);
            entries.addAfter(GOLD_SHOVEL_HEAD, GOLD_HOE_HEAD);
            entries.addAfter(GOLD_HOE_HEAD, GOLD_SWORD_BLADE);
            // Steel
            entries.addAfter(GOLD_SWORD_BLADE, STEEL_PICKAXE_HEAD);
            entries.addAfter(STEEL_PICKAXE_HEAD, STEEL_AXE_HEAD);
            entries.addAfter(STEEL_AXE_HEAD, STEEL_SHOVEL_HEAD);
            entries.addAfter(STEEL_SHOVEL_HEAD, STEEL_HOE_HEAD);
            entries.addAfter(STEEL_HOE_HEAD, STEEL_SWORD_BLADE);
        });

        // This is logged as soon as registration and subscription return. It does not wait for the
        // listener to run, so it says nothing about the item group having been filled.
        PulverizerMod.LOGGER.info("Tool heads and blades registered");
    }
}
