// Stand-in for Minecraft's ProjectileUtil (class_1675), plain: what an entity's velocity carries it into this tick.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /** Block raycast along the velocity, then the nearest entity box (passing the predicate) before that point. */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538();
        class_243 velocity = entity.method_18798();
        class_243 end = start.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            end = hit.method_17784();
        }
        class_1297 nearest = null;
        class_243 nearestPos = null;
        double nearestDistance = Double.MAX_VALUE;
        class_238 search = entity.method_5829().method_18804(velocity).method_1014(1.0);
        for (class_1297 other : world.method_8333(entity, search, predicate)) {
            var point = other.method_5829().method_1014(0.3).method_992(start, end);
            if (point.isPresent()) {
                double distance = start.method_1025(point.get());
                if (distance < nearestDistance) {
                    nearest = other;
                    nearestPos = point.get();
                    nearestDistance = distance;
                }
            }
        }
        return nearest != null ? new class_3966(nearest, nearestPos) : hit;
    }
}
