/*
 * Drives guns, bullets, the dispenser round and the grenade through the server's own entry points:
 * interactItem, a dispenser's dispense and incoming swing packets. After each action the test
 * ticks the Game and checks ammo, inventory counts, zombie health, blocks, recorded sounds,
 * particles and sent packets. Recorded lists such as playedSounds only grow, so tests note their
 * size before acting and read only the newer entries through since. Entities and blocks a test
 * makes are noted in spawned and placed, and tearDown removes them, resets Config and ticks past
 * the carbine cooldown. setUp zeroes both spreads so shots fly exactly along the look direction.
 */
package com.landevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.client.GunClientHelper;
import com.landevio.entity.BulletEntity;
import com.landevio.entity.GrenadeEntity;
import com.landevio.item.GunItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2601;
import net.minecraft.class_2616;
import net.minecraft.class_2680;
import net.minecraft.class_2879;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3288;
import net.minecraft.class_3468;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.mob.Zombie;

/** Guns, bullets, the dispenser round and the grenade, driven through the server's own paths (region x, z 2000..2200). */
class GunsTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1268 OFF = class_1268.field_5810;

    private Game game;
    private class_3218 world;
    private class_3222 player;
    /**
     * Mobs and extra server players made by a test; tearDown discards them.
     */
    private final List<class_1297> spawned = new ArrayList<>();
    /**
     * Block positions a test set; tearDown turns each back to air.
     */
    private final List<class_2338> placed = new ArrayList<>();

    @BeforeEach
    void setUp() {
        game = Game.start();
        world = game.world;
        player = game.player;
        // Aim tests need a straight shot.
        Config.revolverSpread = 0.0f;
        Config.carbineSpread = 0.0f;
    }

    @AfterEach
    void tearDown() {
        for (class_2338 pos : placed) {
            if (world.method_8321(pos) instanceof class_2601 dispenser) {
                // A dispenser's inventory is cleared before its block is replaced.
                dispenser.method_5448();
            }
            world.method_8501(pos, class_2246.AIR.method_9564());
        }
        for (class_1297 entity : world.getEntities()) {
            // Discards tracked entities along with every bullet and grenade, whoever made them.
            if (spawned.contains(entity) || entity instanceof BulletEntity || entity instanceof GrenadeEntity) {
                entity.method_31472();
            }
            // Extra server players are also removed from the server's player list.
            if (spawned.contains(entity) && entity instanceof class_3222 other) {
                game.server.method_3760().remove(other);
            }
        }
        player.clearActiveItem();
        player.method_31548().method_5448();
        player.method_5814(0.5, 64, 0.5);
        player.setYaw(0.0f);
        player.setPitch(0.0f);
        player.setHealth(player.getMaxHealth());
        // Turns off the pack that the visual test enables on the client.
        game.client.method_1520().disable("fa_player_addon");
        GunVisualState.clear(player);
        GunClientHelper.resetGunVisualState();
        Config.resetToDefaults();
        game.tick(Config.carbineFireCooldown + 1);
    }

    private static String id(String path) {
        // Sounds and particles are recorded as strings, so this returns a plain "pulverizer:"
        // string, not an identifier.
        return "pulverizer:" + path;
    }

    /** Stands the player at (x, 64, z) looking along +x. */
    private void standLookingEast(double x, double z) {
        player.method_5814(x, 64, z);
        player.setYaw(-90.0f);
        player.setPitch(0.0f);
    }

    private Zombie zombieAt(double x, double y, double z) {
        Zombie zombie = class_1308.spawnMob(class_1299.ZOMBIE, world, x, y, z, 1.0f);
        spawned.add(zombie);
        return zombie;
    }

    private void place(class_2338 pos, class_2680 state) {
        world.method_8501(pos, state);
        placed.add(pos);
    }

    private static class_1799 gun(class_1792 item, int ammo) {
        class_1799 stack = new class_1799(item);
        if (ammo > 0) {
            GunItem.setAmmo(stack, ammo);
        }
        return stack;
    }

    private int count(class_1792 item) {
        int total = 0;
        // Sums the counts of every inventory slot holding the item, so rounds split across stacks
        // still add up.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                total += stack.method_7947();
            }
        }
        return total;
    }

    private <T extends class_1297> List<T> newEntities(Class<T> type, List<class_1297> before) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : world.getEntities()) {
            // Keeps only entities of the given type that were not in the snapshot taken before the
            // action.
            if (type.isInstance(entity) && !before.contains(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    private List<String> since(List<String> list, int from) {
        // A copy, so later additions to the recorded list do not change what the test checks.
        return new ArrayList<>(list.subList(from, list.size()));
    }

    @Test
    void usingAnEmptyRevolverLoadsOneRoundPerStageUntilFullAndFailsWithoutRounds() {
        standLookingEast(2000.5, 2010.5);
        player.method_6122(MAIN, gun(PulverizerMod.REVOLVER_ITEM, 0));
        player.method_31548().method_5447(5, new class_1799(PulverizerMod.STEEL_ROUND, 10));
        int sounds = world.playedSounds.size();
        // Ticks per loaded round.
        int stage = Config.revolverReloadTime;
        int max = Config.gunMaxAmmo;

        assertTrue(player.interactItem(MAIN).method_23665());
        assertTrue(player.method_6115());
        // After exactly stage ticks nothing is loaded yet; the first round lands on tick stage +
        // 1. With stage 10 that would be tick 11.
        game.tick(stage);
        assertEquals(0, GunItem.getAmmo(player.method_6047()));
        game.tick(1);
        assertEquals(1, GunItem.getAmmo(player.method_6047()));
        // Loading that round took one of the 10 rounds from the inventory.
        assertEquals(9, count(PulverizerMod.STEEL_ROUND));

        // stage * (max - 1) more ticks load the rest, and the gun then stops being used by itself.
        game.tick(stage * (max - 1));
        assertEquals(max, GunItem.getAmmo(player.method_6047()));
        assertEquals(10 - max, count(PulverizerMod.STEEL_ROUND));
        assertFalse(player.method_6115());
        List<String> played = since(world.playedSounds, sounds);
        // gun_load_0 plays once per round, gun_load_1 for all rounds but one, and gun_load_2
        // exactly once.
        assertEquals(max, Collections.frequency(played, id("gun_load_0")));
        assertEquals(max - 1, Collections.frequency(played, id("gun_load_1")));
        assertEquals(1, Collections.frequency(played, id("gun_load_2")));

        // No rounds and not in creative: the use fails and nothing loads.
        player.method_31548().method_5448();
        player.method_6122(MAIN, gun(PulverizerMod.REVOLVER_ITEM, 0));
        // With no rounds left and the player not in creative, interactItem does not succeed and no
        // use starts.
        assertFalse(player.interactItem(MAIN).method_23665());
        assertFalse(player.method_6115());
        game.tick(stage + 1);
        assertEquals(0, GunItem.getAmmo(player.method_6047()));
    }

    @Test
    void revolverAndCarbineFireABulletThatHurtsTheZombieInItsPath() {
        // Each gun gets its own row, 5 blocks apart, so the second gun's zombie is clear of the
        // first one's shot.
        double z = 2020.5;
        for (class_1792 item : new class_1792[] {PulverizerMod.REVOLVER_ITEM, PulverizerMod.REVOLVER_CARBINE_ITEM}) {
            GunItem gun = (GunItem) item;
            player.method_31548().method_5448();
            standLookingEast(2000.5, z);
            // Feet one block up, so the eye line crosses the body, below the head box.
            Zombie zombie = zombieAt(2010.5, 65, z);
            player.method_6122(MAIN, gun(item, 3));
            List<class_1297> before = new ArrayList<>(world.getEntities());
            int sounds = world.playedSounds.size();
            int particles = world.spawnedParticles.size();

            assertTrue(player.interactItem(MAIN).method_23665(), gun.toString());
            List<BulletEntity> bullets = newEntities(BulletEntity.class, before);
            assertEquals(1, bullets.size());
            class_243 velocity = bullets.get(0).method_18798();
            // Yaw -90, pitch 0 and zero spread give a velocity purely along +x, equal to
            // bulletSpeed divided by 20 per tick.
            assertEquals(gun.bulletSpeed() / 20.0f, velocity.field_1352, 1e-4);
            assertEquals(0.0, velocity.field_1351, 1e-6);
            assertEquals(0.0, velocity.field_1350, 1e-6);
            game.tick(1);
            // The zombie starts at 20 health, and one tick is enough for the bullet to reach it 10
            // blocks away.
            assertEquals(20.0f - gun.bulletDamage(), zombie.getHealth(), 1e-4);

            class_1799 held = player.method_6047();
            // One shot costs one round, one point of durability, adds one casing to the inventory
            // and puts the item on cooldown.
            assertEquals(2, GunItem.getAmmo(held));
            assertEquals(1, held.method_7919());
            assertEquals(1, count(PulverizerMod.STEEL_CASING));
            assertTrue(player.method_7357().method_7904(item));
            List<String> played = since(world.playedSounds, sounds);
            assertTrue(played.contains(gun.fireSound().getId().toString()));
            assertTrue(played.contains(gun.distantFireSound().getId().toString()));
            assertTrue(since(world.spawnedParticles, particles).contains(id("muzzle_flash")));
            z += 5;
        }

        // A gun that breaks in the off hand is charged to the off hand's slot.
        game.tick(Config.revolverFireCooldown + 1);
        player.method_31548().method_5448();
        class_1799 worn = gun(PulverizerMod.REVOLVER_ITEM, 1);
        // Damage is set to one below the maximum, so this single shot breaks the gun.
        worn.method_7974(worn.method_7936() - 1);
        player.method_6122(OFF, worn);
        int broken = player.brokenSlots.size();
        assertTrue(player.interactItem(OFF).method_23665());
        assertTrue(player.method_6079().method_7960());
        assertEquals(List.of(class_1304.field_6171), player.brokenSlots.subList(broken, player.brokenSlots.size()));
    }

    @Test
    void headshotsAreMultipliedAndBulletsShatterTaggedGlassOnly() {
        // With revolverDamage 4, for instance, a headshot at 1.5 would deal 6.
        Config.headshotMultiplier = 1.5f;
        standLookingEast(2000.5, 2040.5);
        // Feet on the ground: the eye line crosses the zombie's head box.
        Zombie zombie = zombieAt(2010.5, 64, 2040.5);
        player.method_6122(MAIN, gun(PulverizerMod.REVOLVER_ITEM, 3));
        player.interactItem(MAIN);
        game.tick(1);
        assertEquals(20.0f - Config.revolverDamage * 1.5f, zombie.getHealth(), 1e-4);

        class_2338 target = new class_2338(2005, 65, 2050);
        standLookingEast(2000.5, 2050.5);
        // Glass is tried first and then cobblestone at the same spot, waiting out the cooldown
        // before each shot.
        for (class_2248 block : new class_2248[] {class_2246.GLASS, class_2246.COBBLESTONE}) {
            place(target, block.method_9564());
            game.tick(Config.revolverFireCooldown + 1);
            assertTrue(player.interactItem(MAIN).method_23665());
            game.tick(2);
            boolean shatters = block == class_2246.GLASS;
            // method_26215 is true only when the shot turned the block to air, which must happen
            // for glass alone.
            assertEquals(shatters, world.method_8320(target).method_26215(), block.toString());
        }
    }

    @Test
    void poweredDispenserFiresASteelRoundOutOfItsFace() {
        class_2338 at = new class_2338(2100, 65, 2100);
        // The dispenser faces class_2350.field_11034, which the checks below show fires along +x
        // toward the zombie.
        place(at, class_2246.DISPENSER.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034));
        class_2601 dispenser = (class_2601) world.method_8321(at);
        dispenser.method_5447(0, new class_1799(PulverizerMod.STEEL_ROUND, 3));
        Zombie zombie = zombieAt(2102.5, 65, 2100.5);
        List<class_1297> before = new ArrayList<>(world.getEntities());

        ((class_2315) class_2246.DISPENSER).dispense(world, at);

        List<BulletEntity> bullets = newEntities(BulletEntity.class, before);
        assertEquals(1, bullets.size());
        BulletEntity bullet = bullets.get(0);
        // The block spans x 2100 to 2101, so the bullet starts 0.1 past its face, moving faster
        // than 10 per tick.
        assertEquals(2101.1, bullet.method_23317(), 1e-6);
        assertTrue(bullet.method_18798().field_1352 > 10.0);
        // One of the 3 rounds has been used.
        assertEquals(2, dispenser.method_5438(0).method_7947());
        game.tick(1);
        assertEquals(20.0f - Config.revolverDamage, zombie.getHealth(), 1e-4);
    }

    @Test
    void thrownGrenadeBouncesThenExplodesOnItsFuseAndHurtsAZombieBesideIt() {
        standLookingEast(2150.5, 2150.5);
        player.method_6122(MAIN, new class_1799(PulverizerMod.GRENADE_ITEM, 4));
        // The item-use stat is read before the throw, so the test can check that it rose by one.
        var usedStat = class_3468.field_15372.method_14956(PulverizerMod.GRENADE_ITEM);
        int used = player.getStat(usedStat);
        List<class_1297> before = new ArrayList<>(world.getEntities());
        int sounds = world.playedSounds.size();

        assertTrue(player.interactItem(MAIN).method_23665());
        assertFalse(player.field_6252, "the server does not swing the thrower's hand again");
        assertEquals(3, player.method_6047().method_7947());
        assertEquals(used + 1, player.getStat(usedStat));
        List<GrenadeEntity> grenades = newEntities(GrenadeEntity.class, before);
        assertEquals(1, grenades.size());
        GrenadeEntity grenade = grenades.get(0);
        assertEquals(PulverizerMod.GRENADE_ITEM, grenade.getStack().method_7909());
        assertTrue(since(world.playedSounds, sounds).contains("minecraft:entity.snowball.throw"));
        // The speed of the grenade, within 0.1 of grenadeThrowSpeed, and mostly along +x.
        assertEquals(Config.grenadeThrowSpeed, grenade.method_18798().method_1033(), 0.1);
        assertTrue(grenade.method_18798().field_1352 > 1.0);

        int fuse = Config.grenadeFuseTicks;
        game.tick(fuse - 20);
        // The grenade's age counts the ticks since it was thrown, one per tick.
        assertEquals(fuse - 20, grenade.field_6012);
        assertFalse(grenade.isRemoved());
        assertTrue(since(world.playedSounds, sounds).contains("minecraft:block.stone.hit"), "bounced off the ground");
        assertTrue(grenade.method_23318() >= 64.0, "stays above the ground it bounced off");
        assertTrue(grenade.method_23317() > 2155.0);

        // A fresh zombie is placed 1.5 blocks to the side of where the grenade came to rest.
        Zombie zombie = zombieAt(grenade.method_23317(), 64, grenade.method_23321() + 1.5);
        // At fuse - 1 ticks the grenade is still there and the zombie untouched; it explodes on
        // the very tick its age reaches the fuse.
        game.tick(19);
        assertFalse(grenade.isRemoved());
        assertEquals(20.0f, zombie.getHealth());
        game.tick(1);
        assertTrue(grenade.isRemoved());
        assertTrue(zombie.getHealth() < 20.0f);
        assertTrue(since(world.playedSounds, sounds).contains("minecraft:entity.generic.explode"));
    }

    @Test
    void shotVisualsGoAsRecoilToFreshAnimationsViewersAndAsSwingToOthers() {
        // Two extra server players 5 blocks apart, with shooter as the one firing and plainViewer
        // as a client without the add-on.
        class_3222 shooter = new class_3222(game.server, world);
        shooter.method_5814(2180.5, 64, 2180.5);
        class_3222 plainViewer = new class_3222(game.server, world);
        plainViewer.method_5814(2185.5, 64, 2180.5);
        spawned.add(shooter);
        spawned.add(plainViewer);
        game.server.addPlayer(shooter);
        game.server.addPlayer(plainViewer);

        // The game's client (whose server player is `player`) reports the add-on through gun_visual_mode.
        game.client.method_1520().enable(new class_3288("fa_player_addon",
                class_2561.method_43470("Fresh Animations Player Add-on"), class_2561.method_43470("")));
        // The client's visual state as on joining: the pack is scanned on the first check.
        GunClientHelper.resetGunVisualState();
        // One tick for the client's report to reach the server.
        game.tick(1);
        assertTrue(GunVisualState.isFreshAnimationsPlayerActive(player));

        shooter.method_6122(MAIN, gun(PulverizerMod.REVOLVER_ITEM, 3));
        // Only packets sent to the add-on client after this point are searched.
        int faSent = player.field_13987.sentPackets.size();
        assertTrue(shooter.interactItem(MAIN).method_23665());
        assertTrue(GunClientHelper.hasEntityGunVisualKick(shooter, MAIN));
        // The add-on client gets no swing from the shot, while the client shows the kick on the
        // shooter; the other viewer does get the swing.
        assertFalse(swingSent(player, shooter, faSent));
        assertTrue(swingSent(plainViewer, shooter, 0));

        // The shooter's own swing packet within 8 ticks is dropped once; the next one goes through.
        game.tick(8);
        int plainSent = plainViewer.field_13987.sentPackets.size();
        shooter.field_13987.method_12052(new class_2879(MAIN));
        // The dropped packet did not make the server swing the shooter's hand either.
        assertFalse(shooter.field_6252);
        assertFalse(swingSent(plainViewer, shooter, plainSent));
        shooter.field_13987.method_12052(new class_2879(MAIN));
        assertTrue(swingSent(plainViewer, shooter, plainSent));

        // After the window the swing is not dropped.
        game.tick(6);
        assertTrue(shooter.interactItem(MAIN).method_23665());
        game.tick(9);
        plainSent = plainViewer.field_13987.sentPackets.size();
        shooter.field_13987.method_12052(new class_2879(MAIN));
        assertTrue(swingSent(plainViewer, shooter, plainSent));
    }

    private static boolean swingSent(class_3222 viewer, class_3222 shooter, int from) {
        List<Object> sent = viewer.field_13987.sentPackets;
        for (Object packet : sent.subList(from, sent.size())) {
            // A swing counts only when it names the shooter's entity id and animation 0.
            if (packet instanceof class_2616 swing && swing.getEntityId() == shooter.method_5628() && swing.getAnimationId() == 0) {
                return true;
            }
        }
        return false;
    }
}
