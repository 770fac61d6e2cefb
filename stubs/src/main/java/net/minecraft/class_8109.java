// Stand-in for Minecraft's DamageSources (class_8109), plain: makes damage sources by kind.
package net.minecraft;

/**
 * Builds damage sources from plain kind names, where vanilla builds them from registered damage
 * types.
 */
public class class_8109 {
    public class_1282 method_48800(class_1297 source, class_1309 attacker) {
        return new class_1282("mob_projectile", source, attacker);
    }

    public class_1282 generic() {
        return new class_1282("generic", null, null);
    }

    public class_1282 onFire() {
        return new class_1282("on_fire", null, null);
    }

    public class_1282 explosion(class_1297 source, class_1297 attacker) {
        return new class_1282("explosion", source, attacker);
    }
}
