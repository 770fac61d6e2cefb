/*
 * Drives a started Game through the oxidation rules: random ticks age placed copper and steel
 * blocks, honeycomb and an axe wax and scrape blocks or the item in the other hand, carried items
 * age toward the stage their damage allows, and the Cool Rain metal block list receives the mod's
 * block ids. The helpers place blocks at spread-out positions, put a marker tag on a stack so a
 * test can show it survives a change of item, and set both hands before each use. Each test undoes
 * what it placed, held or moved in a finally block.
 */
package com.landevio.oxidation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.PulverizerMod;
import com.landevio.block.CopperBlocks;
import com.landevio.block.SteelBlocks;
import com.landevio.item.CopperItems;
import com.landevio.item.SteelItems;
import com.landevio.screen.PulverizerScreenHandler;

import java.util.List;

import jaiz.coolrain.config.CoolRainConfig;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5172;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import standin.Game;

class OxidationTest {
    /**
     * A new stack on each call, so the axe's damage starts at 0 in every test.
     */
    private static class_1799 axe() {
        return new class_1799(SteelItems.STEEL_AXE);
    }

    /**
     * Two apart along x from 4010, leaving an empty block between neighbours: pos(0) is (4010, 64,
     * 4010), pos(4) is (4018, 64, 4010). The block tests use indices 0 to 4 and 10 to 12, so they
     * never share a position.
     */
    private static class_2338 pos(int i) {
        return new class_2338(4010 + 2 * i, 64, 4010);
    }

