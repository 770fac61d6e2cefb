/*
 * Defines shared behaviour for gun items that keep their loaded round count in the stack's custom
 * data under the Ammo key, clamped to a configured maximum. Using a loaded gun fires one round. On
 * the server, fire() spends the round, spawns a BulletEntity along a spread-perturbed look vector,
 * and plays sounds and muzzle particles; on the client, only recoil and swing visuals run. Using
 * an empty gun starts a long held use, during which the per-tick handler adds one round every
 * reloadTime() ticks and takes one steel round from the inventory each time, unless the player's
 * field_7477 ability flag is set. Subclasses supply ballistics through the abstract getters, and
 * mobs fire through mobFire and refill through mobReload.
 */
package com.landevio.item;

import com.landevio.Config;
import com.landevio.GunVisualState;
import com.landevio.PulverizerMod;
import com.landevio.client.GunClientHelper;
import com.landevio.entity.BulletEntity;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Subclasses must implement the four abstract ballistics getters. The overridable defaults below
 * (8-tick cooldown, 20-tick reload stage, 192-block range, no drop reduction, revolver sounds)
 * apply unless replaced.
 */
public abstract class GunItem extends class_1792 implements FabricItem {
    /**
     * getAmmo and setAmmo both read and write this key, so renaming it would make existing stacks
     * read as empty.
     */
    public static final String AMMO_KEY = "Ammo";

    /**
     * The cap comes from Config rather than from the subclass, so every gun type holds the same
     * number of rounds.
     */
    public static int getMaxAmmo() {
        return Config.gunMaxAmmo;
    }

    public GunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Bullet spread in degrees. */
    public abstract float bulletSpread();

    /** Bullet speed in blocks/second. */
    public abstract float bulletSpeed();

    /** Bullet base damage. */
    public abstract float bulletDamage();

    public abstract boolean isTwoHanded();

    /** Ticks between shots (fire rate). */
    public int fireCooldown() { return 8; }

    /** Ticks per reload stage. */
    public int reloadTime() { return 20; }

    /** Bullet max range in blocks. Default = 192. */
    public float bulletMaxRange() { return 192.0f; }

    /** Drop reduction factor. */
    public float bulletDropReduction() { return 0.0f; }

    /** Sound played when firing (close range). */
    public class_3414 fireSound() { return PulverizerMod.REVOLVER_FIRE_SOUND; }

    /** Sound played when firing (distant). */
    public class_3414 distantFireSound() { return PulverizerMod.REVOLVER_FIRE_DISTANT_SOUND; }

