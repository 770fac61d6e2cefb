/*
 * Drives the machines on the server side and provides the helpers MachineScreensTest also uses.
 * placeAndUse sets the state the block chooses for a placement on top of the block below, records
 * the position and right-clicks the block, which opens the machine's handler. handler() and slot()
 * read that open handler, so they only work after placeAndUse. put moves a stack into a machine
 * slot through inventory index 9 with two clicks, and cleanUp removes each test's blocks, items,
 * cursor stack, inventory and Config changes. Tests tick by exact counts to pin the tick on which
 * output appears.
 */
package com.landevio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.block.AlloyForgeBlock;
import com.landevio.block.GlassSmelterBlock;
import com.landevio.blockentity.AlloyForgeBlockEntity;
import com.landevio.blockentity.ToolFoundryBlockEntity;
import com.landevio.item.ToolHeads;
import com.landevio.item.ToolMolds;
import com.landevio.screen.AlloyForgeScreenHandler;
import com.landevio.screen.GlassSmelterScreenHandler;
import com.landevio.screen.ToolFoundryScreen;
import com.landevio.screen.ToolFoundryScreenHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The machines on the server: placing, using, filling through the handler's slots, ticking, breaking. */
class MachinesTest {
    /**
     * put relies on this index being the same in every machine handler, where slots 0 to 2 are the
     * machine's input, fuel and output.
     */
    static final int PLAYER_SLOT = 3; // handler slot of player inventory index 9

    final Game game = Game.start();
    final List<class_2338> placed = new ArrayList<>();

    /** Places the block as a block item would against the top of the block below, then uses it. */
    static class_2338 placeAndUse(Game game, List<class_2338> placed, class_2248 block, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        // The hit lies on the top face of the block below, at the centre of the column, so the
        // context's block position resolves to pos.
        class_3965 hit = new class_3965(new class_243(x + 0.5, 64, z + 0.5), class_2350.field_11036, pos.down(), false);
        class_1750 ctx = new class_1750(game.player, class_1268.field_5808, new class_1799(block), hit);
        // method_9605 works out the placed state from the context, including the facing that the
        // player's yaw gives (see the facing test).
        game.world.method_8652(ctx.getBlockPos(), block.method_9605(ctx), 3);
        placed.add(pos);
        // The second hit is on the placed block itself; using it opens the machine's handler,
        // which handler() then returns.
        game.player.interactBlock(class_1268.field_5808, new class_3965(new class_243(x + 0.5, 64.5, z + 0.5), class_2350.field_11043, pos, false));
        return pos;
    }

    /** Puts the stack in the player's inventory, picks it up and clicks it into the handler slot. */
    static void put(Game game, int slot, class_1799 stack) {
        // Whatever was at inventory index 9 is overwritten. The first click lifts the stack onto
        // the cursor and the second drops it into the machine slot. A slot that refuses the item
        // leaves it on the cursor, and a slot holding the same item adds to it, so one coal then
        // 63 coal gives 64.
        game.player.method_31548().method_5447(9, stack);
        game.player.clickSlot(PLAYER_SLOT);
        game.player.clickSlot(slot);
    }

    static void cleanUp(Game game, List<class_2338> placed) {
        // Closing the screen, then emptying the cursor and dropping the handler, leaves the next
        // test with no open handler and nothing held.
        game.client.method_1507(null);
        if (game.player.currentScreenHandler != null) {
            game.player.currentScreenHandler.cursorStack = class_1799.field_8037;
            game.player.currentScreenHandler = null;
        }
        for (class_2338 pos : placed) {
            game.world.method_8650(pos, false);
        }
        // Only item entities with x from 1000 to 1200 are discarded, the band where these tests
        // place machines, so drops from broken machines do not carry over; z is not checked.
        for (class_1297 entity : game.world.getEntities()) {
            if (entity instanceof class_1542 && entity.method_23317() >= 1000 && entity.method_23317() <= 1200) {
                entity.method_31472();
            }
        }
        // Inventory indices 0 to 35 are emptied, including index 9, which put fills.
        for (int i = 0; i < 36; i++) {
            game.player.method_31548().method_5447(i, class_1799.field_8037);
        }
        // Reset last because several tests change cook times, output counts and chances.
        Config.resetToDefaults();
    }

    @AfterEach
    void tearDown() {
        cleanUp(game, placed);
    }

