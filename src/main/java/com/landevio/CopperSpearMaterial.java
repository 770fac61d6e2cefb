/*
 * Provides one shared instance, through INSTANCE and a private constructor, whose overridden
 * methods each return a fixed value. The durability, speed, enchantability, block tag and
 * ingredient match CopperToolMaterial, but method_8028 returns 4.0F here instead of that class's
 * 1.5F.
 */
package com.landevio;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Tool material for the copper spear.
 */
public class CopperSpearMaterial implements class_1832 {
    public static final CopperSpearMaterial INSTANCE = new CopperSpearMaterial();

    private CopperSpearMaterial() {}

    @Override
    public int method_8025() {
        return 200;
    }

    @Override
    public float method_8027() {
        return 5.0F;
    }

    @Override
    public float method_8028() {
        return 4.0F;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return class_3481.field_49928;
    }

    @Override
    public int method_8026() {
        return 18;
    }

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_27022);
    }
}
