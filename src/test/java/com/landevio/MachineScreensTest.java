/*
 * Checks the machines on the client, using the same Game the server tests use. Each test places a
 * machine with MachinesTest.placeAndUse and then inspects one of three things: the open screen's
 * recorded draw calls, the quad recorded by the block-entity renderer, or the sound manager's
 * playing list. Every position set is added to placed, and tearDown passes that list to
 * MachinesTest.cleanUp. cleanUp also closes the screen, clears the cursor and inventory and resets
 * Config between tests. All positions lie in the x band 1000 to 1200 that cleanUp sweeps for
 * dropped items.
 */
package com.landevio;

import static com.landevio.MachinesTest.cleanUp;
import static com.landevio.MachinesTest.placeAndUse;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.block.AlloyForgeBlock;
import com.landevio.block.GlassSmelterBlock;
import com.landevio.block.PulverizerBlock;
import com.landevio.block.ToolFoundryBlock;
import com.landevio.blockentity.ToolFoundryBlockEntity;
import com.landevio.client.sound.PulverizerSoundInstance;
import com.landevio.item.ToolHeads;
import com.landevio.item.ToolMolds;
import com.landevio.screen.AlloyForgeScreen;
import com.landevio.screen.GlassSmelterScreen;
import com.landevio.screen.PulverizerScreen;
import com.landevio.screen.ToolFoundryScreen;
import com.sonicether.soundphysics.SoundPhysicsMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1113;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The machines on the client: screens over the server's handlers, emissive renderers and the pulverizer's loop. */
class MachineScreensTest {
    /**
     * JUnit creates a fresh instance for each test method, so Game.start() runs before every test
     * and placed starts empty each time.
     */
    final Game game = Game.start();
    final List<class_2338> placed = new ArrayList<>();

    @AfterEach
    void tearDown() {
        // Runs even after a failed assertion, so a loop that stopped halfway still has its
        // machines and drops removed.
        cleanUp(game, placed);
    }

    /**
     * Renders the current screen with all three arguments zero and returns its recorded calls.
     * Each entry is one string, such as a drawTexture call with its texture id and integer
     * arguments separated by spaces, so tests match them by exact text or by prefix.
     */
    static List<String> draw(Game game) {
        return game.client.renderScreen(0, 0, 0).calls;
    }

