/*
 * Moves a projectile with its own ray tests each tick. The tick casts a ray one velocity step
 * ahead, cuts it at the first block, then searches that shortened segment for entities and keeps
 * the nearest. On the server it plays fly-by sounds to players it passes, runs the entity or block
 * hit handler, and spawns trail particles; on the client a hit discards the entity. Drag and
 * gravity then update the velocity and the entity moves to the end point, adding to
 * distanceTravelled, which ends its life together with tickCounter. findEntityHit also sets the
 * headshot flag that the entity hit handler reads.
 */
package com.landevio.entity;

import com.landevio.Config;
import com.landevio.PulverizerMod;

import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Custom bullet entity with continuous raycasting for reliable collision detection.
 *
 * A fly-by sound is played to nearby players the bullet passes during a tick, with its
 * volume scaled by the bullet's current kinetic energy relative to its launch energy.
 */
public class BulletEntity extends class_1676 {

    /**
     * Damage before multipliers; the constructor argument and saved data replace this default.
     */
    private float bulletDamage    = 12.0f;
    private float initialSpeed    = 7.0f;  // max speed provided at launch
    /**
     * Checked before moving, so the last step can overshoot this distance by up to one tick of
     * travel.
     */
    private float maxRange        = 192.0f;
    /**
     * Fraction of GRAVITY removed each tick: 0 gives full drop, 1 none.
     */
    private float dropReduction   = 0.0f;

    /**
     * Incremented at the start of each tick; a server hit sets it to LIFETIME so the next tick
     * exceeds it and removes the bullet.
     */
    private short tickCounter        = 0;
    private float distanceTravelled  = 0.0f;
    /**
     * Written only when findEntityHit finds a nearer entity hit, and read by the entity hit
     * handler.
     */
    private boolean headshot         = false;

    private static final short  LIFETIME  = 100;   // 5 s — range limit enforced via distance check
    /**
     * Velocity is multiplied by this each tick, so without gravity the speed after n ticks is
     * 0.99^n of launch, about 37% after 100 ticks.
     */
    private static final double AIR_DRAG  = 0.99;
    /**
     * Subtracted from the vertical velocity each tick, scaled by 1 − dropReduction.
     */
    private static final double GRAVITY   = 0.05;

    /**
     * Block tag; blocks in it are removed when the bullet hits them.
     */
    private static final class_6862<class_2248> BULLET_SHATTERS_GLASS = class_6862.method_40092(
        class_7924.field_41254,
        class_2960.method_60655("pulverizer", "bullet_shatters_glass")
    );

    /**
     * Entity type tag; only types in it can score a headshot.
     */
    private static final class_6862<class_1299<?>> HEADSHOTABLE = class_6862.method_40092(
        class_7924.field_41266,
        class_2960.method_60655("pulverizer", "headshotable")
    );