    class_1703 handler() {
        return game.player.currentScreenHandler;
    }

    class_1799 slot(int i) {
        return handler().field_7761.get(i).method_7677();
    }

    @Test
    void pulverizerGrindsThreeRawIronIntoSixDustAndRefusesOtherBlocks() {
        class_2338 pos = placeAndUse(game, placed, PulverizerMod.PULVERIZER_BLOCK, 1010, 1010);
        put(game, 0, new class_1799(class_1802.field_33400, 3));
        put(game, 1, new class_1799(class_1802.COAL));

        // Each raw iron takes 200 ticks and yields two dust. After 599 ticks two items are done (4
        // dust), and the third finishes on tick 600 for 3 × 2 = 6.
        game.tick(599);
        assertEquals(4, slot(2).method_7947());
        game.tick(1);
        assertSame(PulverizerMod.RAW_IRON_DUST, slot(2).method_7909());
        assertEquals(6, slot(2).method_7947());
        assertTrue(slot(0).method_7960());

        // The input slot refuses glass, so it stays on the cursor.
        put(game, 0, new class_1799(class_1802.field_8280));
        assertTrue(slot(0).method_7960(), "glass is no pulverizer input");
        assertSame(class_1802.field_8280, handler().cursorStack.method_7909());

        // Shift-clicking the dust out pays the stored experience, as taking it does.
        game.player.quickMove(2);
        assertTrue(slot(2).method_7960());
        // The saved data shows StoredExperience at 0 once the output has been shift-clicked out.
        assertEquals(0f, game.world.method_8321(pos).createNbt(null).method_10583("StoredExperience"));
    }

    @Test
    void eachMachineFacesThePlayerOpensItsHandlerReadsItsFillAndDropsItsContentsWhenBroken() {
        class_2248[] blocks = {PulverizerMod.ALLOY_FORGE_BLOCK, PulverizerMod.TOOL_FOUNDRY_BLOCK, PulverizerMod.GLASS_SMELTER_BLOCK};
        Class<?>[] handlers = {AlloyForgeScreenHandler.class, ToolFoundryScreenHandler.class, GlassSmelterScreenHandler.class};
        game.player.setYaw(90); // looking west
        try {
            for (int i = 0; i < blocks.length; i++) {
                // The machines sit two blocks apart, at x 1020, 1022 and 1024.
                class_2338 pos = placeAndUse(game, placed, blocks[i], 1020 + 2 * i, 1020);
                class_2680 state = game.world.method_8320(pos);
                // With the player looking west, the placed machine faces east, toward the player.
                assertSame(class_2350.field_11034, state.method_11654(AlloyForgeBlock.FACING), "faces the player");
                assertInstanceOf(handlers[i], handler());
                // Slot 0's inventory is the block entity itself, so handler clicks change the
                // machine directly.
                assertSame(game.world.method_8321(pos), handler().field_7761.get(0).inventory);

                assertTrue(state.hasComparatorOutput());
                // Comparator output is 0 when empty, 1 with a single coal in the fuel slot and 5
                // once that slot holds a full 64.
                assertEquals(0, state.getComparatorOutput(game.world, pos));
                put(game, 1, new class_1799(class_1802.COAL));
                assertEquals(1, state.getComparatorOutput(game.world, pos));
                put(game, 1, new class_1799(class_1802.COAL, 63));
                assertEquals(5, state.getComparatorOutput(game.world, pos));

                // Breaking the block removes its block entity. It drops the fuel as one item
                // entity within a block of the block centre at y 64.5, holding all 64 coal.
                game.world.method_8650(pos, false);
                assertEquals(null, game.world.method_8321(pos));
                List<class_1297> drops = game.world.getEntities().stream()
                        .filter(e -> e instanceof class_1542 && !e.isRemoved() && e.method_19538().method_1022(new class_243(pos.method_10263() + 0.5, 64.5, pos.method_10260() + 0.5)) < 1).toList();
                assertEquals(1, drops.size());
                class_1799 dropped = ((class_1542) drops.get(0)).getStack();
                assertSame(class_1802.COAL, dropped.method_7909());
                assertEquals(64, dropped.method_7947());
                // The drop is discarded here; the next machine's centre is two blocks east,
                // outside the one-block radius used above.
                drops.get(0).method_31472();
            }
        } finally {
            // Yaw goes back to 0 in finally, even when an assertion fails.
            game.player.setYaw(0);
        }
    }