    @Test
    void eachScreenOpensOverTheServerHandlerDrawsItsGaugesAndShiftClicksInputAndFuel() {
        // Without a registered recipe the tool foundry refuses a mold (see MachinesTest), so the
        // quick-move into its input slot would leave the mold behind.
        ToolFoundryBlockEntity.registerRecipe(ToolMolds.STEEL_AXE_MOLD, ToolHeads.STEEL_AXE_HEAD);
        class_2248[] blocks = {PulverizerMod.PULVERIZER_BLOCK, PulverizerMod.ALLOY_FORGE_BLOCK,
            PulverizerMod.GLASS_SMELTER_BLOCK, PulverizerMod.TOOL_FOUNDRY_BLOCK};
        Class<?>[] screens = {PulverizerScreen.class, AlloyForgeScreen.class, GlassSmelterScreen.class, ToolFoundryScreen.class};
        String[] guis = {"pulverizer", "alloy_forge", "glass_smelter", "tool_foundry"};
        class_1792[] inputs = {class_1802.field_33400, class_1802.field_8620, class_1802.field_8858, ToolMolds.STEEL_AXE_MOLD};
        int[] counts = {8, 8, 8, 1};
        // Index i picks the block, screen class, GUI texture name, input item and count from the
        // parallel arrays; each machine sits two blocks east of the last, at x 1060, 1062, 1064
        // and 1066.
        for (int i = 0; i < blocks.length; i++) {
            placeAndUse(game, placed, blocks[i], 1060 + 2 * i, 1060);
            class_1703 handler = game.player.currentScreenHandler;
            class_437 screen = game.client.currentScreen;
            assertInstanceOf(screens[i], screen, guis[i]);
            // The screen must wrap the very handler the player has open, so slot reads through
            // handler match what the screen draws.
            assertSame(handler, ((class_465<?>) screen).getScreenHandler());

            game.player.method_31548().method_5447(9, new class_1799(inputs[i], counts[i]));
            game.player.method_31548().method_5447(10, new class_1799(class_1802.COAL, 3));
            // Handler slot 3 is inventory index 9 and slot 4 is index 10 (see
            // MachinesTest.PLAYER_SLOT). These quick-moves therefore send the input to machine
            // slot 0 and the three coal to fuel slot 1. Index 9 must then be empty, meaning the
            // whole count moved.
            game.player.quickMove(3);
            game.player.quickMove(4);
            assertSame(inputs[i], handler.field_7761.get(0).method_7677().method_7909(), guis[i]);
            assertEquals(counts[i], handler.field_7761.get(0).method_7677().method_7947());
            assertEquals(3, handler.field_7761.get(1).method_7677().method_7947());
            assertTrue(game.player.method_31548().method_5438(9).method_7960());

            String texture = "drawTexture pulverizer:textures/gui/" + guis[i] + "_gui.png ";
            // The flame is the only sprite drawn at x 181, so no call with that prefix means no
            // burn is shown before any tick has run.
            assertFalse(draw(game).stream().anyMatch(c -> c.startsWith(texture + "181 ")), "no flame before burning");
            game.tick(60);
            int burn = handler.getProperty(0);
            int fuel = handler.getProperty(1);
            int progress = handler.getProperty(2);
            int max = handler.getProperty(3);
            // Both gauges scale integer-wise from the handler's four properties: burn 800 of fuel
            // 1600 gives flame 7, and progress 60 of max 600 gives arrow 2.
            int flame = burn * 14 / fuel;
            int arrow = progress * 24 / max;
            assertTrue(flame > 0 && arrow > 0, guis[i]);
            List<String> calls = draw(game);
            assertTrue(calls.contains(texture + "125 37 0 0 176 166"), calls.toString());
            // The flame shrinks from the top. With flame 7 the call ends in 181 80 176 7 15 7, so
            // the drawn y and the source row both move down by 14 - flame while the height is
            // flame.
            assertTrue(calls.contains(texture + "181 " + (73 + 14 - flame) + " 176 " + (14 - flame) + " 15 " + flame), calls.toString());
            // The arrow grows to the right: with arrow 2 the call is 204 71 176 15 2 15, and only
            // the width changes with progress.
            assertTrue(calls.contains(texture + "204 71 176 15 " + arrow + " 15"), calls.toString());
        }
    }