    /**
     * Leaves every field at its default until saved data is read.
     */
    public BulletEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * With an owner, the bullet starts at the owner's coordinates; without one, the caller must
     * position it.
     */
    public BulletEntity(class_1937 world, class_1309 owner, float damage) {
        super(PulverizerMod.BULLET_ENTITY_TYPE, world);
        this.method_7432(owner);
        this.bulletDamage = damage;
        if (owner != null) {
            this.method_5814(owner.method_23317(), owner.method_23320(), owner.method_23321());
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // no synced data
    }

    @Override
    public void method_5773() {
        // The removal check runs first, so a bullet past its range or lifetime does no ray test,
        // damage or movement this tick.
        if (++this.tickCounter > LIFETIME || this.distanceTravelled > this.maxRange) {
            this.method_31472();
            return;
        }

        // Stores the current coordinates as the previous ones before moving; findEntityHit reads
        // the same fields on other entities to test their previous box.
        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();

        class_1937 world = this.method_37908();
        class_243 velocity   = this.method_18798();
        class_243 startPos   = this.method_19538();
        // The ray covers one tick of travel, from the current position to position plus velocity.
        class_243 targetPos  = startPos.method_1019(velocity);

        class_239 hitResult = world.method_17742(new class_3959(
            startPos, targetPos,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            this
        ));

        // On a block hit the path is cut at the hit point, so targetPos is where the bullet stops
        // this tick.
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            targetPos = hitResult.method_17784();
        }

        // The entity search stops at the block hit, so entities behind a wall are never hit.
        // ── Entity collision (sweep with small inflation to resist jitter) ─────
        class_3966 entityHitResult =
            this.findEntityHit(startPos, targetPos);
        // Any entity found lies before the block point, so it takes priority and becomes the new
        // stop point.
        if (entityHitResult != null) {
            hitResult = entityHitResult;
            targetPos = hitResult.method_17784();
        }

        // ── Fly-by sound for players the bullet passes this tick ─────────────
        if (!world.field_9236) {
            // Speed in blocks per tick, used both to normalise the direction and as this tick's
            // path length.
            double currentSpeed = velocity.method_1033();
            // Near-zero speed is skipped to avoid dividing by a tiny length.
            if (currentSpeed > 0.01) {
                class_243 direction = velocity.method_1021(1.0 / currentSpeed);
                // The fly-by volume is the energy fraction, 1.0 at launch speed, falling with the
                // square of speed.
                float  volume   = calculateEnergyFraction();

                // The bullet's box stretched over the whole velocity and grown 8 blocks each way,
                // so players up to about 8 blocks from the path are candidates.
                class_238 searchBox = this.method_5829()
                    .method_1012(velocity.field_1352, velocity.field_1351, velocity.field_1350)
                    .method_1014(8.0);
                // The owner is excluded from the search.
                for (class_1657 player : world.method_8390(
                        class_1657.class, searchBox,
                        p -> !p.equals(this.method_24921()))) {
                    class_243 toPlayer = new class_243(player.method_23317(), player.method_23320(), player.method_23321())
                        .method_1020(startPos);
                    // Projects the player's offset onto the unit direction, giving the distance
                    // along the path to the point nearest the player.
                    double forwardDistance = direction.method_1026(toPlayer);
                    // Only players whose nearest point lies within this tick's uncut travel hear
                    // it; e.g. at 10.5 blocks per tick a player 4 blocks ahead qualifies, while
                    // one 12 blocks ahead waits for a later tick.
                    if (forwardDistance > 0.0 && forwardDistance < currentSpeed) {
                        // The sound is placed at that nearest path point, not at the bullet, so it
                        // seems to pass the listener.
                        class_243 playbackPoint = startPos.method_1019(direction.method_1021(forwardDistance));
                        world.method_43128(
                            null,
                            playbackPoint.field_1352, playbackPoint.field_1351, playbackPoint.field_1350,
                            PulverizerMod.BULLET_FLY_BY_SOUND,
                            class_3419.field_15254,
                            volume,
                            0.92f + world.method_8409().method_43057() * 0.16f
                        );
                    }
                }
            }
        }

        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            if (!world.field_9236) {
                if (hitResult instanceof class_3966 ehr) {
                    this.method_7454(ehr);
                } else if (hitResult instanceof class_3965 bhr) {
                    this.method_24920(bhr);
                }
                // Removal waits for the next tick's lifetime check, so trail particles and
                // movement below still run for this tick.
                this.tickCounter = LIFETIME; // ensure removal
            } else {
                // Client side: always discard; block hits also spawn impact particles.
                if (hitResult.method_17783() == class_239.class_240.field_1332) {
                    class_243 hp = hitResult.method_17784();
                    for (int i = 0; i < 3; i++) {
                        world.method_8406(class_2398.field_11251,
                            hp.field_1352, hp.field_1351, hp.field_1350,
                            (0.01 * world.method_8409().method_43059()),
                            (0.01 * world.method_8409().method_43059()),
                            (0.01 * world.method_8409().method_43059()));
                    }
                }
                this.method_31472();
            }
        }

