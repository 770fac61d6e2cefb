/*
 * Supplies fixed values for the overridden material methods through private constants, and any
 * instance returns exactly the same numbers. The constructor is private, so the four static fields
 * are the only instances that exist.
 */
package com.landevio;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Custom tool material for copper tools.
 * All copper variants share the same stats.
 */
public class CopperToolMaterial implements class_1832 {
    public static final CopperToolMaterial INSTANCE = new CopperToolMaterial();
    /**
     * These four objects hold no fields of their own and behave the same; they differ only by
     * identity, so code can tell them apart with == while every stat matches.
     */
    public static final CopperToolMaterial EXPOSED = new CopperToolMaterial();
    public static final CopperToolMaterial WEATHERED = new CopperToolMaterial();
    public static final CopperToolMaterial OXIDIZED = new CopperToolMaterial();

    private CopperToolMaterial() {}

    /**
     * Kept equal to the values CopperSpearMaterial returns, apart from ATTACK_DAMAGE; a change
     * here does not reach that class.
     */
    private static final int DURABILITY = 200;
    private static final float MINING_SPEED = 5.0F;
    private static final float ATTACK_DAMAGE = 1.5F;
    private static final int ENCHANTABILITY = 18;

    @Override
    public int method_8025() {
        return DURABILITY;
    }

    @Override
    public float method_8027() {
        return MINING_SPEED;
    }

    @Override
    public float method_8028() {
        return ATTACK_DAMAGE;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return class_3481.field_49928;
    }

    @Override
    public int method_8026() {
        return ENCHANTABILITY;
    }

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_27022);
    }
}
