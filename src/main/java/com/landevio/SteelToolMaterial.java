/*
 * Provides one set of fixed tool stats through four distinct shared instances, the plain one plus
 * three oxidation stages. All four return identical values because every getter reads the same
 * static constants. The private constructor keeps these four the only objects, and the repair
 * ingredient is built from PulverizerMod.STEEL_INGOT on each call.
 */
package com.landevio;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Tool material for Steel tools.
 * Steel has enchantability of 12 vs iron's 14.
 * 
 * Stats:
 * - Durability: 500
 * - Attack damage: 2.5F
 * - Mining speed: 7.0F
 * - Enchantability: 12
 * - Repair: Steel Ingot
 */
public class SteelToolMaterial implements class_1832 {
    
    public static final SteelToolMaterial INSTANCE = new SteelToolMaterial();
    /** Oxidation variants; same stats as {@link #INSTANCE}. */
    public static final SteelToolMaterial EXPOSED = new SteelToolMaterial();
    public static final SteelToolMaterial WEATHERED = new SteelToolMaterial();
    public static final SteelToolMaterial OXIDIZED = new SteelToolMaterial();
    
    /**
     * These are compile-time constants, so their values are already in place when the four
     * instances above are created, even though they are declared after them.
     */
    private static final int DURABILITY = 500;
    private static final float ATTACK_DAMAGE = 2.5F;
    private static final float MINING_SPEED = 7.0F;
    private static final int ENCHANTABILITY = 12;
    
    private SteelToolMaterial() {}
    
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
        // The same class_3481 block tag that SteelSpearMaterial returns, so both materials share
        // it.
        return class_3481.field_49927;
    }
    
    @Override
    public int method_8026() {
        return ENCHANTABILITY;
    }
    
    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(PulverizerMod.STEEL_INGOT);
    }
}
