/*
 * Exposes the goalSelector field of class_1308 so the gun mixins can register extra goals on it.
 */
package com.landevio.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor {
    @Accessor("goalSelector")
    class_1355 pulverizer$getGoalSelector();
}