        // ── Trail particles along this tick's path (bubbles underwater) ───────
        if (!world.field_9236 && this.tickCounter > 0 && world instanceof class_3218 serverWorld) {
            // Trail samples follow the actual, possibly shortened, segment.
            double segmentLength = targetPos.method_1022(startPos);
            // One sample per block of path, at least one; e.g. a 10.5-block segment gives 11
            // samples.
            int steps = Math.max(1, (int) Math.ceil(segmentLength));
            for (int i = 0; i < steps; i++) {
                // The half-step offset puts samples mid-interval and never at either endpoint.
                double t = (i + 0.5) / steps;
                double px = startPos.field_1352 + (targetPos.field_1352 - startPos.field_1352) * t;
                double py = startPos.field_1351 + (targetPos.field_1351 - startPos.field_1351) * t;
                double pz = startPos.field_1350 + (targetPos.field_1350 - startPos.field_1350) * t;
                class_2338 particlePos = class_2338.method_49637(px, py, pz);
                // Water is judged per sample from the fluid at that block, so a path crossing the
                // surface switches particle type partway.
                boolean inWater = serverWorld.method_8316(particlePos).method_15767(class_3486.field_15517);
                // Underwater every sample gets three particles; in air only samples 0, 3, 6 and so
                // on get one.
                if (inWater) {
                    serverWorld.method_14199(class_2398.field_11247,
                        px, py, pz,
                        3, 0.035, 0.035, 0.035, 0.025);
                } else if (i % 3 == 0) {
                    serverWorld.method_14199(class_2398.field_11251,
                        px, py, pz,
                        1, 0, 0, 0, 0);
                }
            }
        }

        // ── Physics ───────────────────────────────────────────────────────────
        velocity = velocity.method_1021(AIR_DRAG);
        // Drag comes before gravity, both applied to the velocity read at the tick start; e.g.
        // 10.5 straight ahead becomes 10.395 forward and 0.05 down.
        double currentGravity = GRAVITY * (1.0 - this.dropReduction);
        this.method_18799(velocity.method_1023(0, currentGravity, 0));

        // The entity moves to the ray's end or hit point, not by its new velocity; the new
        // velocity drives the next tick.
        this.method_5814(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
        // Adds the actual segment length, which is shorter than the speed after a hit.
        this.distanceTravelled += targetPos.method_1022(startPos);
        this.method_5852();
    }

    // ── Entity collision ──────────────────────────────────────────────────────

    private class_3966 findEntityHit(class_243 startPos, class_243 endPos) {
        // The nearest hit is tracked by squared distance; resultEntity == null means none yet, so
        // the initial 0 never wins by itself.
        class_1297 resultEntity = null;
        class_243  resultPos    = null;
        double resultDist   = 0;

        // Broad-phase swept AABB (reliable for fast projectiles and misaligned boxes).
        class_238 searchBox = this.method_5829()
            .method_18804(this.method_18798())
            .method_1014(0.5);

        // Candidates come from the box swept by the velocity and grown by 0.5, filtered by the hit
        // predicate below.
        for (class_1297 entity : this.method_37908().method_8333(
                this, searchBox, this::method_26958)) {

            class_238 box = entity.method_5829();

            // Clips the segment against the entity's current box and yields the entry point, if
            // any.
            Optional<class_243> hit = box.method_992(startPos, endPos);
            if (hit.isEmpty()) {
                // On a miss, retries with the box moved back to the entity's previous position,
                // catching targets that moved across the path this tick.
                class_238 last = box.method_989(
                    entity.field_6014 - entity.method_23317(),
                    entity.field_6036 - entity.method_23318(),
                    entity.field_5969 - entity.method_23321()
                );
                hit = last.method_992(startPos, endPos);
            }

            if (hit.isPresent()) {
                // Squared distance is enough for comparing and avoids a square root.
                double dist = startPos.method_1025(hit.get());
                if (dist < resultDist || resultEntity == null) {
                    resultEntity = entity;
                    resultPos    = hit.get();
                    resultDist   = dist;
                    // Overwritten each time a nearer entity is found, so it ends up describing the
                    // chosen target; it is always tested against the current box, even when the
                    // hit came from the previous one.
                    this.headshot = checkHeadshot(entity, box, startPos, endPos);
                }
            }
        }
        return resultEntity != null
            ? new class_3966(resultEntity, resultPos)
            : null;
    }

