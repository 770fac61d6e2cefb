// Stand-in for Minecraft's LookControl (class_1333), plain: turns the mob's head and look toward an entity, a limited step per tick.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_1297 target;
    private float maxYawChange;
    private float maxPitchChange;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.target = entity;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.method_23317() - mob.method_23317();
        double dy = target.method_23320() - mob.method_23320();
        double dz = target.method_23321() - mob.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float wantedYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float wantedPitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        float yaw = step(mob.method_5791(), wantedYaw, maxYawChange);
        mob.setHeadYaw(yaw);
        // Turns the body with the head here; Minecraft's look control sets only head yaw and
        // pitch, leaving the body to body control.
        mob.setYaw(yaw);
        mob.setPitch(step(mob.method_36455(), wantedPitch, maxPitchChange));
        target = null;
    }

    private static float step(float from, float to, float max) {
        float delta = to - from;
        while (delta < -180.0F) {
            delta += 360.0F;
        }
        while (delta >= 180.0F) {
            delta -= 360.0F;
        }
        return from + Math.max(-max, Math.min(max, delta));
    }
}
