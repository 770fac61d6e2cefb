/*
 * Configures the one-handed revolver from Config values. It keeps GunItem's revolver fire sounds
 * and sets a fixed range of 512 blocks with no drop reduction.
 */
package com.landevio.item;

import com.landevio.Config;

import net.minecraft.class_1792;

public class RevolverItem extends GunItem {
    public RevolverItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override public float bulletSpread() { return Config.revolverSpread; }
    @Override public float bulletSpeed() { return Config.revolverBulletSpeed; }
    @Override public float bulletDamage() { return Config.revolverDamage; }
    @Override public boolean isTwoHanded() { return false; }
    @Override public int fireCooldown() { return Config.revolverFireCooldown; }
    @Override public int reloadTime() { return Config.revolverReloadTime; }
    @Override public float bulletMaxRange() { return 512.0f; }
    /**
     * This repeats the base default of 0.
     */
    @Override public float bulletDropReduction() { return 0.0f; }
}