    @Test
    void alloyForgeMakesTwoSteelFromTwoIronAndPaysExperienceWhenTheOutputIsTaken() {
        class_2338 pos = placeAndUse(game, placed, PulverizerMod.ALLOY_FORGE_BLOCK, 1030, 1030);
        AlloyForgeBlockEntity forge = (AlloyForgeBlockEntity) game.world.method_8321(pos);
        // Two iron ingots go in as input, with a lava bucket as fuel.
        put(game, 0, new class_1799(class_1802.field_8620, 2));
        put(game, 1, new class_1799(class_1802.LAVA_BUCKET));

        Set<Integer> frames = new HashSet<>();
        // Over the first 20 ticks the machine stays lit, and its front frame takes each of the
        // values 1 to 4.
        for (int i = 0; i < 20; i++) {
            game.tick(1);
            assertTrue(game.world.method_8320(pos).method_11654(AlloyForgeBlock.LIT));
            frames.add(game.world.method_8320(pos).method_11654(AlloyForgeBlock.FRONT_FRAME));
        }
        assertEquals(Set.of(1, 2, 3, 4), frames);
        // The lava bucket burns down to a bucket, which stays in the fuel slot.
        assertSame(class_1802.field_8550, slot(1).method_7909(), "the bucket stays in the fuel slot");

        // Each steel ingot takes 1200 ticks. The first appears on tick 20 + 1179 + 1 = 1200 and
        // the second on tick 2400, by which time both irons are used up.
        game.tick(1179);
        assertTrue(slot(2).method_7960());
        game.tick(1);
        assertEquals(1, slot(2).method_7947());
        game.tick(1199);
        assertEquals(1, slot(2).method_7947());
        game.tick(1);
        assertSame(PulverizerMod.STEEL_INGOT, slot(2).method_7909());
        assertEquals(2, slot(2).method_7947());
        assertTrue(slot(0).method_7960());

        // The entity list is copied before the click, so only orbs spawned by taking the output
        // are summed; each is discarded after counting.
        List<class_1297> before = new ArrayList<>(game.world.getEntities());
        game.player.clickSlot(2);
        assertEquals(2, handler().cursorStack.method_7947());
        int xp = 0;
        for (class_1297 entity : game.world.getEntities()) {
            if (entity instanceof class_1303 orb && !before.contains(orb)) {
                // Orbs spawn at the player's x, not at the machine.
                assertEquals(game.player.method_19538().field_1352, orb.method_23317());
                xp += orb.getExperienceAmount();
                orb.method_31472();
            }
        }
        // The stored 1.4 is not whole, so the paid total may be 1 or 2; afterwards the forge holds
        // no stored experience.
        assertTrue(xp == 1 || xp == 2, "1.4 stored experience pays 1 or 2, got " + xp);
        assertEquals(0f, forge.getStoredExperience());
    }

    @Test
    void alloyForgeSidesAndInputSlotFollowTheHopperAndRecipeRules() {
        class_2338 pos = placeAndUse(game, placed, PulverizerMod.ALLOY_FORGE_BLOCK, 1034, 1030);
        AlloyForgeBlockEntity forge = (AlloyForgeBlockEntity) game.world.method_8321(pos);
        class_1799 coal = new class_1799(class_1802.COAL);
        class_1799 iron = new class_1799(class_1802.field_8620);
        class_1799 bucket = new class_1799(class_1802.field_8550);

        // Each side reaches its own slots: one side only the input, one only the fuel, and the
        // third the output before the fuel.
        assertArrayEquals(new int[] {0}, forge.method_5494(class_2350.field_11036));
        assertArrayEquals(new int[] {1}, forge.method_5494(class_2350.field_11043));
        assertArrayEquals(new int[] {2, 1}, forge.method_5494(class_2350.field_11033));
        // Fuel slot 1 accepts coal and the bucket but not iron, slot 0 takes iron, and output slot
        // 2 takes nothing inserted.
        assertTrue(forge.method_5492(1, coal, class_2350.field_11034));
        assertTrue(forge.method_5492(1, bucket, class_2350.field_11034));
        assertFalse(forge.method_5492(1, iron, class_2350.field_11034));
        assertTrue(forge.method_5492(0, iron, class_2350.field_11036));
        assertFalse(forge.method_5492(2, iron, class_2350.field_11036));
        // Extraction allows the output and an empty bucket from the fuel slot, but not unburnt
        // coal.
        assertTrue(forge.method_5493(2, iron, class_2350.field_11033));
        assertTrue(forge.method_5493(1, bucket, class_2350.field_11033));
        assertFalse(forge.method_5493(1, coal, class_2350.field_11033));

        // The input slot refuses stone, which stays on the cursor.
        put(game, 0, new class_1799(class_1802.field_20391));
        assertTrue(slot(0).method_7960(), "stone is refused");
        assertSame(class_1802.field_20391, handler().cursorStack.method_7909());
    }

