// Stand-in for Minecraft's ProjectileEntity (class_1676), plain: an owner, the hit test and the hit dispatch.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.leftOwner = false;
    }

    public class_1297 method_24921() {
        return owner;
    }

    /** Living, present entities can be hit; the owner only once the projectile has left its box. */
    protected boolean method_26958(class_1297 entity) {
        if (entity == this || !entity.method_5805() || entity.isRemoved()) {
            return false;
        }
        if (entity == owner && !leftOwner) {
            if (owner.method_5829().method_1014(1.0).intersects(method_5829())) {
                return false;
            }
            leftOwner = true;
        }
        return true;
    }

    protected void onCollision(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() == class_239.class_240.field_1332) {
            method_24920(blockHit);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    // Sets the velocity along the shooter's pitch and yaw (plus a pitch offset), at the given speed, with a random spread.
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double radPitch = Math.toRadians(pitch + roll);
        double radYaw = Math.toRadians(yaw);
        class_243 dir = new class_243(-Math.sin(radYaw) * Math.cos(radPitch), -Math.sin(radPitch), Math.cos(radYaw) * Math.cos(radPitch));
        java.util.Random random = new java.util.Random();
        dir = dir.method_1031(random.nextGaussian() * 0.0075 * divergence,
            random.nextGaussian() * 0.0075 * divergence, random.nextGaussian() * 0.0075 * divergence);
        method_18799(dir.method_1021(speed));
    }
}
