/*
 * Launches a bullet from a block using steel rounds. The facing read from the block state gives a
 * unit direction, and addSpread tilts it by a small random angle. The bullet is placed just
 * outside the block face with the configured revolver damage, a fixed speed and range, and zero
 * drop reduction, so BulletEntity applies its full gravity. After the spawn it plays two firing
 * sounds and two particle bursts at the muzzle point, then takes one item off the stack.
 */
package com.landevio.dispenser;

import com.landevio.Config;
import com.landevio.PulverizerMod;
import com.landevio.entity.BulletEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2315;
import net.minecraft.class_2342;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

/**
 * Fires a BulletEntity from steel rounds.
 * Uses the revolver's base damage, a high-velocity flat trajectory, and the revolver's firing sounds.
 */
public class SteelRoundDispenserBehavior extends class_2347 {

    /**
     * Muzzle speed in blocks per second; at 0.05 s per tick this is 10.5 blocks per tick at
     * launch.
     */
    private static final float SPEED_BPS  = 210.0f;
    /**
     * Scale of the aim error in degrees; addSpread caps the random factor at 4, so the error is at
     * most 4 degrees.
     */
    private static final float SPREAD_DEG = 1.0f;
    /**
     * Travel distance in blocks after which the bullet removes itself, twice BulletEntity's
     * default of 192.
     */
    private static final float MAX_RANGE  = 384.0f;

    @Override
    public class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_3218 world = pointer.comp_1967();
        // Each axis offset of the facing is -1, 0 or 1, so the vector built below is already unit
        // length.
        class_2350 facing = pointer.comp_1969().method_11654(class_2315.field_10918);

        class_243 dir = new class_243(facing.method_10148(), facing.method_10164(), facing.method_10165());
        dir = addSpread(dir, world, SPREAD_DEG);

        // The spawn point is the block centre pushed 0.6 along the facing, just past the block's
        // half-width of 0.5, so the bullet starts outside it; e.g. facing east from block x=10
        // gives x=11.1.
        class_243 pos = new class_243(
            pointer.comp_1968().method_10263() + 0.5 + facing.method_10148() * 0.6,
            pointer.comp_1968().method_10264() + 0.5 + facing.method_10164() * 0.6,
            pointer.comp_1968().method_10260() + 0.5 + facing.method_10165() * 0.6
        );

        // Blocks per second converted to blocks per tick (20 ticks per second).
        float tickSpeed = SPEED_BPS * 0.05f;

        // No owner is passed, so the constructor does not move the bullet to a shooter and the PvP
        // multiplier never applies to these rounds.
        BulletEntity bullet = new BulletEntity(world, null, Config.revolverDamage);
        bullet.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        // initialSpeed must match the launch speed so the energy fraction starts at 1.0.
        bullet.setInitialSpeed(tickSpeed);
        bullet.setMaxRange(MAX_RANGE);
        bullet.setDropReduction(0.0f);
        // Velocity is per tick, so the unit direction is scaled by tickSpeed.
        bullet.method_18800(dir.field_1352 * tickSpeed, dir.field_1351 * tickSpeed, dir.field_1350 * tickSpeed);
        world.method_8649(bullet);

        // Use revolver sounds
        world.method_8396(null, pointer.comp_1968(), PulverizerMod.REVOLVER_FIRE_SOUND, class_3419.field_15245, 1.5f, 1.0f);
        world.method_8396(null, pointer.comp_1968(), PulverizerMod.REVOLVER_FIRE_DISTANT_SOUND, class_3419.field_15245, 4.0f, 1.0f);

        world.method_14199(class_2398.field_11251,
            pos.field_1352, pos.field_1351, pos.field_1350, 8, 0.03, 0.03, 0.03, 0.02);
        world.method_14199(class_2398.field_17430,
            pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.015, 0.015, 0.015, 0.01);

        stack.method_7934(1);
        return stack;
    }

    /**
     * Tilts dir by an error angle, |gaussian| capped at 4 times the spread in radians, around a
     * roll that is uniform over 0–2π. It builds right and realUp perpendicular to dir and returns
     * cos(error)·dir + sin(error)·(cos roll·right + sin roll·realUp), which stays unit length when
     * dir is.
     */
    private static class_243 addSpread(class_243 dir, class_3218 world, float spreadDeg) {
        float spreadRad = (float) Math.toRadians(spreadDeg);
        float gaussian = (float) world.method_8409().method_43059();
        gaussian = Math.min(4.0f, Math.abs(gaussian));
        float error = spreadRad * gaussian;
        float angle = (float) (world.method_8409().method_43057() * 2.0 * Math.PI);

        // For a near-vertical dir the cross product with the y axis would be almost zero, so when
        // |y| ≥ 0.99 the x axis serves as the helper vector.
        class_243 up = Math.abs(dir.field_1351) < 0.99 ? new class_243(0, 1, 0) : new class_243(1, 0, 0);
        class_243 right = dir.method_1036(up).method_1029();
        class_243 realUp = right.method_1036(dir).method_1029();

        double sinErr = Math.sin(error);
        double cosErr = Math.cos(error);

        return dir.method_1021(cosErr)
            .method_1019(right.method_1021(sinErr * Math.cos(angle)))
            .method_1019(realUp.method_1021(sinErr * Math.sin(angle)));
    }
}
