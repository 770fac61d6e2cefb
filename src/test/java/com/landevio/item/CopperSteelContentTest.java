/*
 * Checks that the copper and steel items and blocks are in the item and block registries under the
 * pulverizer namespace, with the stats their materials give, and that creative tabs list them in
 * fixed runs. The static helpers build ordered id lists: staged repeats paths across the four
 * stage prefixes, and combat, parts and blocks arrange ids in the orders the tabs are expected to
 * use. item fails on any id missing from the item registry, and assertListedInOrder compares one
 * built tab against one list. Both tests call Game.start() before touching a registry.
 */
package com.landevio.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.block.SteelBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2960;
import net.minecraft.class_4059;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8162;
import org.junit.jupiter.api.Test;
import standin.Game;

class CopperSteelContentTest {
    /**
     * Stage prefixes in aging order; index 0 leaves the path bare, so stage 0 of copper_sword is
     * copper_sword itself.
     */
    private static final String[] STAGES = {"", "exposed_", "weathered_", "oxidized_"};

    /**
     * Stage-major order, every path at one stage before any path at the next: staged(1, "a", "b")
     * gives exposed_a, exposed_b, weathered_a, weathered_b, oxidized_a, oxidized_b. A firstStage
     * of 4 or more gives an empty list.
     */
    private static List<String> staged(int firstStage, String... paths) {
        List<String> ids = new ArrayList<>();
        for (int s = firstStage; s < STAGES.length; s++) {
            for (String path : paths) {
                ids.add(STAGES[s] + path);
            }
        }
        return ids;
    }

    /** Combat tab order: per stage the sword and four armour pieces, then the four horse armours. */
    private static List<String> combat(String metal) {
        // Five paths over four stages make 20 ids; the horse armour adds 4, 24 in all.
        List<String> ids = staged(0, metal + "_sword", metal + "_helmet", metal + "_chestplate", metal + "_leggings", metal + "_boots");
        ids.addAll(staged(0, metal + "_horse_armor"));
        return ids;
    }

    /**
     * Metal-major, 20 ids in all: parts("_head", "_blade") starts copper_pickaxe_head,
     * copper_axe_head, copper_shovel_head, copper_hoe_head, copper_sword_blade, then the iron
     * ones.
     */
    private static List<String> parts(String suffix, String bladeSuffix) {
        List<String> ids = new ArrayList<>();
        for (String metal : new String[] {"copper", "iron", "gold", "steel"}) {
            for (String tool : new String[] {"pickaxe", "axe", "shovel", "hoe"}) {
                ids.add(metal + "_" + tool + suffix);
            }
            ids.add(metal + "_sword" + bladeSuffix);
        }
        return ids;
    }

    /** Stage ids of each shape, unwaxed then waxed; shapeOuter lists each shape's eight before the next shape. */
    private static List<String> blocks(String[] shapes, boolean shapeOuter) {
        // Two waxing choices times the shapes, four stage ids each, so five shapes give 40. With
        // shapeOuter true the chain comes first: its four unwaxed ids, then its four waxed_ ids,
        // then the bars.
        List<String> ids = new ArrayList<>();
        for (int outer = 0; outer < (shapeOuter ? shapes.length : 2); outer++) {
            for (int inner = 0; inner < (shapeOuter ? 2 : shapes.length); inner++) {
                String waxed = (shapeOuter ? inner : outer) == 1 ? "waxed_" : "";
                String shape = shapes[shapeOuter ? outer : inner];
                for (String stage : STAGES) {
                    ids.add(waxed + stage + shape);
                }
            }
        }
        return ids;
    }

    /**
     * Asserting containsId first makes a missing item fail with its id in the message instead of
     * depending on what get returns for an unknown id.
     */
    private static class_1792 item(String path) {
        class_2960 id = class_2960.method_60655("pulverizer", path);
        assertTrue(class_7923.field_41178.containsId(id), "item " + id);
        return class_7923.field_41178.get(id);
    }

    /**
     * Read from a fresh stack, so this is the item's default maximum, with no damage applied.
     */
    private static int maxDamage(String path) {
        return new class_1799(item(path)).method_7936();
    }

    /**
     * indexOfSubList passes only when the expected ids form one unbroken run in this order; other
     * tab entries may sit before or after the run but not inside it.
     */
    private static void assertListedInOrder(class_5321<class_1761> tab, List<String> paths) {
        List<String> listed = new ArrayList<>();
        for (class_1799 stack : ItemGroupEvents.buildEntries(tab).stacks) {
            listed.add(class_7923.field_41178.method_10221(stack.method_7909()).toString());
        }
        List<String> expected = new ArrayList<>();
        paths.forEach(p -> expected.add("pulverizer:" + p));
        assertTrue(Collections.indexOfSubList(listed, expected) >= 0, tab + " lists " + expected + " in " + listed);
    }

