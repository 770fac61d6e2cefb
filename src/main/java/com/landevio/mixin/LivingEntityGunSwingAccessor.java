/*
 * Exposes setters for LivingEntity's hand-swing fields: the swinging flag, the tick counter,
 * current and previous swing progress, and the preferred hand.
 * ClientPlayerEntityGunSwingSuppressMixin uses them to clear a swing it cancels.
 */
package com.landevio.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityGunSwingAccessor {
    @Accessor("handSwinging")
    void pulverizer$setHandSwinging(boolean swinging);

    @Accessor("handSwingTicks")
    void pulverizer$setHandSwingTicks(int ticks);

    @Accessor("handSwingProgress")
    void pulverizer$setHandSwingProgress(float progress);

    @Accessor("lastHandSwingProgress")
    void pulverizer$setLastHandSwingProgress(float progress);

    @Accessor("preferredHand")
    void pulverizer$setPreferredHand(class_1268 hand);
}
