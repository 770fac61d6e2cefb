/*
 * Checks how skeletons and pillagers get and use guns. setUp starts a Game and saves the player's
 * position, the world difficulty and the field_7477 ability flag. It then sets that flag false and
 * moves the healed player to PX, PZ. tearDown restores all three and resets Config. spawn records
 * each mob, so tearDown can discard those mobs and any bullets they own, while gunGoal and
 * bulletOf return null when nothing matches.
 */
package com.landevio.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.Config;
import com.landevio.PulverizerMod;
import com.landevio.item.GunItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1604;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.mob.Skeleton;

class MobGunsTest {
    /**
     * Block centres for the player's x and z, far from the machine tests' band of 1000 to 1200.
     */
    private static final double PX = 3100.5, PZ = 3100.5;

    private Game game;
    private class_243 playerPos;
    private class_1267 difficulty;
    private boolean creative;
    private final List<class_1297> spawned = new ArrayList<>();

    @BeforeEach
    void setUp() {
        game = Game.start();
        playerPos = game.player.method_19538();
        difficulty = game.world.method_8407();
        creative = game.player.method_31549().field_7477;
        game.player.method_31549().field_7477 = false;
        game.player.method_5814(PX, 64, PZ);
        game.player.setHealth(game.player.getMaxHealth());
    }

    @AfterEach
    void tearDown() {
        for (class_1297 entity : game.world.getEntities()) {
            // A bullet is discarded when its owner, method_24921, is one of the spawned mobs;
            // other entities are left alone.
            if (spawned.contains(entity) || entity instanceof BulletEntity b && spawned.contains(b.method_24921())) {
                entity.method_31472();
            }
        }
        // Discarded entities are purged from the world's list, so later scans do not find them.
        game.world.getEntities().removeIf(class_1297::isRemoved);
        game.player.method_5814(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350);
        game.player.setHealth(game.player.getMaxHealth());
        game.world.setDifficulty(difficulty);
        game.player.method_31549().field_7477 = creative;
        Config.resetToDefaults();
    }

    private <T extends class_1308> T spawn(class_1299<T> type, double x, double z, float localDifficulty) {
        T mob = class_1308.spawnMob(type, game.world, x, 64, z, localDifficulty);
        spawned.add(mob);
        return mob;
    }

    private static RangedGunAttackGoal gunGoal(class_1308 mob) {
        for (class_1352 goal : mob.getGoalSelector().getGoals()) {
            if (goal instanceof RangedGunAttackGoal gunGoal) {
                return gunGoal;
            }
        }
        return null;
    }

    private BulletEntity bulletOf(class_1308 mob) {
        for (class_1297 entity : game.world.getEntities()) {
            if (entity instanceof BulletEntity bullet && bullet.method_24921() == mob && !bullet.isRemoved()) {
                return bullet;
            }
        }
        return null;
    }

    private static double degreesBetween(class_243 a, class_243 b) {
        // Both vectors are normalised, so the dot product is the cosine. Rounding can push it
        // slightly above 1, where acos returns NaN, so it is clamped and identical directions give
        // 0.
        return Math.toDegrees(Math.acos(Math.min(1.0, a.method_1029().method_1026(b.method_1029()))));
    }

    @Test
    void skeletonGetsLoadedGunFromLocalDifficultyTwo() {
        Config.skeletonGunChance = 1.0f;
        // With chance 1.0, local difficulty 2.0 is enough for a gun filled to maximum ammo plus
        // the gun goal. At 1.99 the skeleton gets nothing, and with chance 0 it gets nothing even
        // at 5.0.
        Skeleton armed = spawn(class_1299.SKELETON, 3110.5, 3110.5, 2.0f);
        class_1799 gun = armed.method_6047();
        assertTrue(gun.method_7909() == PulverizerMod.REVOLVER_ITEM || gun.method_7909() == PulverizerMod.REVOLVER_CARBINE_ITEM);
        assertEquals(GunItem.getMaxAmmo(), GunItem.getAmmo(gun));
        assertNotNull(gunGoal(armed), "initGoals adds the gun goal");

        Skeleton low = spawn(class_1299.SKELETON, 3112.5, 3110.5, 1.99f);
        assertTrue(low.method_6047().method_7960(), "below 2.0 the skeleton is left as spawned");

        Config.skeletonGunChance = 0.0f;
        assertTrue(spawn(class_1299.SKELETON, 3114.5, 3110.5, 5.0f).method_6047().method_7960());
    }

    @Test
    void pillagerGunFollowsTripledConfigChances() {
        // 0.34 tripled passes 1, so every roll gives the gun; untripled it would be a third.
        Config.pillagerCarbineChance = 0.34f;
        Config.pillagerRevolverChance = 0.0f;
        for (int i = 0; i < 5; i++) {
            // Five spawns in a row each carry a full carbine.
            class_1799 gun = spawn(class_1299.PILLAGER, 3120.5 + i, 3120.5, 1.0f).method_6047();
            assertSame(PulverizerMod.REVOLVER_CARBINE_ITEM, gun.method_7909());
            assertEquals(GunItem.getMaxAmmo(), GunItem.getAmmo(gun));
        }
        Config.pillagerCarbineChance = 0.0f;
        Config.pillagerRevolverChance = 0.34f;
        for (int i = 0; i < 5; i++) {
            class_1604 pillager = spawn(class_1299.PILLAGER, 3120.5 + i, 3122.5, 1.0f);
            assertSame(PulverizerMod.REVOLVER_ITEM, pillager.method_6047().method_7909());
            assertNotNull(gunGoal(pillager));
        }
        Config.pillagerRevolverChance = 0.0f;
        assertTrue(spawn(class_1299.PILLAGER, 3120.5, 3124.5, 1.0f).method_6047().method_7960());
    }