    @Test
    void copperAndSteelContentIsRegisteredWithItsMaterialStats() {
        Game.start();
        List<String> tools = staged(0, "copper_sword", "copper_pickaxe", "copper_axe", "copper_shovel", "copper_hoe",
                "steel_sword", "steel_pickaxe", "steel_axe", "steel_shovel", "steel_hoe");
        for (String path : tools) {
            item(path);
        }
        for (String path : combat("copper")) {
            item(path);
        }
        for (String path : combat("steel")) {
            item(path);
        }
        staged(0, "copper_nugget").forEach(CopperSteelContentTest::item);
        // Starting at stage 1 looks up only the exposed, weathered and oxidized ids of these four
        // paths.
        staged(1, "copper_ingot", "steel_ingot", "steel_nugget", "copper_brush").forEach(CopperSteelContentTest::item);
        parts("_mold", "_mold").forEach(CopperSteelContentTest::item);
        parts("_head", "_blade").forEach(CopperSteelContentTest::item);

        List<String> blockIds = blocks(new String[] {"steel_block", "steel_stairs", "steel_slab", "copper_chain", "copper_bars"}, false);
        // Five shapes, two waxing choices, four stages: 5 × 2 × 4 = 40.
        assertEquals(40, blockIds.size());
        for (String path : blockIds) {
            class_2960 id = class_2960.method_60655("pulverizer", path);
            assertTrue(class_7923.field_41175.containsId(id), "block " + id);
            // assertInstanceOf returns the item as a block item, so its block must be the very
            // instance the block registry holds under the same path.
            assertSame(class_7923.field_41175.get(id), assertInstanceOf(class_1747.class, item(path)).getBlock(), path);
        }
        assertSame(SteelBlocks.WAXED_OXIDIZED_STEEL_SLAB, class_7923.field_41175.get(class_2960.method_60655("pulverizer", "waxed_oxidized_steel_slab")));

        // Tool materials give durability: steel 500, copper 200, for every stage.
        for (String stage : STAGES) {
            assertInstanceOf(class_1829.class, item(stage + "steel_sword"));
            assertEquals(500, maxDamage(stage + "steel_sword"));
            assertEquals(500, maxDamage(stage + "steel_pickaxe"));
            assertInstanceOf(class_1743.class, item(stage + "copper_axe"));
            assertEquals(200, maxDamage(stage + "copper_axe"));
            assertEquals(200, maxDamage(stage + "copper_sword"));
        }
        assertSame(SteelItems.STEEL_SWORD, item("steel_sword"));

        // Armour: durability from the slot base times the material multiplier; defense from the material.
        class_1738 steelChest = assertInstanceOf(class_1738.class, item("steel_chestplate"));
        // Chestplate base 16 times steel's 25 gives 400; helmet base 11 times copper's 12 gives
        // 132.
        assertEquals(16 * 25, maxDamage("steel_chestplate"));
        assertEquals(11 * 12, maxDamage("copper_helmet"));
        class_1741 steel = steelChest.getMaterial().value();
        assertEquals(7, steel.defense().get(class_1738.class_8051.field_41935));
        assertEquals(0.5f, steel.toughness());
        class_1741 copper = ((class_1738) item("weathered_copper_chestplate")).getMaterial().value();
        assertEquals(5, copper.defense().get(class_1738.class_8051.field_41935));
        assertSame(CopperItems.WEATHERED_COPPER_ARMOR_MATERIAL, ((class_1738) item("weathered_copper_boots")).getMaterial());
        class_4059 horse = assertInstanceOf(class_4059.class, item("oxidized_steel_horse_armor"));
        assertSame(SteelItems.OXIDIZED_STEEL_ARMOR_MATERIAL, horse.getMaterial());
        assertEquals(1, new class_1799(item("copper_horse_armor")).method_7914());
        assertInstanceOf(class_8162.class, item("exposed_copper_brush"));
        assertEquals(64, maxDamage("oxidized_copper_brush"));
    }

    /**
     * Each assertion checks one run on its own, so two runs in the same tab may come in either
     * order.
     */
    @Test
    void creativeTabsListTheContentWhereItsRegistrationPutIt() {
        Game.start();
        List<String> copperTools = staged(0, "copper_pickaxe", "copper_axe", "copper_shovel", "copper_hoe");
        // The brush starts at stage 1 and follows all 16 tool ids, so the run ends with the
        // exposed, weathered and oxidized brushes.
        copperTools.addAll(staged(1, "copper_brush"));
        assertListedInOrder(class_7706.field_41060, copperTools);
        assertListedInOrder(class_7706.field_41060, staged(0, "steel_pickaxe", "steel_axe", "steel_shovel", "steel_hoe"));

        assertListedInOrder(class_7706.field_40202, combat("copper"));
        assertListedInOrder(class_7706.field_40202, combat("steel"));

        List<String> copperMaterials = staged(0, "copper_nugget");
        copperMaterials.addAll(staged(1, "copper_ingot"));
        assertListedInOrder(class_7706.field_41062, copperMaterials);
        // Two separate staged calls, so all three ingot stages precede all three nugget stages
        // instead of alternating.
        List<String> steelMaterials = staged(1, "steel_ingot");
        steelMaterials.addAll(staged(1, "steel_nugget"));
        assertListedInOrder(class_7706.field_41062, steelMaterials);
        // Molds and heads each form one run, copper, iron, gold, steel, through their addAfter chains.
        assertListedInOrder(class_7706.field_41062, parts("_mold", "_mold"));
        assertListedInOrder(class_7706.field_41062, parts("_head", "_blade"));

        assertListedInOrder(class_7706.field_40195, blocks(new String[] {"steel_block", "steel_stairs", "steel_slab"}, false));
        assertListedInOrder(class_7706.field_40197, blocks(new String[] {"copper_chain", "copper_bars"}, true));
    }
}
