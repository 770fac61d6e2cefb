/*
 * Flies as a thrown grenade with its own gravity, drag and bounce physics, and explodes when its
 * fuse runs out or when it hits an entity. method_5773 drives each update: it pulls velocity down
 * by method_7490, traces the path with class_1675, sends entity hits to method_7454 and block hits
 * to handleBlockBounce, then moves, damps the velocity and shows fuse particles or plays ticking
 * sounds. isInWaterPhysics is read several times per update to switch gravity, drag and
 * restitution to their water values. explode acts only where field_9236 is false, and it ends with
 * breakNearbyBlocks when Config.grenadeBlockDamage is set, followed by method_31472.
 */
package com.landevio.entity;

import com.landevio.Config;
import com.landevio.PulverizerMod;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class GrenadeEntity extends class_3857 {
	/**
	 * Updates left before explode is called; every constructor sets it from
	 * Config.grenadeFuseTicks, and each method_5773 call that passes the age check lowers it by
	 * one.
	 */
	private int fuse;
	/**
	 * Counts block hits; once it reaches MAX_BOUNCES, any further block hit zeroes the velocity
	 * instead of reflecting it.
	 */
	private int bounceCount = 0;
	private static final int MAX_BOUNCES = 10;
	/**
	 * Scales the horizontal parts on every bounce in air, and the vertical part too on top or
	 * bottom hits, so a speed of 0.5 becomes 0.2.
	 */
	private static final double BOUNCE_RESTITUTION = 0.4;
	private static final double WATER_BOUNCE_RESTITUTION = 0.16;
	/**
	 * AIR_DRAG or WATER_DRAG multiplies velocity on every update, and GROUND_DRAG also scales x
	 * and z when method_24828 is true; in water a speed of 1.0 drops to 0.8 after one update and
	 * about 0.33 after five.
	 */
	private static final double GROUND_DRAG = 0.90;
	private static final double AIR_DRAG = 0.99;
	private static final double WATER_DRAG = 0.80;
	/**
	 * The downward pull in water is 0.06 per update, larger than the 0.04 used in air.
	 */
	private static final double WATER_GRAVITY = 0.06;
	/**
	 * breakNearbyBlocks leaves any block whose method_9520 value is 1200 or more.
	 */
	private static final float UNBREAKABLE_BLAST_RESISTANCE = 1200.0F;

	/**
	 * The fuse length is copied from Config at construction, so config changes affect only
	 * grenades created afterwards.
	 */
	public GrenadeEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
		super(entityType, world);
		this.fuse = Config.grenadeFuseTicks;
	}

	public GrenadeEntity(class_1937 world, class_1309 owner) {
		super(PulverizerMod.GRENADE_ENTITY_TYPE, owner, world);
		this.fuse = Config.grenadeFuseTicks;
	}

	public GrenadeEntity(class_1937 world, double x, double y, double z) {
		super(PulverizerMod.GRENADE_ENTITY_TYPE, x, y, z, world);
		this.fuse = Config.grenadeFuseTicks;
	}

	@Override
	protected class_1792 method_16942() {
		return PulverizerMod.GRENADE_THROWN_ITEM;
	}

	@Override
	protected double method_7490() {
		// isInWaterPhysics is evaluated on each call, so gravity switches as soon as any probed
		// position matches.
		return this.isInWaterPhysics() ? WATER_GRAVITY : 0.04;
	}

	@Override
	public void method_5773() {
		// The coordinates are stored in field_6014, field_6036 and field_5969 before the position
		// is changed below.
		this.field_6014 = this.method_23317();
		this.field_6036 = this.method_23318();
		this.field_5969 = this.method_23321();

		// Once field_6012 reaches 6000, the grenade is removed and the method returns before the
		// fuse is lowered, so this path never explodes.
		if (this.field_6012 >= 6000) {
			this.method_31472();
			return;
		}

		this.fuse--;

		// The water state is sampled once, before moving, and drag uses it, while gravity and
		// bounce restitution call isInWaterPhysics again.
		boolean inWater = this.isInWaterPhysics();
		class_243 velocity = this.method_18798();
		// Gravity is applied before the hit trace so the trace follows the bent path; in air, a
		// velocity of (0.3, 0, 0) becomes (0.3, -0.04, 0).
		velocity = velocity.method_1031(0.0, -this.method_7490(), 0.0);
		this.method_18799(velocity);

		// An entity hit ends the update at once through method_7454, which explodes. A block hit
		// changes velocity and position, and movement then continues.
		class_239 hitResult = class_1675.method_49997(this, entity -> this.method_26958(entity));
		if (hitResult.method_17783() == class_239.class_240.field_1331) {
			this.method_7454((class_3966) hitResult);
			return;
		} else if (hitResult.method_17783() == class_239.class_240.field_1332) {
			this.handleBlockBounce((class_3965) hitResult);
		}

		// The velocity is read again because handleBlockBounce may have replaced it.
		velocity = this.method_18798();

		class_243 pos = this.method_19538();
		// After a bounce, the full step starts from the nudged hit point.
		this.method_33574(pos.method_1019(velocity));

		double drag = inWater ? WATER_DRAG : AIR_DRAG;
		// Drag is applied after the move, so it shortens the next update's step.
		this.method_18799(velocity.method_1021(drag));
		this.method_5852();

		if (this.method_24828()) {
			class_243 v = this.method_18798();
			this.method_18800(v.field_1352 * GROUND_DRAG, v.field_1351, v.field_1350 * GROUND_DRAG);
		}

		if (this.method_37908().field_9236) {
			// Bubbles appear only in water while method_1027 of the velocity exceeds 0.0008, and
			// on 35% of those updates a second particle is added.
			if (inWater && this.method_18798().method_1027() > 0.0008) {
				this.method_37908().method_8406(class_2398.field_11247, this.method_23317(), this.method_23318() + 0.08, this.method_23321(), 0.0, 0.01, 0.0);
				if (this.method_37908().method_8409().method_43057() < 0.35F) {
					this.method_37908().method_8406(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.08, this.method_23321(), 0.0, 0.0, 0.0);
				}
			}
			// Above 20 remaining updates, smoke appears on 30% of updates; in the last 20 a
			// particle appears every update, plus another on even counts below 10.
			if (fuse > 20) {
				if (this.method_37908().method_8409().method_43057() < 0.30F) {
					this.method_37908().method_8406(class_2398.field_11251, this.method_23317(), this.method_23318() + 0.15, this.method_23321(), 0.0, 0.01, 0.0);
				}
			} else if (fuse > 0) {
				this.method_37908().method_8406(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.15, this.method_23321(), 0.0, 0.02, 0.0);
				if (fuse < 10 && fuse % 2 == 0) {
					this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.20, this.method_23321(), 0.0, 0.01, 0.0);
				}
			}
		}

		// Ticking sound that rises in pitch during the last second of the fuse
		if (!this.method_37908().field_9236 && fuse > 0 && fuse <= 20 && fuse % 4 == 0) {
			// The fuse % 4 check gives five ticks, at 20, 16, 12, 8 and 4, with pitch going from
			// 1.6 up to 1.6 + 16 × 0.06 = 2.56.
			this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
					class_3417.field_14791, class_3419.field_15254,
					0.5f, 1.6f + (20 - fuse) * 0.06f);
		}

		// The explosion check runs last, so it happens at this update's final position.
		if (fuse <= 0) {
			this.explode();
		}
	}

	/**
	 * Reflects the velocity off the hit face and lifts the grenade 0.01 off it; past MAX_BOUNCES
	 * it only zeroes the velocity and returns without the nudge or a sound.
	 */
	private void handleBlockBounce(class_3965 hitResult) {
		if (this.bounceCount >= MAX_BOUNCES) {
			this.method_18799(class_243.field_1353);
			return;
		}

		this.bounceCount++;
		class_243 velocity = this.method_18798();
		// The speed before the bounce sets the impact sound volume below.
		double speed = velocity.method_1033();
		double restitution = this.isInWaterPhysics() ? WATER_BOUNCE_RESTITUTION : BOUNCE_RESTITUTION;
		double verticalDamping = this.isInWaterPhysics() ? 0.55 : 0.85;

		// Example: velocity (0.5, -1.0, 0) hitting a top or bottom face in air gives (0.2, 0.4, 0).
		// Side hits keep 85% of vertical speed in air and 55% in water.
		switch (hitResult.method_17780()) {
			case field_11036, field_11033 -> this.method_18800(velocity.field_1352 * restitution, -velocity.field_1351 * restitution, velocity.field_1350 * restitution);
			case field_11043, field_11035 -> this.method_18800(velocity.field_1352 * restitution, velocity.field_1351 * verticalDamping, -velocity.field_1350 * restitution);
			case field_11034, field_11039 -> this.method_18800(-velocity.field_1352 * restitution, velocity.field_1351 * verticalDamping, velocity.field_1350 * restitution);
			// Faces not listed leave the velocity unchanged, but the grenade is still nudged.
			default -> {
			}
		}

		// Nudge the grenade slightly off the hit face so it does not stick inside the block
		class_243 hitPos = hitResult.method_17784();
		class_243 normal = class_243.method_24954(hitResult.method_17780().method_10163());
		this.method_33574(hitPos.method_1019(normal.method_1021(0.01)));

		// Only impacts faster than 0.08 make a sound; the volume is min(0.8, 1.5 × speed) halved,
		// so a speed of 0.4 gives 0.3 and any speed from about 0.53 up gives the cap of 0.4.
		if (!this.method_37908().field_9236 && speed > 0.08) {
			float volume = Math.min(0.8F, (float) speed * 1.5F);
			this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
					class_3417.field_14658, class_3419.field_15254,
					volume * 0.5F, 0.7F + this.method_37908().method_8409().method_43057() * 0.4F);
		}
	}

	/**
	 * Block hits through method_24920 are ignored, because bouncing is handled by method_5773's
	 * own trace.
	 */
	@Override
	protected void method_24920(class_3965 blockHitResult) {
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		this.explode();
	}

	/**
	 * Water physics apply if method_5869 is true or if the block at the grenade, 0.25 above it or
	 * 0.20 below it has fluid matching class_3486.field_15517, so a grenade just over a surface
	 * already counts.
	 */
	private boolean isInWaterPhysics() {
		class_2338 pos = this.method_24515();
		return this.method_5869()
				|| this.method_37908().method_8316(pos).method_15767(class_3486.field_15517)
				|| this.method_37908().method_8316(class_2338.method_49637(this.method_23317(), this.method_23318() + 0.25, this.method_23321())).method_15767(class_3486.field_15517)
				|| this.method_37908().method_8316(class_2338.method_49637(this.method_23317(), this.method_23318() - 0.20, this.method_23321())).method_15767(class_3486.field_15517);
	}

	private void explode() {
		if (!this.method_37908().field_9236) {
			class_3218 serverWorld = (class_3218) this.method_37908();
			// The item protection reaches twice Config.grenadePower around the bounding box, for
			// example 8 blocks at power 4.
			double protectRadius = Config.grenadePower * 2.0;
			// Keep dropped items from being destroyed by the blast
			List<class_1542> nearbyItems = serverWorld.method_8390(
					class_1542.class,
					this.method_5829().method_1014(protectRadius),
					e -> true
			);
			for (class_1542 item : nearbyItems) {
				item.method_5684(true);
			}
			// Further block removal is done separately by breakNearbyBlocks, and only when
			// Config.grenadeBlockDamage is set.
			serverWorld.method_8537(
					this,
					this.method_23317(), this.method_23318(), this.method_23321(),
					Config.grenadePower,
					false,
					class_1937.class_7867.field_40888
			);
			// The flag is cleared again on every collected item, so the protection lasts for this
			// one explosion only.
			for (class_1542 item : nearbyItems) {
				item.method_5684(false);
			}
			this.spawnDustParticles(serverWorld);
			if (Config.grenadeBlockDamage) {
				this.breakNearbyBlocks();
			}
			this.method_31472();
		}
	}

	/**
	 * Scatters three bursts of 12, 16 and 6 particles over squares 2.0, 1.5 and 1.0 wide, centred
	 * on the grenade; the second and third rise by up to 0.5 and 0.8 above bases of 0.2 and 0.3.
	 */
	private void spawnDustParticles(class_3218 serverWorld) {
		double x = this.method_23317();
		double y = this.method_23318();
		double z = this.method_23321();
		var rng = serverWorld.method_8409();

		for (int i = 0; i < 12; i++) {
			double ox = (rng.method_43058() - 0.5) * 2.0;
			double oz = (rng.method_43058() - 0.5) * 2.0;
			serverWorld.method_14199(class_2398.field_17430, x + ox, y + 0.1, z + oz, 1, 0.1, 0.05, 0.1, 0.01);
		}

		for (int i = 0; i < 16; i++) {
			double ox = (rng.method_43058() - 0.5) * 1.5;
			double oz = (rng.method_43058() - 0.5) * 1.5;
			serverWorld.method_14199(class_2398.field_11203, x + ox, y + 0.2 + rng.method_43058() * 0.5, z + oz, 1, 0.05, 0.1, 0.05, 0.02);
		}

		for (int i = 0; i < 6; i++) {
			double ox = (rng.method_43058() - 0.5) * 1.0;
			double oz = (rng.method_43058() - 0.5) * 1.0;
			serverWorld.method_14199(class_2398.field_11237, x + ox, y + 0.3 + rng.method_43058() * 0.8, z + oz, 1, 0.08, 0.15, 0.08, 0.005);
		}
	}

	/**
	 * Removes blocks within half of Config.grenadePower of the grenade; at power 5 the reach is
	 * 2.5, and positions whose squared distance exceeds 6.25 are skipped.
	 */
	private void breakNearbyBlocks() {
		if (!(this.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}

		float breakPower = Config.grenadePower * 0.5F;
		int radius = class_3532.method_15386(breakPower);
		float radiusSquared = breakPower * breakPower;
		class_243 center = this.method_19538();

		for (class_2338 targetPos : class_2338.method_25996(this.method_24515(), radius, radius, radius)) {
			if (class_243.method_24953(targetPos).method_1025(center) > radiusSquared) {
				continue;
			}

			class_2680 state = serverWorld.method_8320(targetPos);
			if (!canGrenadeBreak(serverWorld, targetPos, state)) {
				continue;
			}

			// The block entity is read before removal so it can be passed to method_9511 together
			// with the state and the grenade.
			class_2586 blockEntity = serverWorld.method_8321(targetPos);
			class_2248.method_9511(state, serverWorld, targetPos, blockEntity, this, class_1799.field_8037);
			serverWorld.method_8650(targetPos, false);
		}
	}

	/**
	 * Rejects states where method_26215 is true, three listed blocks, states with a negative
	 * method_26214 value, and blocks at or above UNBREAKABLE_BLAST_RESISTANCE.
	 */
	private boolean canGrenadeBreak(class_3218 world, class_2338 pos, class_2680 state) {
		if (state.method_26215()) {
			return false;
		}
		if (state.method_27852(class_2246.field_9987) || state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_22423)) {
			return false;
		}
		if (state.method_26214(world, pos) < 0.0F) {
			return false;
		}
		return state.method_26204().method_9520() < UNBREAKABLE_BLAST_RESISTANCE;
	}
}
