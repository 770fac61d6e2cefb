// Stand-in for Minecraft's Explosion (class_1927), plain: hurts entities within twice its power, less with distance.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1927 {
    private final class_1937 world;
    @Nullable
    private final class_1297 source;
    private final double x;
    private final double y;
    private final double z;
    private final float power;
    private final List<class_1297> damaged = new ArrayList<>();

    public class_1927(class_1937 world, @Nullable class_1297 source, double x, double y, double z, float power) {
        this.world = world;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    /** Damage is 8 x power at the centre, falling off linearly to nothing at 2 x power blocks. */
    public void damageEntities() {
        double radius = power * 2.0;
        class_238 area = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        class_1297 attacker = source instanceof class_1676 projectile ? projectile.method_24921() : source;
        for (class_1297 entity : world.method_8333(source, area, e -> true)) {
            double distance = Math.sqrt(entity.method_5649(x, y, z)) / radius;
            if (distance > 1.0) {
                continue;
            }
            // Minecraft scales damage by block exposure with a quadratic falloff and applies
            // knockback; this stub uses a straight line and ignores blocks in between.
            float amount = (float) ((1.0 - distance) * 8.0 * power);
            if (amount > 0.0F && entity.method_5643(entity.method_48923().explosion(source, attacker), amount)) {
                damaged.add(entity);
            }
        }
    }

    public List<class_1297> getDamagedEntities() {
        return damaged;
    }
}