    /**
     * Headshot if the same segment crosses the head region; e.g. a box 0.6 wide and 1.8 tall gives
     * a head region from 1.2 to 1.8 above its base.
     */
    private boolean checkHeadshot(class_1297 entity, class_238 box, class_243 startPos, class_243 endPos) {
        // Types outside the tag never count, whatever the geometry.
        if (!entity.method_5864().method_20210(HEADSHOTABLE)) return false;
        
        // Head region: a cube at the top of the box, sized by the box's average horizontal width.
        double averageWidth = (box.field_1320 - box.field_1323 + box.field_1324 - box.field_1321) / 2.0;
        class_238 headBox = new class_238(
            box.field_1323,
            box.field_1325 - averageWidth,
            box.field_1321,
            box.field_1320,
            box.field_1325,
            box.field_1324
        );
        return headBox.method_992(startPos, endPos).isPresent();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Below 5% of launch energy (about 22% of launch speed) there is no damage and no
        // particles, though the tick still removes the bullet.
        if (calculateEnergyFraction() < 0.05f) return; // Not enough energy to damage

        class_1297 target = entityHitResult.method_17782();
        class_1297 shooter = this.method_24921();
        
        float damageMult = 1.0f;
        // The PvP multiplier applies only when shooter and target are both players; the headshot
        // multiplier then stacks on it, e.g. 12 × 0.5 × 2 = 12.
        if (shooter instanceof class_1657 && target instanceof class_1657) {
            damageMult = Config.pvpDamageMultiplier;
        }
        if (headshot) {
            damageMult *= Config.headshotMultiplier;
        }

        // The source names the bullet, and the owner as attacker only when the owner is living.
        class_1282 source = this.method_48923().method_48800(this,
            shooter instanceof class_1309 le ? le : null);

        if (target instanceof class_1309 lt) {
            // Reset invulnerability frames so every hit deals damage
            lt.field_6008 = 0; 
            lt.method_5643(source, bulletDamage * damageMult);
            // A burning bullet also sets the target on fire.
            if (this.method_5809()) {
                lt.method_5639(5.0f);
            }
        }

        // Particles appear at the bullet's position, which has not yet moved to the hit point this
        // tick.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11251,
                this.method_23317(), this.method_23318(), this.method_23321(),
                5, 0.1, 0.1, 0.1, 0.02);
        }
    }

    // ── Block collision ───────────────────────────────────────────────────────

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_2338  pos   = blockHitResult.method_17777();
            class_2680 state = serverWorld.method_8320(pos);
            class_2498 soundGroup = state.method_26231();

            class_243 hp = blockHitResult.method_17784();

            // Impact sound — volume scales with the bullet's current energy.
            float energyFraction = calculateEnergyFraction();
            // Volume is (group volume + 1) × 0.6 × energy fraction, floored at 0.3; e.g. a group
            // volume of 1.0 gives 1.2 at launch and drops to the 0.3 floor at 13% energy.
            float baseVolume     = Math.max(0.3f, (soundGroup.method_10597() + 1.0f) * 0.6f * energyFraction);
            // The group's pitch times a random factor in 0.9–1.1.
            float pitch          = soundGroup.method_10599() * (0.9f + serverWorld.field_9229.method_43057() * 0.2f);

            serverWorld.method_43128(null,
                hp.field_1352, hp.field_1351, hp.field_1350,
                soundGroup.method_10596(),
                class_3419.field_15245,
                baseVolume, pitch);

            // Impact particles
            serverWorld.method_14199(class_2398.field_11251,
                hp.field_1352, hp.field_1351, hp.field_1350,
                5, 0.06, 0.06, 0.06, 0.01);

            serverWorld.method_14199(class_2398.field_17430,
                hp.field_1352, hp.field_1351, hp.field_1350,
                2, 0.03, 0.03, 0.03, 0.003);

            serverWorld.method_14199(class_2398.field_11203,
                hp.field_1352, hp.field_1351, hp.field_1350,
                3, 0.05, 0.05, 0.05, 0.01);

            // The glass sound plays 5% below the group's pitch.
            float glassSoundMultiplier = 0.95f;
            float glassSoundPitch = soundGroup.method_10599() * glassSoundMultiplier;

            // Tag-driven glass break: always removed, without drops.
            if (state.method_26164(BULLET_SHATTERS_GLASS)) {
                // The break volume is (group volume + 1) × 0.5, independent of the bullet's
                // energy.
                serverWorld.method_8396(null, pos, soundGroup.method_10595(), class_3419.field_15245, (soundGroup.method_10597() + 1.0f) * 0.5f, glassSoundPitch);

                serverWorld.method_8650(pos, false);
            }
        }
    }

    // ── Utilities ─────────────────────────────────────────────────────────────

    /**
     * Returns a value in 0–1 representing the bullet's current kinetic energy relative
     * to its launch energy. Used to make impact/fly-by sounds progressive with distance.
     */
    private float calculateEnergyFraction() {
        // A ratio of squared speeds, so it falls faster than speed: at half the launch speed it is
        // 0.25.
        double currentSpeedSq = this.method_18798().method_1027();
        double maxSpeedSq     = (double) this.initialSpeed * this.initialSpeed;
        // Raising the reference to the current speed keeps the result at most 1 if the bullet ever
        // exceeds initialSpeed.
        if (currentSpeedSq > maxSpeedSq) maxSpeedSq = currentSpeedSq;
        // With zero initial speed and zero velocity it returns 1 instead of dividing by zero.
        return maxSpeedSq > 0.0 ? (float)(currentSpeedSq / maxSpeedSq) : 1.0f;
    }

    @Override
    public boolean method_26958(class_1297 entity) {
        // Keeps the base checks, then rejects the owner and any entity that is not living.
        if (!super.method_26958(entity)) return false;
        if (entity.equals(this.method_24921()))    return false; // never hit the shooter
        return entity instanceof class_1309;
    }

    // ── Configuration ─────────────────────────────────────────────────────────

    public void setInitialSpeed(float speed)       { this.initialSpeed  = speed; }
    public void setMaxRange(float range)             { this.maxRange      = range; }
    public void setDropReduction(float reduction)    { this.dropReduction = reduction; }

    // ── NBT persistence ───────────────────────────────────────────────────────

    @Override
    protected void method_5652(class_2487 nbt) {
        // Stores damage, distance travelled, range and drop reduction; tickCounter, initialSpeed
        // and headshot are not stored, so after loading they keep their defaults.
        super.method_5652(nbt);
        nbt.method_10548("damage",           bulletDamage);
        nbt.method_10548("distanceTravelled", distanceTravelled);
        nbt.method_10548("maxRange",          maxRange);
        nbt.method_10548("dropReduction",     dropReduction);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Reads the same four keys written above, so the key strings in both methods must match.
        this.bulletDamage      = nbt.method_10583("damage");
        this.distanceTravelled = nbt.method_10583("distanceTravelled");
        this.maxRange          = nbt.method_10583("maxRange");
        this.dropReduction     = nbt.method_10583("dropReduction");
    }
}