    @Test
    void skeletonFiresAtPlayerAfterTwentyTicksInSight() {
        game.world.setDifficulty(class_1267.field_5807);
        Config.skeletonGunChance = 1.0f;
        Config.mobDamageMultiplier = 0.25f;
        // Spread far below zero: the shot goes straight from eye to eye.
        Config.revolverSpread = -1000.0f;
        Config.carbineSpread = -1000.0f;
        Skeleton skeleton = spawn(class_1299.SKELETON, PX + 10, PZ, 2.0f);
        class_1799 stack = skeleton.method_6047();
        GunItem gun = (GunItem) stack.method_7909();

        int ticks = 0;
        // Ticks one at a time until the skeleton's first bullet exists, giving up after 60 ticks.
        while (bulletOf(skeleton) == null && ticks < 60) {
            game.tick(1);
            ticks++;
        }
        BulletEntity bullet = bulletOf(skeleton);
        assertNotNull(bullet, "no shot in 60 ticks");
        // The first shot comes no sooner than 20 ticks and uses one round.
        assertTrue(ticks >= 20, "fired after " + ticks + " ticks");
        assertEquals(GunItem.getMaxAmmo() - 1, GunItem.getAmmo(stack));
        class_243 velocity = bullet.method_18798();
        // Speed per tick is bulletSpeed() / 20, so 60 gives 3.0, and with no spread the direction
        // matches aimAt exactly.
        assertEquals(gun.bulletSpeed() / 20.0, velocity.method_1033(), 1e-4);
        assertEquals(0.0, degreesBetween(velocity, GunItem.aimAt(skeleton, game.player)), 1e-3);

        game.tick(1);
        // The eye-to-eye shot hits the head, so damage is bulletDamage() × 0.25 ×
        // headshotMultiplier; for example, 8 with multiplier 2 takes 4 health.
        float expected = gun.bulletDamage() * 0.25f * Config.headshotMultiplier;
        assertEquals(game.player.getMaxHealth() - expected, game.player.getHealth(), 1e-4);

        // Next shot: the gun's spread cancels the hard difficulty's 2 and distance/10 but for 0.01 degrees.
        bullet.method_31472();
        game.player.setHealth(game.player.getMaxHealth());
        float dist = skeleton.method_5739(game.player);
        // At a distance of 10 the spread becomes 0.01 - 3 = -2.99. The deviation of the second
        // shot must be above 0 and at most 0.04.
        Config.revolverSpread = Config.carbineSpread = 0.01f - (2.0f + dist / 10.0f);
        for (int i = 0; i < 70 && bulletOf(skeleton) == null; i++) {
            game.tick(1);
        }
        BulletEntity second = bulletOf(skeleton);
        assertNotNull(second);
        double deviation = degreesBetween(second.method_18798(), GunItem.aimAt(skeleton, game.player));
        assertTrue(deviation > 0.0 && deviation <= 0.04 + 1e-4, "deviation " + deviation);
    }

    @Test
    void emptySkeletonReloadsThroughMobReload() {
        Config.skeletonGunChance = 1.0f;
        Skeleton skeleton = spawn(class_1299.SKELETON, PX + 10, PZ, 2.0f);
        class_1799 stack = skeleton.method_6047();
        GunItem.setAmmo(stack, 0);
        // The count is taken first, so the checks below only see sounds played after the ammo was
        // emptied.
        int sounds = game.world.playedSounds.size();

        game.tick(1);
        assertTrue(game.world.playedSounds.subList(sounds, game.world.playedSounds.size())
                .contains(PulverizerMod.REVOLVER_RELOAD_SOUND.getId().toString()));
        // One tick with an empty gun plays the reload sound and puts the gun in use.
        assertTrue(skeleton.method_6115(), "reload holds the gun in use");

        int ticks = 1;
        while (GunItem.getAmmo(stack) == 0 && ticks < 80) {
            game.tick(1);
            ticks++;
        }
        // The refill lands between 51 and 70 ticks and restores full ammo. The gun is then no
        // longer in use, the second load sound has played, and no bullet was fired during the
        // reload.
        assertTrue(ticks >= 51 && ticks <= 70, "refilled after " + ticks + " ticks");
        assertEquals(GunItem.getMaxAmmo(), GunItem.getAmmo(stack));
        assertFalse(skeleton.method_6115());
        assertTrue(game.world.playedSounds.subList(sounds, game.world.playedSounds.size())
                .contains(PulverizerMod.GUN_LOAD_2_SOUND.getId().toString()));
        assertNull(bulletOf(skeleton));
    }

    @Test
    void gunGoalNeedsTargetAndGunInMainHand() {
        Config.skeletonGunChance = 1.0f;
        // Spawned 60 blocks east, the armed skeleton finds no target. The second, at local
        // difficulty 1.0 and so without a gun, targets the player 10 blocks away.
        Skeleton noTarget = spawn(class_1299.SKELETON, PX + 60, PZ, 2.0f);
        Skeleton noGun = spawn(class_1299.SKELETON, PX, PZ + 10, 1.0f);
        game.tick(5);

        assertTrue(GunItem.isLoaded(noTarget.method_6047()));
        assertNull(noTarget.method_5968());
        // Without a target, or without a gun in the main hand, the gun goal does not run.
        assertFalse(noTarget.getGoalSelector().isRunning(gunGoal(noTarget)));
        assertFalse(noTarget.method_6510());

        assertSame(game.player, noGun.method_5968());
        assertFalse(noGun.getGoalSelector().isRunning(gunGoal(noGun)));
        assertFalse(noGun.method_6510());
        assertNull(bulletOf(noTarget));
    }
}
