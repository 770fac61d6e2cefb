// Stand-in for Minecraft's EntityNavigation (class_1408), plain: walks the mob straight toward an entity.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 mob;
    private class_1297 target;
    private double speed;

    protected class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        // Always succeeds here; Minecraft's navigation first searches a path and returns false
        // when none is found.
        return true;
    }

    public void method_6340() {
        this.target = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        if (target.isRemoved()) {
            target = null;
            return;
        }
        double dx = target.method_23317() - mob.method_23317();
        double dz = target.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance <= 1.0) {
            target = null;
            return;
        }
        double step = Math.min(distance - 1.0, speed * mob.getMovementSpeed());
        mob.method_5814(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step);
        mob.setYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));
    }
}
