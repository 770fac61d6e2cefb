/*
 * Checks what Game.start() sets up. The four machines are registered as blocks, each with a block
 * item pointing back to its block and with entries in two further registries. The revolver is
 * registered as an item, and resource_extractors.cfg exists under the game directory's config
 * folder. Further tests check that a worn copper sword in the inventory oxidises while keeping its
 * wear ratio, and that a spawned skeleton carries the gun goal.
 */
package com.landevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.block.PulverizerBlock;
import com.landevio.entity.RangedGunAttackGoal;
import com.landevio.item.CopperItems;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1547;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Game;

class StartTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("pulverizer", path);
    }

    @Test
    void startRegistersTheMachinesAndWritesTheConfigFile() {
        Game.start();

        assertInstanceOf(PulverizerBlock.class, class_7923.field_41175.get(id("pulverizer")));
        assertSame(PulverizerMod.PULVERIZER_BLOCK, class_7923.field_41175.get(id("pulverizer")));
        for (String machine : new String[] {"pulverizer", "alloy_forge", "tool_foundry", "glass_smelter"}) {
            assertTrue(class_7923.field_41175.containsId(id(machine)), machine);
            class_1747 blockItem = assertInstanceOf(class_1747.class, class_7923.field_41178.get(id(machine)), machine);
            assertSame(class_7923.field_41175.get(id(machine)), blockItem.getBlock(), machine);
            assertTrue(class_7923.field_41181.containsId(id(machine)), machine);
            assertTrue(class_7923.field_41187.containsId(id(machine)), machine);
        }
        assertSame(PulverizerMod.REVOLVER_ITEM, class_7923.field_41178.get(id("revolver")));

        assertTrue(Files.isRegularFile(FabricLoader.getInstance().getGameDir()
                .resolve("config").resolve("resource_extractors.cfg")));
    }

    @Test
    void copperSwordOxidisesOnceAQuarterOfItsDurabilityIsLost() {
        Game game = Game.start();
        class_1799 sword = new class_1799(CopperItems.COPPER_SWORD);
        int max = sword.method_7936();
        // (max + 3) / 4 is a quarter of the durability rounded up, so for max 250 it gives 63
        // damage.
        sword.method_7974((max + 3) / 4);
        int slot = 20;
        game.player.method_31548().field_7547.set(slot, sword);
        try {
            game.tick(100);
            class_1799 after = game.player.method_31548().field_7547.get(slot);
            assertSame(CopperItems.EXPOSED_COPPER_SWORD, after.method_7909());
            int newMax = after.method_7936();
            // Damage carries over by ratio and is truncated: 63 of 250 with a new max of 300 gives
            // 75.6, which becomes 75.
            assertEquals((int) ((float) ((max + 3) / 4) / max * newMax), after.method_7919());
        } finally {
            // Cleared in finally, so the sword is not left in the inventory when an assertion
            // fails.
            game.player.method_31548().field_7547.set(slot, class_1799.field_8037);
        }
    }

    @Test
    void spawnedSkeletonCarriesTheGunGoalFromTheMixin() {
        Game game = Game.start();
        class_1547 skeleton = class_1308.spawnMob(class_1299.SKELETON, game.world, 150.5, 64, 150.5, 1.0f);
        try {
            assertTrue(skeleton.getGoalSelector().getGoals().stream().anyMatch(g -> g instanceof RangedGunAttackGoal));
            assertTrue(game.world.getEntities().contains(skeleton));
        } finally {
            skeleton.method_31472();
        }
    }
}