    @Test
    void recipeButtonTogglesThePanelAndScrollingPastTheEndKeepsTheLastRow() {
        placeAndUse(game, placed, PulverizerMod.ALLOY_FORGE_BLOCK, 1070, 1070);
        class_437 screen = game.client.currentScreen;
        String ironRow = "drawItem minecraft:iron_ingot 313 57";
        // With the recipe panel closed there is no fill call at x 305, and a click inside its area
        // returns false, so a hidden panel does not consume clicks.
        assertFalse(draw(game).stream().anyMatch(c -> c.startsWith("fill 305 ")), "closed panel draws nothing");
        assertFalse(screen.method_25402(320, 60, 0), "closed panel takes no click");

        // A click at 146, 56 hits the recipe button, the same spot the tool foundry test clicks;
        // repeating the click later closes the panel.
        screen.method_25402(146, 56, 0);
        List<String> calls = draw(game);
        // The open panel fills a box from 305, 37 to 401, 203, with recipe inputs drawn at x 313
        // and outputs at x 357 on the same row.
        assertTrue(calls.contains("fill 305 37 401 203 c0101010"), calls.toString());
        assertTrue(calls.contains(ironRow), calls.toString());
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("drawItem pulverizer:steel_ingot 357 57")), calls.toString());

        // Each downward scroll step (amount -1) must report handled even when the list cannot
        // move. After five steps the iron row is still at y 57, so the offset stops at the last
        // row instead of scrolling it away.
        for (int i = 0; i < 5; i++) {
            assertTrue(screen.method_25401(320, 60, 0, -1));
        }
        calls = draw(game);
        assertTrue(calls.contains(ironRow), "the last row stays after scrolling past the end");
        assertTrue(screen.method_25401(320, 60, 0, 1));
        assertTrue(draw(game).contains(ironRow));

        screen.method_25402(146, 56, 0);
        assertFalse(draw(game).contains(ironRow), "toggled closed");
    }

    @Test
    void emissiveRenderersDrawTheFrameTextureOfALitMachineAndNothingUnlit() {
        class_2248[] blocks = {PulverizerMod.PULVERIZER_BLOCK, PulverizerMod.ALLOY_FORGE_BLOCK,
            PulverizerMod.GLASS_SMELTER_BLOCK, PulverizerMod.TOOL_FOUNDRY_BLOCK};
        class_2758[] frames = {PulverizerBlock.TOP_FRAME, AlloyForgeBlock.FRONT_FRAME, GlassSmelterBlock.FRONT_FRAME, ToolFoundryBlock.FRONT_FRAME};
        String[] names = {"pulverizer", "alloy_forge", "glass_smelter", "tool_foundry"};
        for (int i = 0; i < blocks.length; i++) {
            class_2338 pos = new class_2338(1080 + 2 * i, 64, 1080);
            placed.add(pos);
            // The state is set straight on the client world, lit and with frame 3, so the renderer
            // is exercised without any burning; frame 3 selects the texture ending in frame3_e.
            class_2680 lit = blocks[i].method_9564().method_11657(PulverizerBlock.LIT, true).method_11657(frames[i], 3);
            game.client.field_1687.method_8652(pos, lit, 3);
            class_2586 entity = game.client.field_1687.method_8321(pos);

            // The recording buffer keeps every texture bound and vertex emitted, so exactly one
            // emissive texture and a single four-vertex quad can be asserted.
            class_4597.Recording buffers = new class_4597.Recording();
            assertTrue(game.client.renderBlockEntity(entity, 0, new class_4587(), buffers, 0, 0), names[i]);
            assertEquals(List.of(class_2960.method_60655("pulverizer", "textures/block/" + names[i] + "_front_on_frame3_e.png")),
                    buffers.textures());
            assertEquals(4, buffers.vertices.size());
            // Seen from the north (east on the left), the quad winds counter-clockwise and u runs east to west.
            List<class_4597.Vertex> v = buffers.vertices;
            // The sign of the 2D cross product of edges v0 to v1 and v0 to v2 gives the winding.
            // For v0 (1, 0), v1 (0, 0), v2 (0, 1) the left side is -1 and the right side 0, so the
            // check passes.
            assertTrue((v.get(1).x - v.get(0).x) * (v.get(2).y - v.get(0).y) < (v.get(1).y - v.get(0).y) * (v.get(2).x - v.get(0).x), names[i]);
            for (class_4597.Vertex vertex : v) {
                // u = 1 - x mirrors the texture: the vertex at x 1 samples u 0 and the vertex at x
                // 0 samples u 1.
                assertEquals(1 - vertex.x, vertex.u, 1e-4, names[i]);
            }

            // Turning LIT off while rendering the same block entity must leave the buffers empty,
            // so an unlit machine draws nothing.
            game.client.field_1687.method_8652(pos, lit.method_11657(PulverizerBlock.LIT, false), 3);
            buffers = new class_4597.Recording();
            game.client.renderBlockEntity(entity, 0, new class_4587(), buffers, 0, 0);
            assertTrue(buffers.vertices.isEmpty(), names[i]);
        }
    }

    @Test
    void aLitPulverizerNearbyLoopsItsSoundAndOverridesSoundPhysicsUntilItStops() {
        // The four Sound Physics settings are saved first, because a running loop changes them and
        // they must return to exactly these values once no loop remains.
        SoundPhysicsMod.Config config = SoundPhysicsMod.CONFIG;
        List<Object> original = List.of(config.updateMovingSounds.get(), config.soundUpdateInterval.get(),
                config.levelCloneMaxRetainTicks.get(), config.levelCloneMaxRetainBlockDistance.get());
        double x = game.player.method_23317();
        double y = game.player.method_23318();
        double z = game.player.method_23321();
        // From 1100.5, 64, 1100.5 the near pulverizer's centre is 3 blocks east and the far one's
        // is 40 blocks east. The far one stays lit throughout, yet only one loop may exist, so 40
        // blocks lies beyond the scan.
        game.player.method_5814(1100.5, 64, 1100.5);
        try {
            class_2338 pos = new class_2338(1103, 64, 1100);
            class_2338 far = new class_2338(1140, 64, 1100);
            placed.add(pos);
            placed.add(far);
            class_2680 lit = PulverizerMod.PULVERIZER_BLOCK.method_9564().method_11657(PulverizerBlock.LIT, true);
            game.world.method_8652(far, lit, 3);
            game.world.method_8652(pos, lit, 3);
            game.tick(8);
            assertEquals(1, loops().size());
            class_1113 loop = loops().get(0);
            // The loop sits at the block centre, 1103.5 and 1100.5, not at the player.
            assertEquals(1103.5, loop.method_4784());
            assertEquals(1100.5, loop.method_4778());
            assertTrue(((PulverizerSoundInstance) loop).isRepeatable());
            // While a loop plays, Sound Physics is set to update moving sounds, with an update
            // interval of 1 and both clone limits at 1.
            assertEquals(List.of(true, 1, 1, 1), List.of(config.updateMovingSounds.get(), config.soundUpdateInterval.get(),
                    config.levelCloneMaxRetainTicks.get(), config.levelCloneMaxRetainBlockDistance.get()));
            game.tick(8);
            // Eight more ticks must leave the same single loop, not a new one.
            assertEquals(List.of(loop), loops());

            // Unlighting the block stops the loop and puts all four settings back to the saved
            // values.
            game.world.method_8652(pos, lit.method_11657(PulverizerBlock.LIT, false), 3);
            game.tick(8);
            assertTrue(loops().isEmpty());
            assertEquals(original, List.of(config.updateMovingSounds.get(), config.soundUpdateInterval.get(),
                    config.levelCloneMaxRetainTicks.get(), config.levelCloneMaxRetainBlockDistance.get()));

            game.world.method_8652(pos, lit, 3);
            game.tick(8);
            assertEquals(1, loops().size());
            // Removing a lit block also stops its loop, and the update interval returns to its
            // saved value.
            game.world.method_8650(pos, false);
            game.tick(8);
            assertTrue(loops().isEmpty());
            assertEquals(original.get(1), config.soundUpdateInterval.get());

            // 28 blocks away, inside both the scan's range and the loop's: one loop, never restarted.
            class_2338 mid = new class_2338(1128, 64, 1100);
            placed.add(mid);
            game.world.method_8652(mid, lit, 3);
            game.tick(8);
            List<class_1113> started = loops();
            assertEquals(1, started.size());
            game.tick(40);
            // Forty ticks later the list must hold the same sound, so the loop at 28 blocks is
            // neither stopped nor started again.
            assertEquals(started, loops());
            game.world.method_8650(mid, false);
            game.tick(8);
        } finally {
            // Restored in finally, so a failed assertion does not leave the player moved.
            game.player.method_5814(x, y, z);
        }
    }

    /**
     * Collects each playing sound whose id equals the pulverizer's running-sound id into a new
     * list per call, so two calls compare element by element.
     */
    List<class_1113> loops() {
        List<class_1113> loops = new ArrayList<>();
        for (class_1113 sound : game.client.method_1483().playing) {
            if (sound.method_4775().equals(PulverizerMod.PULVERIZER_RUNNING_SOUND.getId())) {
                loops.add(sound);
            }
        }
        return loops;
    }
}
