// Stand-in for Minecraft's MobVisibilityCache (class_1413), plain: eye-to-eye line of sight through the world, remembered for one tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1413 {
    private final class_1308 mob;
    private final Map<class_1297, Boolean> seen = new HashMap<>();

    public class_1413(class_1308 mob) {
        this.mob = mob;
    }

    public void clear() {
        seen.clear();
    }

    public boolean method_6369(class_1297 entity) {
        return seen.computeIfAbsent(entity, this::lineOfSight);
    }

    private boolean lineOfSight(class_1297 entity) {
        if (entity.method_37908() != mob.method_37908()) {
            return false;
        }
        class_243 from = mob.getEyePos();
        class_243 to = entity.getEyePos();
        if (from.method_1022(to) > 128.0) {
            return false;
        }
        class_239 hit = mob.method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, mob));
        return hit.method_17783() == class_239.class_240.field_1333;
    }
}