    private static class_2248 blockAt(class_3218 world, class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    /**
     * Puts the string under key "tag" in a compound set as component field_49628; later asserts
     * compare that component before and after a change of item.
     */
    private static class_1799 tagged(class_1792 item, String tag) {
        class_1799 stack = new class_1799(item);
        class_2487 nbt = new class_2487();
        nbt.put("tag", tag);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    private static void hold(class_3222 player, class_1799 main, class_1799 off) {
        player.method_6122(class_1268.field_5808, main);
        player.method_6122(class_1268.field_5810, off);
    }

    private static class_1269 useOn(class_3222 player, class_2338 pos) {
        return player.interactBlock(class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    /**
     * Two unwaxed blocks must age; one already at the last stage and two waxed ones must not.
     */
    @Test
    void randomTicksAgeUnwaxedBlocksButNotTheLastStageOrWaxedOnes() {
        class_3218 world = Game.start().world;
        class_2338 steel = pos(0), chain = pos(1), last = pos(2), waxedSteel = pos(3), waxedChain = pos(4);
        world.method_8501(steel, SteelBlocks.STEEL_BLOCK.method_9564());
        world.method_8501(chain, CopperBlocks.COPPER_CHAIN.method_9564().method_11657(class_5172.AXIS, class_2350.class_2351.field_11048));
        world.method_8501(last, SteelBlocks.OXIDIZED_STEEL_BLOCK.method_9564());
        world.method_8501(waxedSteel, SteelBlocks.WAXED_STEEL_BLOCK.method_9564());
        world.method_8501(waxedChain, CopperBlocks.WAXED_COPPER_CHAIN.method_9564());
        try {
            // Each block is ticked only while it still holds its first block, and the loop stops
            // once both have changed, so each moves at most one step and the asserts expect
            // exactly the exposed block. The 2000 cap keeps the loop finite if a block never ages,
            // which then fails the asserts.
            for (int i = 0; i < 2000; i++) {
                boolean steelWaits = blockAt(world, steel) == SteelBlocks.STEEL_BLOCK;
                boolean chainWaits = blockAt(world, chain) == CopperBlocks.COPPER_CHAIN;
                if (!steelWaits && !chainWaits) {
                    break;
                }
                if (steelWaits) {
                    world.randomTickAt(steel);
                }
                if (chainWaits) {
                    world.randomTickAt(chain);
                }
            }
            assertSame(SteelBlocks.EXPOSED_STEEL_BLOCK, blockAt(world, steel));
            assertSame(CopperBlocks.EXPOSED_COPPER_CHAIN, blockAt(world, chain));
            // Aging swaps the block but keeps its axis property.
            assertEquals(class_2350.class_2351.field_11048, world.method_8320(chain).method_11654(class_5172.AXIS));

            for (int i = 0; i < 500; i++) {
                world.randomTickAt(last);
                world.randomTickAt(waxedSteel);
                world.randomTickAt(waxedChain);
            }
            assertSame(SteelBlocks.OXIDIZED_STEEL_BLOCK, blockAt(world, last));
            assertSame(SteelBlocks.WAXED_STEEL_BLOCK, blockAt(world, waxedSteel));
            assertSame(CopperBlocks.WAXED_COPPER_CHAIN, blockAt(world, waxedChain));
        } finally {
            // Every used position goes back to air even when an assert fails.
            for (class_2338 p : List.of(steel, chain, last, waxedSteel, waxedChain)) {
                world.method_8501(p, class_2246.AIR.method_9564());
            }
        }
    }

    @Test
    void honeycombWaxesAndAnAxeScrapesPlacedBlocksWhileOtherBlocksGetTheirOwnUse() {
        Game game = Game.start();
        class_3218 world = game.world;
        class_3222 player = game.player;
        class_2338 stairs = pos(10), chain = pos(11), machine = pos(12);
        // A set facing lets the test check that waxing and scraping keep the property.
        world.method_8501(stairs, SteelBlocks.STEEL_STAIRS.method_9564().method_11657(class_2510.FACING, class_2350.field_11034));
        world.method_8501(chain, CopperBlocks.WEATHERED_COPPER_CHAIN.method_9564().method_11657(class_5172.AXIS, class_2350.class_2351.field_11048));
        world.method_8501(machine, PulverizerMod.PULVERIZER_BLOCK.method_9564());
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 3);
        class_1799 axe = axe();
        try {
            hold(player, honeycomb, class_1799.field_8037);
            assertTrue(useOn(player, stairs).method_23665());
            class_2680 waxed = world.method_8320(stairs);
            assertSame(SteelBlocks.WAXED_STEEL_STAIRS, waxed.method_26204());
            assertEquals(class_2350.field_11034, waxed.method_11654(class_2510.FACING));
            // One of the three honeycombs used, two left.
            assertEquals(2, honeycomb.method_7947());

            // Honeycomb on a block neither table maps: the pulverizer's own use opens its screen.
            useOn(player, machine);
            assertInstanceOf(PulverizerScreenHandler.class, player.currentScreenHandler);
            // Still 2: the pulverizer's own use took no honeycomb.
            assertEquals(2, honeycomb.method_7947());

            hold(player, axe, class_1799.field_8037);
            // On waxed stairs the axe removes the wax, back to plain STEEL_STAIRS with the same
            // facing, for one point of damage.
            useOn(player, stairs);
            assertSame(SteelBlocks.STEEL_STAIRS, blockAt(world, stairs));
            assertEquals(class_2350.field_11034, world.method_8320(stairs).method_11654(class_2510.FACING));
            assertEquals(1, axe.method_7919());

            // On the unwaxed weathered chain the axe scrapes one stage back to exposed, keeps the
            // axis and takes a second point of damage.
            useOn(player, chain);
            assertSame(CopperBlocks.EXPOSED_COPPER_CHAIN, blockAt(world, chain));
            assertEquals(class_2350.class_2351.field_11048, world.method_8320(chain).method_11654(class_5172.AXIS));
            assertEquals(2, axe.method_7919());
        } finally {
            // Empties both hands and resets the screen state the pulverizer use opened, on server
            // and client.
            hold(player, class_1799.field_8037, class_1799.field_8037);
            player.currentScreenHandler = null;
            game.client.method_1507(null);
            for (class_2338 p : List.of(stairs, chain, machine)) {
                world.method_8501(p, class_2246.AIR.method_9564());
            }
        }
    }

    @Test
    void heldItemsAreWaxedAndScrapedFromTheOtherHand() {
        Game game = Game.start();
        class_3222 player = game.player;
        // Saved so the finally block can put the player back.
        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();
        float pitch = player.method_36455();
        // Away from placed blocks and looking up, so the item use does not aim at a block.
        player.method_5814(4190.5, 64, 4190.5);
        player.setPitch(-90);
        class_1799 honeycomb = new class_1799(class_1802.field_20414, 2);
        class_1799 axe = axe();
        try {
            class_1799 sword = tagged(CopperItems.COPPER_SWORD, "kept");
            hold(player, honeycomb, sword);
            // Honeycomb in the main hand waxes the off-hand sword in place: same item, now waxed,
            // one honeycomb used.
            player.interactItem(class_1268.field_5808);
            assertTrue(OxidationManager.isWaxed(player.method_5998(class_1268.field_5810)));
            assertSame(CopperItems.COPPER_SWORD, player.method_5998(class_1268.field_5810).method_7909());
            assertEquals(1, honeycomb.method_7947());

            // An empty other hand: nothing to wax, no honeycomb used.
            hold(player, honeycomb, class_1799.field_8037);
            player.interactItem(class_1268.field_5808);
            assertEquals(1, honeycomb.method_7947());
            assertTrue(player.method_5998(class_1268.field_5810).method_7960());

            // The axe removes the wax first, so the sword stays COPPER_SWORD and the axe takes 1
            // damage.
            hold(player, axe, sword);
            player.interactItem(class_1268.field_5808);
            assertFalse(OxidationManager.isWaxed(player.method_5998(class_1268.field_5810)));
            assertSame(CopperItems.COPPER_SWORD, player.method_5998(class_1268.field_5810).method_7909());
            assertEquals(1, axe.method_7919());

            class_1799 aged = tagged(CopperItems.EXPOSED_COPPER_SWORD, "kept");
            // Scraping this exposed sword must give a COPPER_SWORD that keeps the 50 damage and
            // the marker tag, takes a fresh sword's name and has oxidation level 0.
            aged.method_7974(50);
            hold(player, axe, aged);
            player.interactItem(class_1268.field_5808);
            class_1799 scraped = player.method_5998(class_1268.field_5810);
            assertSame(CopperItems.COPPER_SWORD, scraped.method_7909());
            assertEquals(new class_1799(CopperItems.COPPER_SWORD).method_57824(class_9334.ITEM_NAME), scraped.method_57824(class_9334.ITEM_NAME));
            assertEquals(50, scraped.method_7919());
            assertEquals(aged.method_57824(class_9334.field_49628), scraped.method_57824(class_9334.field_49628));
            assertEquals(0, scraped.method_57824(OxidationManager.OXIDATION_DATA).oxidationLevel());
            assertEquals(2, axe.method_7919());
        } finally {
            hold(player, class_1799.field_8037, class_1799.field_8037);
            player.method_5814(x, y, z);
            player.setPitch(pitch);
        }
    }

    @Test
    void carriedItemsOxidiseTowardTheStageTheirDamageAllows() {
        Game game = Game.start();
        class_1661 inventory = game.player.method_31548();
        // Sword at 160 of 200 (80%), helmet at 30% of its maximum, pickaxe at 190 of 200 but waxed
        // before it goes into slot 31.
        class_1799 sword = tagged(CopperItems.COPPER_SWORD, "kept");
        sword.method_7974(160); // 80% of 200: allows the last stage
        class_1799 helmet = new class_1799(SteelItems.STEEL_HELMET);
        helmet.method_7974(helmet.method_7936() * 3 / 10); // 30%: allows the first step only
        class_1799 waxed = new class_1799(CopperItems.COPPER_PICKAXE);
        waxed.method_7974(190);
        OxidationManager.waxItem(waxed);
        inventory.field_7547.set(30, sword);
        inventory.field_7547.set(31, waxed);
        // The helmet goes into field_7548, a list apart from the main slots, so both lists are
        // checked.
        inventory.field_7548.set(3, helmet);
        try {
            // After 100 ticks the sword is one step on, exposed at level 1 with damage and tag
            // kept; the helmet, allowed one step only, is exposed with its damage kept.
            game.tick(100);
            class_1799 once = inventory.field_7547.get(30);
            assertSame(CopperItems.EXPOSED_COPPER_SWORD, once.method_7909());
            assertEquals(new class_1799(CopperItems.EXPOSED_COPPER_SWORD).method_57824(class_9334.ITEM_NAME), once.method_57824(class_9334.ITEM_NAME));
            assertEquals(160, once.method_7919());
            assertEquals(sword.method_57824(class_9334.field_49628), once.method_57824(class_9334.field_49628));
            assertEquals(1, once.method_57824(OxidationManager.OXIDATION_DATA).oxidationLevel());
            assertSame(SteelItems.EXPOSED_STEEL_HELMET, inventory.field_7548.get(3).method_7909());
            assertEquals(helmet.method_7919(), inventory.field_7548.get(3).method_7919());

            // 200 more ticks take the sword to the last stage its 80% allows.
            game.tick(200);
            assertSame(CopperItems.OXIDIZED_COPPER_SWORD, inventory.field_7547.get(30).method_7909());
            assertEquals(160, inventory.field_7547.get(30).method_7919());
            // The same stack object and item: the waxed pickaxe does not age even at 95% damage.
            assertSame(waxed, inventory.field_7547.get(31));
            assertSame(CopperItems.COPPER_PICKAXE, waxed.method_7909());

            // Time alone moves an undamaged sword one step, by a chance of 1 in 360 a pass: missing
            // it in 20000 passes has odds below 1e-20. The host fires the event at each tick's end.
            class_1799 fresh = new class_1799(CopperItems.COPPER_SWORD);
            inventory.field_7547.set(32, fresh);
            // The loop ends as soon as slot 32 no longer holds the very stack placed there, so it
            // stops at the first replacement; each pass fires the end-of-tick event directly 100
            // times instead of calling game.tick.
            for (int pass = 0; pass < 20000 && inventory.field_7547.get(32) == fresh; pass++) {
                for (int i = 0; i < 100; i++) {
                    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(game.server);
                }
            }
            assertSame(CopperItems.EXPOSED_COPPER_SWORD, inventory.field_7547.get(32).method_7909());
            // Aging by time alone leaves the damage at 0.
            assertEquals(0, inventory.field_7547.get(32).method_7919());
        } finally {
            // Clears the inventory so the aged items don't carry into other tests.
            inventory.method_5448();
        }
    }

    @Test
    void coolRainGetsTheFortyMetalBlockIdsOnTheClientTicks() {
        Game game = Game.start();
        // A single tick is enough for the list to hold all 40 ids.
        game.tick(1);
        List<String> ids = CoolRainConfig.METAL_BLOCKS;
        assertTrue(ids.contains("minecraft:iron_block"));
        assertEquals(40, ids.stream().filter(id -> id.startsWith("pulverizer:")).count());
        for (String block : new String[] {"steel_block", "waxed_oxidized_steel_stairs", "weathered_steel_slab",
                "copper_chain", "waxed_exposed_copper_bars"}) {
            assertTrue(ids.contains("pulverizer:" + block), block);
        }
        for (String id : ids) {
            if (id.startsWith("pulverizer:")) {
                // substring(11) drops the 11-character "pulverizer:" prefix to look the path up in
                // the block registry.
                assertTrue(class_7923.field_41175.containsId(class_2960.method_60655("pulverizer", id.substring(11))), id);
            }
        }

        // Entries lost after start come back on a later retry, without duplicates.
        ids.removeIf(id -> id.startsWith("pulverizer:"));
        // With every pulverizer entry removed, 100 ticks must bring back exactly 40; the distinct
        // count equalling the total shows no id was added twice.
        game.tick(100);
        assertEquals(40, CoolRainConfig.METAL_BLOCKS.stream().filter(id -> id.startsWith("pulverizer:")).distinct().count());
        assertEquals(40, CoolRainConfig.METAL_BLOCKS.stream().filter(id -> id.startsWith("pulverizer:")).count());
        // The retry must not drop vanilla entries such as the copper block.
        assertNotEquals(-1, CoolRainConfig.METAL_BLOCKS.indexOf("minecraft:copper_block"));
    }
}
