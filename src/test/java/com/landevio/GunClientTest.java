/*
 * Exercises the client half of the guns through one started Game per test. Each test puts stacks
 * in the server player's hands and ticks once so the client player mirrors them, then either
 * presses the use key or calls a renderer or model directly. It reads back the results as model
 * predicates, recorded item draws, arm angles, particles or the crosshair flag. The use key, the
 * GunInputState prevent-firing flag, the GunClientHelper visual state, Config and
 * State.crosshairShown are shared between tests, so tearDown puts every one of them back.
 */
package com.landevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landevio.client.GunClientHelper;
import com.landevio.client.MuzzleFlashParticle;
import com.landevio.entity.BulletEntity;
import com.landevio.entity.GrenadeEntity;
import com.landevio.item.GunItem;
import com.landevio.network.GunRecoilS2CPacket;

import java.util.List;
import java.util.Map;

import mod.crend.autohud.component.State;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1604;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_575;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_918;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The client side of guns: input mixins, model predicates, first-person and entity rendering, poses (region x, z 2000..2200). */
class GunClientTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1268 OFF = class_1268.field_5810;
    /**
     * Expected angle of an aimed arm part; the arm checks compare against it with a 1e-5
     * tolerance.
     */
    private static final float HALF_PI = (float) (Math.PI / 2);

    private Game game;
    private class_3218 world;
    private class_3222 player;
    private class_746 clientPlayer;
    private class_304 useKey;

    @BeforeEach
    void setUp() {
        game = Game.start();
        world = game.world;
        player = game.player;
        // The client's own copy of the player: predicates and arm poses are read from it, never
        // from the server player.
        clientPlayer = game.client.field_1724;
        // Pressing this key goes through the client input path, unlike calling interactItem on the
        // server player.
        useKey = game.client.field_1690.field_1904;
        // Looking down the +x row, so shots land in the ground close by.
        player.method_5814(2000.5, 64, 2100.5);
        player.setYaw(-90.0f);
        player.setPitch(60.0f);
    }

    @AfterEach
    void tearDown() {
        // Released first, so none of the ticks below can fire another shot.
        useKey.setPressed(false);
        player.clearActiveItem();
        player.method_31548().method_5448();
        // Lets a cooldown up to carbineFireCooldown ticks long run out before the next test
        // starts.
        game.tick(Config.carbineFireCooldown + 1);
        // Bullets and grenades that tests leave in the world are discarded here.
        for (var entity : world.getEntities()) {
            if (entity instanceof BulletEntity || entity instanceof GrenadeEntity) {
                entity.method_31472();
            }
        }
        player.method_5814(0.5, 64, 0.5);
        player.setYaw(0.0f);
        player.setPitch(0.0f);
        // The crosshair test sets this to false, so it is restored here.
        State.crosshairShown = true;
        GunInputState.setPreventFiring(false);
        GunClientHelper.resetGunVisualState();
        Config.resetToDefaults();
        // One last tick so the client mirrors the emptied hands and the reset position.
        game.tick(1);
    }

    private static class_1799 gun(class_1792 item, int ammo) {
        class_1799 stack = new class_1799(item);
        // With ammo 0, setAmmo is never called and the stack stays as built; the tests expect such
        // a stack to read as empty.
        if (ammo > 0) {
            GunItem.setAmmo(stack, ammo);
        }
        return stack;
    }

    /** Puts the stacks in the server player's hands and lets the client twin take them. */
    private void holdAndSync(class_1799 main, class_1799 off) {
        player.method_6122(MAIN, main);
        player.method_6122(OFF, off);
        // One tick is all the tests wait before they read clientPlayer.
        game.tick(1);
    }

    private Map<class_2960, Float> predicates(class_1799 stack, class_1309 holder) {
        // Asks the client's item renderer for the model of the stack as held by holder in the
        // client world, with seed 0, then casts it to read the predicate map.
        class_918.Model model = (class_918.Model) game.client.method_1480().method_4019(stack, game.client.field_1687, holder, 0);
        return model.predicates();
    }

    private static class_2960 id(String path) {
        // Predicate ids and texture ids all live in the pulverizer namespace.
        return class_2960.method_60655("pulverizer", path);
    }

    @Test
    void modelPredicatesReadLoadedLoadingAndFiredForTheHeldGun() {
        // Main hand holds 2 rounds and the off hand none, so only the main gun reads loaded.
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 2), gun(PulverizerMod.REVOLVER_ITEM, 0));
        Map<class_2960, Float> main = predicates(clientPlayer.method_6047(), clientPlayer);
        // An exact map equality, so the gun exposes these three predicates and no others.
        assertEquals(Map.of(id("loaded"), 1f, id("loading"), 0f, id("fired"), 0f), main);
        assertEquals(0f, predicates(clientPlayer.method_6079(), clientPlayer).get(id("loaded")));

        // A press of use fires the main-hand gun: that hand's gun reads fired until the kick ends.
        useKey.setPressed(true);
        game.tick(1);
        useKey.setPressed(false);
        // Ammo goes from 2 to 1, which proves that the key press fired exactly one shot.
        assertEquals(1, GunItem.getAmmo(player.method_6047()));
        assertEquals(1f, predicates(clientPlayer.method_6047(), clientPlayer).get(id("fired")));
        assertEquals(0f, predicates(clientPlayer.method_6079(), clientPlayer).get(id("fired")));
        // After revolverFireCooldown ticks the fired predicate is back to 0, so it lasts as long
        // as the cooldown.
        game.tick(Config.revolverFireCooldown);
        assertEquals(0f, predicates(clientPlayer.method_6047(), clientPlayer).get(id("fired")));

        // Holding use on an empty gun with rounds: the gun in use reads loading, the other does not.
        player.method_31548().method_5448();
        player.method_31548().method_5447(5, new class_1799(PulverizerMod.STEEL_ROUND, 4));
        holdAndSync(gun(PulverizerMod.REVOLVER_CARBINE_ITEM, 0), gun(PulverizerMod.REVOLVER_ITEM, 0));
        useKey.setPressed(true);
        // Two ticks so that the server starts using the item and the client then reports it as in
        // use.
        game.tick(2);
        assertTrue(clientPlayer.method_6115());
        assertEquals(1f, predicates(clientPlayer.method_6047(), clientPlayer).get(id("loading")));
        assertEquals(0f, predicates(clientPlayer.method_6079(), clientPlayer).get(id("loading")));
    }

    @Test
    void holdingUseOnALoadedGunFiresOncePerPress() {
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 3), class_1799.field_8037);
        useKey.setPressed(true);
        // The key is held for four cooldowns, yet ammo only drops from 3 to 2, and the
        // prevent-firing flag is up.
        game.tick(4 * Config.revolverFireCooldown);
        assertEquals(2, GunItem.getAmmo(player.method_6047()));
        assertTrue(GunInputState.isPreventFiring());

        useKey.setPressed(false);
        // One tick with the key released lowers the flag, and the next press fires again, taking
        // ammo from 2 to 1.
        game.tick(1);
        assertFalse(GunInputState.isPreventFiring());
        useKey.setPressed(true);
        game.tick(1);
        assertEquals(1, GunItem.getAmmo(player.method_6047()));
    }

    @Test
    void clientStopsTheReloadOnceTheGunIsFullAndDoesNotFireWhileUseIsStillHeld() {
        // 10 rounds sit in slot 5 for the reload.
        player.method_31548().method_5447(5, new class_1799(PulverizerMod.STEEL_ROUND, 10));
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 0), class_1799.field_8037);
        useKey.setPressed(true);
        game.tick(2);
        assertTrue(clientPlayer.method_6115());

        // One reload stage per round for a full load, plus 2 ticks for the use to start; by then
        // both sides have stopped using the gun, and the held key has set the prevent-firing flag.
        game.tick(Config.revolverReloadTime * Config.gunMaxAmmo + 2);
        assertEquals(Config.gunMaxAmmo, GunItem.getAmmo(player.method_6047()));
        assertFalse(clientPlayer.method_6115());
        assertFalse(player.method_6115());
        assertTrue(GunInputState.isPreventFiring());
        // Ten more ticks with the key still down leave the ammo unchanged, so no shot followed the
        // reload.
        game.tick(10);
        assertEquals(Config.gunMaxAmmo, GunItem.getAmmo(player.method_6047()));
    }

    @Test
    void firstPersonRenderHandsAHeldGunToTheGunRendererAndOtherItemsToTheHost() {
        // The gun is in the main hand and plain rounds are in the off hand, so each renderer path
        // gets one stack.
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 2), new class_1799(PulverizerMod.STEEL_ROUND, 3));
        List<class_918.Render> renders = game.client.method_1480().renders;
        List<String> hostCalls = game.client.getHeldItemRenderer().calls;
        // Sizes are taken before the frame, so only this frame's entries are checked.
        int rendersBefore = renders.size();
        int callsBefore = hostCalls.size();

        // Tick delta 0, a fresh matrix stack and recording buffers, with the same packed light
        // value that all the render calls in these tests use.
        game.client.renderHands(0.0f, new class_4587(), new class_4597.Recording(), 0xF000F0);

        List<class_918.Render> drawn = renders.subList(rendersBefore, renders.size());
        // The frame records two item draws; the one whose item is a GunItem must use mode
        // class_811.field_4322 and sit at translation (0.15, -0.25, -0.35).
        assertEquals(2, drawn.size());
        class_918.Render gunDraw = drawn.stream().filter(r -> r.stack().method_7909() instanceof GunItem).findFirst().orElseThrow();
        assertEquals(class_811.field_4322, gunDraw.mode());
        Matrix4f m = gunDraw.matrix();
        // m30, m31 and m32 are the translation column of the JOML matrix.
        assertEquals(0.15f, m.m30(), 1e-5);
        assertEquals(-0.25f, m.m31(), 1e-5);
        assertEquals(-0.35f, m.m32(), 1e-5);
        List<String> calls = hostCalls.subList(callsBefore, hostCalls.size());
        // The host held-item renderer gets exactly one call, and that call is for the steel round.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).contains("pulverizer:steel_round"));

        // A shot through the use key: the cooldown the server starts kicks the gun back on the client's
        // next frames, and the gun is at rest again once the cooldown has run out.
        useKey.setPressed(true);
        game.tick(1);
        useKey.setPressed(false);
        assertEquals(1, GunItem.getAmmo(player.method_6047()));
        // After the shot the gun sits more than 0.05 toward positive z from its rest of -0.35.
        assertTrue(gunMatrix().m32() > -0.3f);
        game.tick(Config.revolverFireCooldown);
        // Once the cooldown has run out the gun is back at exactly its rest depth.
        assertEquals(-0.35f, gunMatrix().m32(), 1e-5);
    }

    /** Draws the first-person hands and returns where the gun was drawn. */
    private Matrix4f gunMatrix() {
        List<class_918.Render> renders = game.client.method_1480().renders;
        // Only draws added by this one frame are searched; orElseThrow fails the test if no gun
        // was drawn.
        int before = renders.size();
        game.client.renderHands(0.0f, new class_4587(), new class_4597.Recording(), 0xF000F0);
        return renders.subList(before, renders.size()).stream()
                .filter(r -> r.stack().method_7909() instanceof GunItem).findFirst().orElseThrow().matrix();
    }

    @Test
    void humanoidAndIllagerModelsRaiseTheArmsForAGun() {
        // A fresh model, not one from the renderer; method_2819 is called with all angles at 0, so
        // only the held item changes the pose.
        class_572<class_1309> humanoid = new class_572<>();
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 1), class_1799.field_8037);
        humanoid.method_2819(clientPlayer, 0, 0, 0, 0, 0);
        // One arm part is pitched to -π/2 and the other to 0.1 less steep.
        assertEquals(-HALF_PI, humanoid.field_3401.field_3654, 1e-5);
        assertEquals(-HALF_PI + 0.1f, humanoid.field_27433.field_3654, 1e-5);
        // An empty gun is not aimed: the arms keep their rest.
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 0), class_1799.field_8037);
        humanoid.method_2819(clientPlayer, 0, 0, 0, 0, 0);
        assertEquals(0.0f, humanoid.field_3401.field_3654);

        // A pillager of the client world, holding a gun: crossed arms hidden, the separate arms aim.
        class_1604 pillager = class_1299.PILLAGER.create(game.client.field_1687);
        pillager.method_6122(MAIN, gun(PulverizerMod.REVOLVER_CARBINE_ITEM, 0));
        class_575<class_1604> illager = new class_575<>();
        illager.method_2819(pillager, 0, 0, 0, 0, 0);
        // The crossed-arms part is hidden and the separate right arm is shown, aimed at -π/2.
        assertFalse(illager.getArms().field_3665);
        assertTrue(illager.getRightArm().field_3665);
        assertEquals(-HALF_PI, illager.getRightArm().field_3654, 1e-5);
        // With the hand emptied, the crossed arms come back and the right arm is hidden again.
        pillager.method_6122(MAIN, class_1799.field_8037);
        illager.method_2819(pillager, 0, 0, 0, 0, 0);
        assertTrue(illager.getArms().field_3665);
        assertFalse(illager.getRightArm().field_3665);
    }

    @Test
    void anotherShootersRecoilPacketMarksTheRecoilOrTheEmptyShotTail() {
        // The pillager only needs an entity id here; it is never added to the world.
        class_1604 pillager = class_1299.PILLAGER.create(game.client.field_1687);
        // With the second argument true the mark is read on MAIN; with the last argument true it
        // is an empty-shot tail and no recoil.
        ServerPlayNetworking.send(player, new GunRecoilS2CPacket(pillager.method_5628(), true, 4, true));
        assertTrue(GunClientHelper.getEntityEmptyShotTail(pillager, MAIN, 0.0f) > 0.0f);
        assertEquals(0.0f, GunClientHelper.getEntityShotRecoil(pillager, MAIN, 0.0f));
        // A packet with false in both flags gives a real recoil, read on the OFF hand.
        ServerPlayNetworking.send(player, new GunRecoilS2CPacket(pillager.method_5628(), false, 4, false));
        assertTrue(GunClientHelper.getEntityShotRecoil(pillager, OFF, 0.0f) > 0.0f);
    }

    @Test
    void bulletAndGrenadeRenderersDrawTheirTextures() {
        // The bullet has a null owner and is placed high in the air at y 90, so the tick below
        // does not land it on anything.
        BulletEntity bullet = new BulletEntity(world, null, 1.0f);
        bullet.method_5814(2010.5, 90, 2190.5);
        GrenadeEntity grenade = new GrenadeEntity(world, 2012.5, 90, 2190.5);
        world.method_8649(bullet);
        world.method_8649(grenade);
        game.tick(1);

        class_4597.Recording buffers = new class_4597.Recording();
        // renderEntity returns true when a renderer drew the entity; 4 vertices make a single
        // textured quad.
        assertTrue(game.client.renderEntity(bullet, 0.0f, new class_4587(), buffers, 0xF000F0));
        assertEquals(List.of(id("textures/entity/bullet.png")), buffers.textures());
        assertEquals(4, buffers.vertices.size());
        // After method_5639(1.0f) the same bullet draws with the fire texture instead.
        bullet.method_5639(1.0f);
        buffers = new class_4597.Recording();
        game.client.renderEntity(bullet, 0.0f, new class_4587(), buffers, 0xF000F0);
        assertEquals(List.of(id("textures/entity/bullet_fire.png")), buffers.textures());

        List<class_918.Render> renders = game.client.method_1480().renders;
        int before = renders.size();
        // The grenade is drawn through the item renderer exactly once, using the grenade_thrown
        // model.
        assertTrue(game.client.renderEntity(grenade, 0.0f, new class_4587(), new class_4597.Recording(), 0xF000F0));
        assertEquals(1, renders.size() - before);
        class_918.Model model = (class_918.Model) renders.get(before).model();
        assertEquals(id("grenade_thrown"), model.item());
    }

    @Test
    void muzzleFlashFactoryMakesAShortFullBrightFlash() {
        List<class_703> particles = game.client.field_1687.particles;
        int before = particles.size();
        // Count 4 with spreads of 0.02 and a speed of 0.004 gives four particles.
        game.client.field_1687.addParticlesFromServer(PulverizerMod.MUZZLE_FLASH_PARTICLE, 2010.5, 70, 2195.5, 4, 0.02, 0.02, 0.02, 0.004);
        assertEquals(4, particles.size() - before);
        class_703 flash = assertInstanceOf(MuzzleFlashParticle.class, particles.get(before));
        // The flash reports the same packed light value that the render calls in these tests pass,
        // whatever the light at its spot.
        assertEquals(0xF000F0, flash.getBrightness(0.0f));
        // Within 3 ticks the flash has died.
        game.tick(3);
        assertFalse(flash.isAlive());
    }

    @Test
    void autoHudShowsTheCrosshairWhileAGunOrGrenadeIsHeld() {
        // With the flag false, only the held-item rule can make shouldShowCrosshair true.
        State.crosshairShown = false;
        holdAndSync(gun(PulverizerMod.REVOLVER_ITEM, 0), class_1799.field_8037);
        assertTrue(State.shouldShowCrosshair());
        // A grenade in the off hand is enough, even with plain rounds in the main hand.
        holdAndSync(new class_1799(PulverizerMod.STEEL_ROUND), new class_1799(PulverizerMod.GRENADE_ITEM));
        assertTrue(State.shouldShowCrosshair());
        // Rounds alone do not count.
        holdAndSync(new class_1799(PulverizerMod.STEEL_ROUND), class_1799.field_8037);
        assertFalse(State.shouldShowCrosshair());
    }
}