    /**
     * A stack with no custom data at all reads as holding 0 rounds.
     */
    public static int getAmmo(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data != null) {
            return data.method_57461().method_10550(AMMO_KEY);
        }
        return 0;
    }

    /**
     * Clamps to the range 0 to getMaxAmmo() before writing; with a max of 6, a value of 9 stores 6
     * and -1 stores 0. It starts from the stack's current custom data tag when one exists, so
     * other keys in it stay, then writes the component back.
     */
    public static void setAmmo(class_1799 stack, int ammo) {
        class_9279 existing = stack.method_57824(class_9334.field_49628);
        class_2487 tag = existing != null ? existing.method_57461() : new class_2487();
        tag.method_10569(AMMO_KEY, Math.max(0, Math.min(getMaxAmmo(), ammo)));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static boolean isLoaded(class_1799 stack) {
        return getAmmo(stack) > 0;
    }

    /**
     * Both hands are checked, so a gun in either hand counts.
     */
    public static boolean isInHand(class_1309 entity) {
        return entity.method_6047().method_7909() instanceof GunItem
            || entity.method_6079().method_7909() instanceof GunItem;
    }

    // ========== Right-Click: Load + Fire ==========

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // A loaded gun fires on every use; only an empty gun goes on to the hold-to-load flow
        // below.
        if (isLoaded(stack)) {
            // Loaded → fire
            if (!world.field_9236) {
                // The server path does the ammo, bullet, sound and cooldown work. The visual
                // broadcast follows only when the player is a class_3222.
                fire((class_3218) world, player, stack, hand);
                if (player instanceof class_3222 serverPlayer) {
                    GunVisualState.broadcastGunShotVisuals(serverPlayer, hand, fireCooldown(), false);
                }
            } else {
                // The client never changes ammo here; it only records the stack and recoil timing
                // for this hand.
                GunClientHelper.setActiveStack(hand, stack);
                GunClientHelper.markShotRecoil(hand, fireCooldown());

                // When the helper reports its alternate player-animation mode, the vanilla swing
                // is suppressed for this hand instead of played, so the two don't overlap.
                if (GunClientHelper.isFreshAnimationsPlayerActive()) {
                    GunClientHelper.suppressNextLocalVanillaGunSwing(hand);
                } else {
                    player.method_6104(hand);
                }
            }
            return class_1271.method_22428(stack);
        }

        // Not loaded → try to start loading
        if (!player.method_31549().field_7477 && !hasAmmoInInventory(player)) {
            return class_1271.method_22431(stack);
        }
        // Starts the held use; the rounds are actually inserted in method_7852 while the use
        // continues.
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    // ========== Use Animation (Loading) ==========

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    /** Long use duration; loading stops itself once the gun is full or ammo runs out. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Because this value is so large, the elapsed time (72000 minus remainingUseTicks) counts
        // up from 0 without the use timing out. method_7852 ends the use through method_6075
        // instead.
        return 72000;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.field_9236) return;

        if (user instanceof class_1657 player) {
            // Elapsed ticks since the use began; for example, remainingUseTicks of 71980 gives 20.
            int usingTime = method_7881(stack, user) - remainingUseTicks;
            int currentAmmo = getAmmo(stack);
            // An already full gun plays the ready sound and stops the use before any loading.
            if (currentAmmo >= getMaxAmmo()) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    PulverizerMod.REVOLVER_READY_SOUND, class_3419.field_15248, 0.8F, 1.0F);
                player.method_6075();
                return;
            }

            int ticksPerStage = reloadTime();
            // This is a mid-stage cue: with reloadTime 20 it plays at ticks 10, 30, 50 and so on,
            // half a stage before each round goes in. reloadTime() must be positive because it is
            // used as a divisor here.
            if (usingTime > 0 && usingTime % ticksPerStage == ticksPerStage / 2) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    PulverizerMod.GUN_LOAD_0_SOUND, class_3419.field_15248, 0.8F, 1.0F);
            }

            // Each completed stage (ticks 20, 40, 60 with reloadTime 20) inserts one round.
            if (usingTime > 0 && usingTime % ticksPerStage == 0) {
                // The round is taken from the inventory before the count rises; if none is left,
                // loading stops with the gun only partly filled.
                if (!player.method_31549().field_7477 && !consumeAmmo(player)) {
                    player.method_6075();
                    return;
                }
                // currentAmmo was read earlier in this same tick, so each stage adds exactly one
                // round.
                setAmmo(stack, currentAmmo + 1);
                // Reading back the clamped count decides between the per-round sound and the final
                // sound, which also ends the use.
                if (getAmmo(stack) < getMaxAmmo()) {
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        PulverizerMod.GUN_LOAD_1_SOUND, class_3419.field_15248, 0.8F, 1.0F);
                } else {
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        PulverizerMod.GUN_LOAD_2_SOUND, class_3419.field_15248, 0.8F, 1.0F);
                    player.method_6075();
                }
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.field_9236) return;
        // Releasing early plays the ready sound only if the gun holds at least one round and the
        // use lasted at least one full stage, for example a release at tick 25 with reloadTime 20.
        if (getAmmo(stack) <= 0) return;

        int usingTime = method_7881(stack, user) - remainingUseTicks;
        if (usingTime >= reloadTime()) {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                PulverizerMod.REVOLVER_READY_SOUND, class_3419.field_15248, 0.8F, 1.0F);
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Returning the same stack means finishing the use neither consumes nor replaces the gun.
        return stack;
    }

    // ========== Item replacement check ==========

    /**
     * Returns true if the item type changed.
     * Returns false for normal changes (loading/firing) so the view-model
     * doesn't do a full equip animation.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand,
                                                   class_1799 oldStack, class_1799 newStack) {
        return oldStack.method_7909() != newStack.method_7909();
    }

    // ========== Fire logic (server) ==========

    public void fire(class_3218 world, class_1657 player, class_1799 stack, class_1268 hand) {
        int ammo = getAmmo(stack);
        // An empty stack spends nothing and spawns nothing.
        if (ammo <= 0) return;

        // One round is spent and a casing is handed back before the bullet is created.
        setAmmo(stack, ammo - 1);
        giveEmptyCasing(player);

        // Apply spread to look direction
        class_243 muzzleDirection = getPlayerLookDirection(player);
        // Spread changes only the bullet's path. The muzzle particles below still use the
        // unperturbed muzzleDirection, so they line up with the barrel.
        class_243 direction = addSpread(muzzleDirection, world.method_8409(), bulletSpread());
        // Converts blocks per second to blocks per tick at 20 ticks per second; a bulletSpeed of
        // 400 gives 20 per tick.
        float tickSpeed = bulletSpeed() / 20.0f;

        BulletEntity bullet = new BulletEntity(world, player, bulletDamage());
        bullet.setInitialSpeed(tickSpeed);
        bullet.setMaxRange(bulletMaxRange());
        bullet.setDropReduction(bulletDropReduction());
        // The direction is a unit vector, so the starting velocity's length equals tickSpeed.
        bullet.method_18800(direction.field_1352 * tickSpeed, direction.field_1351 * tickSpeed, direction.field_1350 * tickSpeed);
        world.method_8649(bullet);

        // Fire sound
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            fireSound(), class_3419.field_15248,
            1.5F, 0.9F + world.method_8409().method_43057() * 0.2f);
        // Distant sound (louder, further reach)
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            distantFireSound(), class_3419.field_15248,
            4.0F, 1.0F);

        // Muzzle effects
        class_243 barrelPos = getPlayerBarrelPos(player, hand, muzzleDirection);
        // Particles are placed from the barrel tip computed for the hand that fired.
        spawnMuzzleEffects(world, barrelPos, muzzleDirection);

        // Decrease durability
        stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);

        // Cooldown + stats (server-side)
        player.method_7357().method_7906(this, fireCooldown());
        // Records one use of this item in the player's statistics. The cooldown set on the line
        // above is keyed on the item, so every stack of this gun type waits fireCooldown() ticks.
        player.method_7259(class_3468.field_15372.method_14956(this));
    }

    /** Compute the offset from eye to muzzle position for smoke. */
    private static class_243 getSmokeOffset(class_1657 player, class_1268 hand) {
        // Hand-specific lateral offset
        class_1306 arm = (hand == class_1268.field_5808)
            ? player.method_6068() : player.method_6068().method_5928();
        // The main hand maps to the player's main arm and the off hand to the opposite arm, so the
        // offset follows the arm that actually holds the gun.
        boolean isRight = (arm == class_1306.field_6183);
        // Turning the yaw by plus or minus 90 degrees gives a horizontal vector toward the holding
        // side, using the same sine and cosine convention as getPlayerLookDirection.
        float sideYaw = player.method_36454() + (isRight ? 90f : -90f);
        double sd = Math.toRadians(sideYaw);
        class_243 side = new class_243(-Math.sin(sd), 0, Math.cos(sd));

        // Downward offset (look direction tilted down by 90 degrees)
        double pr = Math.toRadians(player.method_36455() + 90f);
        double yr = Math.toRadians(player.method_36454());
        // Adding 90 degrees to the pitch tilts the look vector to one perpendicular below it;
        // looking level (pitch 0) gives (0, -1, 0).
        class_243 down = new class_243(-Math.sin(yr) * Math.cos(pr), -Math.sin(pr), Math.cos(yr) * Math.cos(pr));

        // Combine lateral and downward offsets
        return side.method_1021(0.18).method_1019(down.method_1021(0.14));
    }

    /** Compute the world position of the gun barrel tip (accounting for eye height + hand offset). */
    private static class_243 getPlayerBarrelPos(class_1657 player, class_1268 hand, class_243 muzzleDirection) {
        // Starts at eye height, moves one block along the look direction, then adds 0.18 sideways
        // and 0.14 downward.
        class_243 playerPos = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
        class_243 barrelPos = playerPos.method_1019(muzzleDirection.method_1021(1.0));
        barrelPos = barrelPos.method_1019(getSmokeOffset(player, hand));
        return barrelPos;
    }

    /** Compute barrel position for mob firing (from mob's eye level). */
    private static class_243 getMobBarrelPos(class_1309 mob, class_243 muzzleDirection) {
        // Unlike the player version, this uses method_5791 for the side yaw, a fixed world-down
        // offset of 0.12, and 0.95 along the aim.
        class_243 mobPos = new class_243(mob.method_23317(), mob.method_23320(), mob.method_23321());
        // Right/left lateral offset
        boolean isRight = mob.method_6068() == class_1306.field_6183;
        float sideYaw = mob.method_5791() + (isRight ? 90f : -90f);
        double sd = Math.toRadians(sideYaw);
        class_243 side = new class_243(-Math.sin(sd), 0, Math.cos(sd)).method_1021(0.18);
        // Slight downward offset (barrel is below eye)
        class_243 down = new class_243(0, -0.12, 0);
        return mobPos.method_1019(muzzleDirection.method_1021(0.95f)).method_1019(side).method_1019(down);
    }

    private void spawnMuzzleEffects(class_3218 world, class_243 barrelPos, class_243 muzzleDirection) {
        // === Muzzle flash (at barrel tip) ===
        class_243 flashPos = barrelPos.method_1019(muzzleDirection.method_1021(0.1f));
        world.method_14199(PulverizerMod.MUZZLE_FLASH_PARTICLE,
            flashPos.field_1352, flashPos.field_1351, flashPos.field_1350,
            4, 0.02, 0.02, 0.02, 0.004);

        // Burst around the flash
        world.method_14199(class_2398.field_11240,
            flashPos.field_1352, flashPos.field_1351, flashPos.field_1350,
            20, 0.03, 0.03, 0.03, 0.012);

        // === Gunsmoke (expands forward) ===
        for (int i = 0; i < 10; i++) {
            // Raising a uniform value from 0 to 1 to the power 1.5 biases t toward 0, so more
            // smoke lands near 0.3 blocks out than near 1.0; a draw of 0.5 gives about 0.35.
            double t = Math.pow(world.method_8409().method_43057(), 1.5);
            // Each puff is placed between 0.3 and 1.0 blocks along the muzzle direction, depending
            // on t.
            class_243 particlePos = barrelPos.method_1019(muzzleDirection.method_1021(0.3 + t * 0.7));
            particlePos = particlePos.method_1019(
                new class_243(world.method_8409().method_43057() - 0.5,
                         world.method_8409().method_43057() - 0.5,
                         world.method_8409().method_43057() - 0.5).method_1021(0.08));
            // Puffs closer to the muzzle get larger values, 0.08 at t=0 falling to 0 at t=1.
            class_243 velocity = muzzleDirection.method_1021(0.08 * (1.0 - t));
            world.method_14199(class_2398.field_11203,
                particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                1, velocity.field_1352, velocity.field_1351, velocity.field_1350, 0);
        }

        // Spray particles at muzzle
        world.method_14199(class_2398.field_11251,
            barrelPos.field_1352, barrelPos.field_1351, barrelPos.field_1350,
            8, 0.03, 0.03, 0.03, 0.02);

        // Small residue at muzzle
        world.method_14199(class_2398.field_17430,
            barrelPos.field_1352, barrelPos.field_1351, barrelPos.field_1350,
            3, 0.02, 0.02, 0.02, 0.005);
    }

    // ========== Mob firing ==========

    public void mobFire(class_3218 world, class_1309 mob, class_1309 target) {
        // Mobs get more spread than players.
        mobFireWithSpread(world, mob, target, bulletSpread() + 4.0f);
    }

    /** Mob fire with custom spread (degrees). */
    public void mobFireWithSpread(class_3218 world, class_1309 mob, class_1309 target, float spread) {
        // Mobs always fire from the main hand, so only a loaded gun in that hand shoots.
        class_1799 stack = mob.method_6047();
        int ammo = getAmmo(stack);
        if (ammo <= 0) return;

        // Unlike fire(), this gives no casing and applies no cooldown, durability loss or
        // statistic.
        setAmmo(stack, ammo - 1);

        // Aims from the mob toward the target instead of along the mob's facing. Spread is then
        // added on top of that aim.
        class_243 muzzleDirection = aimAt(mob, target);
        class_243 direction = addSpread(muzzleDirection, world.method_8409(), spread);
        float tickSpeed = bulletSpeed() / 20.0f;

        // Damage is scaled by the config multiplier; a base of 10 with 0.5 gives 5.
        BulletEntity bullet = new BulletEntity(world, mob, bulletDamage() * Config.mobDamageMultiplier);
        bullet.setInitialSpeed(tickSpeed);
        bullet.setMaxRange(bulletMaxRange());
        bullet.setDropReduction(bulletDropReduction());
        bullet.method_18800(direction.field_1352 * tickSpeed, direction.field_1351 * tickSpeed, direction.field_1350 * tickSpeed);
        world.method_8649(bullet);

        mob.method_6104(class_1268.field_5808);

        // Muzzle effects from mob barrel position
        class_243 barrelPos = getMobBarrelPos(mob, muzzleDirection);
        // The barrel position here uses the mob offsets rather than the player hand offsets.
        spawnMuzzleEffects(world, barrelPos, muzzleDirection);

        // Fire sound
        world.method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
            fireSound(), class_3419.field_15251,
            1.5F, 0.9F + world.method_8409().method_43057() * 0.2f);
        world.method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
            distantFireSound(), class_3419.field_15251,
            4.0F, 1.0F);
    }

    /** Mob reload — restores ammo to max. */
    public static void mobReload(class_1309 mob) {
        // Refills straight to the configured maximum at no inventory cost. Anything other than a
        // gun in the main hand is left alone.
        class_1799 stack = mob.method_6047();
        if (stack.method_7909() instanceof GunItem) {
            setAmmo(stack, getMaxAmmo());
        }
    }

    // ========== Shared Aiming Utilities ==========

    /** Get the player's look direction as a unit vector. */
    private static class_243 getPlayerLookDirection(class_1657 player) {
        float pitch = player.method_36455();
        float yaw = player.method_36454();
        double pr = Math.toRadians(pitch);
        double yr = Math.toRadians(yaw);
        // Yaw 0 with pitch 0 gives (0, 0, 1), and pitch 90 gives (0, -1, 0), so a positive pitch
        // looks down.
        return new class_243(
            -Math.sin(yr) * Math.cos(pr),
            -Math.sin(pr),
            Math.cos(yr) * Math.cos(pr)
        ).method_1029();
    }

    /** Calculate aim direction from shooter's eyes toward target's eyes (unit vector). */
    public static class_243 aimAt(class_1309 shooter, class_1309 target) {
        // Both vertical coordinates come from method_23320. The difference is normalized so
        // callers can scale it by speed.
        return new class_243(
            target.method_23317() - shooter.method_23317(),
            target.method_23320() - shooter.method_23320(),
            target.method_23321() - shooter.method_23321()
        ).method_1029();
    }

    /**
     * Add natural spread using normal distribution (Gaussian).
     * sigma = spreadDegrees — 68% of shots within ±spreadDegrees of center,
     * clamped to ±4σ to prevent extreme outliers.
     */
    public static class_243 addSpread(class_243 direction, class_5819 random, float spreadDegrees) {
        // A spread of zero or less returns the direction unchanged.
        if (spreadDegrees <= 0) return direction;
        float spreadRad = (float) Math.toRadians(spreadDegrees);

        // Normal distribution: |N(0,1)| gives half-normal, clamp to ±4σ
        float gaussian = Math.min(4.0f, Math.abs((float) random.method_43059()));
        float error = spreadRad * gaussian;
        // A uniform angle around the aim picks which way the error leans.
        float angle = (float) (Math.PI * 2 * random.method_43057());

        // Build perpendicular basis
        class_243 up = Math.abs(direction.field_1351) < 0.99 ? new class_243(0, 1, 0) : new class_243(1, 0, 0);
        // right and realUp form a unit pair perpendicular to the direction.
        class_243 right = direction.method_1036(up).method_1029();
        class_243 realUp = right.method_1036(direction).method_1029();

        double sinErr = Math.sin(error);
        double cosErr = Math.cos(error);

        // Tilts the direction by error toward angle. For a unit input the result stays unit
        // length, and an error of 0 returns the direction itself.
        return direction.method_1021(cosErr)
            .method_1019(right.method_1021(sinErr * Math.cos(angle)))
            .method_1019(realUp.method_1021(sinErr * Math.sin(angle)));
    }

    // ========== Helpers ==========

    private static void giveEmptyCasing(class_1657 player) {
        // Players with the field_7477 ability flag get no casing.
        if (player.method_31549().field_7477) return;
        class_1799 casing = new class_1799(PulverizerMod.STEEL_CASING);
        // If the inventory doesn't accept the casing, it is dropped instead.
        if (!player.method_7270(casing)) {
            player.method_7328(casing, false);
        }
    }

    private boolean hasAmmoInInventory(class_1657 player) {
        // Only the presence of at least one STEEL_ROUND matters, not how many there are.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(PulverizerMod.STEEL_ROUND)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes one round from the first slot that holds any, or returns false and changes nothing
     * when none is found.
     */
    private boolean consumeAmmo(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(PulverizerMod.STEEL_ROUND)) {
                stack.method_7934(1);
                if (stack.method_7960()) {
                    // Once the stack reaches zero, the slot is set to the empty-stack constant.
                    player.method_31548().method_5447(i, class_1799.field_8037);
                }
                return true;
            }
        }
        return false;
    }
}