    @Test
    void glassSmelterMakesTheConfiguredGlassAndWithCountZeroBurnsNothing() {
        // Cook time becomes 30 ticks and output three glass per item; cleanUp resets both.
        Config.glassFurnaceCookTime = 30;
        Config.glassFurnaceOutputCount = 3;
        placeAndUse(game, placed, PulverizerMod.GLASS_SMELTER_BLOCK, 1040, 1040);
        put(game, 0, new class_1799(class_1802.field_8858));
        put(game, 1, new class_1799(class_1802.COAL, 2));
        // Output appears on tick 30, not 29, and holds three glass.
        game.tick(29);
        assertTrue(slot(2).method_7960());
        game.tick(1);
        assertSame(class_1802.field_8280, slot(2).method_7909());
        assertEquals(3, slot(2).method_7947());
        put(game, 0, new class_1799(class_1802.field_8200));
        // A second item smelts in another 30 ticks, adding three for a total of 6. One coal of the
        // two remains, so one coal covered all 60 ticks.
        game.tick(30);
        assertEquals(6, slot(2).method_7947());
        assertEquals(1, slot(1).method_7947());

        // With output count 0, a second smelter at 1044 keeps its input and fuel untouched for 60
        // ticks, stays empty and unlit, and so burns no fuel.
        Config.glassFurnaceOutputCount = 0;
        class_2338 idle = placeAndUse(game, placed, PulverizerMod.GLASS_SMELTER_BLOCK, 1044, 1040);
        put(game, 0, new class_1799(class_1802.field_8858));
        put(game, 1, new class_1799(class_1802.COAL));
        game.tick(60);
        assertEquals(1, slot(0).method_7947());
        assertEquals(1, slot(1).method_7947());
        assertTrue(slot(2).method_7960());
        assertFalse(game.world.method_8320(idle).method_11654(GlassSmelterBlock.LIT));
    }

    @Test
    void toolFoundryMakesARegisteredToolAfter400TicksListsItAndRefusesOthers() {
        class_1792 mold = ToolMolds.STEEL_PICKAXE_MOLD;
        class_1792 head = ToolHeads.STEEL_PICKAXE_HEAD;
        // Only registered molds are accepted; this pairs the steel pickaxe mold with its head.
        ToolFoundryBlockEntity.registerRecipe(mold, head);
        placeAndUse(game, placed, PulverizerMod.TOOL_FOUNDRY_BLOCK, 1050, 1050);

        put(game, 0, new class_1799(class_1802.field_20391));
        assertTrue(slot(0).method_7960(), "an item without a recipe is refused");
        // The refused stone is cleared from the cursor, so the next put lifts the mold onto an
        // empty cursor.
        handler().cursorStack = class_1799.field_8037;

        put(game, 0, new class_1799(mold));
        put(game, 1, new class_1799(class_1802.COAL));
        // The head appears on tick 400, and the mold is used up.
        game.tick(399);
        assertTrue(slot(2).method_7960());
        game.tick(1);
        assertSame(head, slot(2).method_7909());
        assertTrue(slot(0).method_7960());

        ToolFoundryScreen screen = assertInstanceOf(ToolFoundryScreen.class, game.client.currentScreen);
        screen.method_25402(146, 56, 0); // the recipe button
        List<String> calls = game.client.renderScreen(0, 0, 0).calls;
        // The recipe panel lists the mold at x 313. The y read from that call must also carry the
        // head at x 357, so input and output share a row.
        String in = "drawItem " + class_7923.field_41178.method_10221(mold) + " 313 ";
        String row = calls.stream().filter(c -> c.startsWith(in)).findFirst().orElseThrow();
        String y = row.substring(in.length());
        assertTrue(calls.contains("drawItem " + class_7923.field_41178.method_10221(head) + " 357 " + y), calls.toString());
    }
}
