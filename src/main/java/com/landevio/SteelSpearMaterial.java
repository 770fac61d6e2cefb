/*
 * Supplies fixed stats for a single tool material through the shared INSTANCE: durability, speed
 * and damage values, enchantability, a block tag from class_3481 and a repair ingredient made from
 * PulverizerMod.STEEL_INGOT. The private constructor keeps INSTANCE the only object.
 */
package com.landevio;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Tool material for the steel spear.
 *
 * - Durability: 500
 * - Attack damage: 6.0F
 * - Mining speed: 7.0F
 * - Enchantability: 12
 * - Repair: Steel Ingot
 */
public class SteelSpearMaterial implements class_1832 {

    public static final SteelSpearMaterial INSTANCE = new SteelSpearMaterial();

    private SteelSpearMaterial() {}

    @Override
    public int method_8025() {
        return 500;
    }

    @Override
    public float method_8027() {
        return 7.0f;
    }

    @Override
    public float method_8028() {
        return 6.0F;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return class_3481.field_49927;
    }

    @Override
    public int method_8026() {
        return 12;
    }

    @Override
    public class_1856 method_8023() {
        // A new ingredient is built from STEEL_INGOT on every call rather than being cached.
        return class_1856.method_8091(PulverizerMod.STEEL_INGOT);
    }
}
