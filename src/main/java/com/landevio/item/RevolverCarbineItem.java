/*
 * Configures the two-handed carbine. Spread, speed, damage, cooldown and reload stage length come
 * from Config, and it has its own fire sounds, a 768-block range and a drop reduction of 0.8,
 * instead of GunItem's 192 and 0.
 */
package com.landevio.item;

import com.landevio.Config;
import com.landevio.PulverizerMod;

import net.minecraft.class_1792;
import net.minecraft.class_3414;

public class RevolverCarbineItem extends GunItem {
    public RevolverCarbineItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override public float bulletSpread() { return Config.carbineSpread; }
    @Override public float bulletSpeed() { return Config.carbineBulletSpeed; }
    @Override public float bulletDamage() { return Config.carbineDamage; }
    @Override public boolean isTwoHanded() { return true; }
    @Override public int fireCooldown() { return Config.carbineFireCooldown; }
    @Override public int reloadTime() { return Config.carbineReloadTime; }
    @Override public class_3414 fireSound() { return PulverizerMod.CARBINE_FIRE_SOUND; }
    @Override public class_3414 distantFireSound() { return PulverizerMod.CARBINE_FIRE_DISTANT_SOUND; }
    /**
     * These fixed values are not read from Config, unlike the ones above.
     */
    @Override public float bulletMaxRange() { return 768.0f; }
    @Override public float bulletDropReduction() { return 0.8f; }
}
