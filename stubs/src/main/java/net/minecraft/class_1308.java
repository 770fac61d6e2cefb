// Stand-in for Minecraft's MobEntity (class_1308), plain: goals, target, navigation, look control and the host's mob spawn path.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this) {
    };
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);
    private class_1309 target;
    private boolean attacking;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) {
            this.method_5959();
        }
    }

    /** The host's spawn path: create, place, initialize with the local difficulty, add to the world. */
    public static <T extends class_1308> T spawnMob(class_1299<T> type, class_3218 world, double x, double y, double z, float localDifficulty) {
        T mob = type.create(world);
        mob.method_5814(x, y, z);
        mob.method_5943(world, new class_1266(localDifficulty), class_3730.NATURAL, null);
        world.method_8649(mob);
        return mob;
    }

    protected void method_5959() {
    }

    /**
     * Returns the entity data untouched; Minecraft's MobEntity also adds a random follow-range
     * bonus and may make the mob left-handed here.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public class_1355 getGoalSelector() {
        return field_6201;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1413 method_5985() {
        return visibilityCache;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }

    public boolean method_6510() {
        return attacking;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    /** Blocks per tick at navigation speed 1. */
    public double getMovementSpeed() {
        return 0.25;
    }

    /**
     * Runs the AI straight from tick, with one goal selector and no target selector, move control
     * or jump control; Minecraft's mob ticks its AI from the movement update instead.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!isRemoved() && !isDead() && !method_37908().field_9236) {
            visibilityCache.clear();
            field_6201.tick();
            navigation.tick();
            lookControl.tick();
        }
    }

    /** Targets the nearest living, non-creative player that the mob can see within a range. */
    protected static class TargetPlayerGoal extends class_1352 {
        private final class_1308 mob;
        private final double range;

        public TargetPlayerGoal(class_1308 mob, double range) {
            this.mob = mob;
            this.range = range;
            method_6265(EnumSet.of(class_1352.class_4134.TARGET));
        }

        @Override
        public boolean method_6264() {
            if (mob.method_5968() != null) {
                return false;
            }
            class_1657 nearest = null;
            double best = range * range;
            for (class_1297 entity : mob.method_37908().getEntities()) {
                if (entity instanceof class_1657 player && player.method_5805() && !player.method_7337()) {
                    double d = mob.method_5649(player.method_23317(), player.method_23318(), player.method_23321());
                    if (d <= best && mob.method_5985().method_6369(player)) {
                        best = d;
                        nearest = player;
                    }
                }
            }
            if (nearest == null) {
                return false;
            }
            mob.setTarget(nearest);
            return true;
        }

        @Override
        public boolean method_6266() {
            class_1309 target = mob.method_5968();
            return target != null && target.method_5805() && !(target instanceof class_1657 p && p.method_7337())
                    && mob.method_5649(target.method_23317(), target.method_23318(), target.method_23321()) <= range * range;
        }

        @Override
        public void method_6270() {
            mob.setTarget(null);
        }
    }
}
