/*
 * Poses illager models that hold a GunItem in the main hand, after vanilla has set their angles.
 * It hides the crossed-arms part, shows both separate arms and applies the crossbow-style
 * two-handed hold. The holding arm follows the entity's main arm; a gun in the off hand is not
 * considered.
 */
package com.landevio.mixin;

import com.landevio.item.GunItem;

import net.minecraft.class_1306;
import net.minecraft.class_1543;
import net.minecraft.class_1799;
import net.minecraft.class_4896;
import net.minecraft.class_575;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_575.class)
public abstract class IllagerModelGunMixin<T extends class_1543> {

    @Shadow @Final private class_630 field_3426;
    @Shadow @Final private class_630 field_3417;
    @Shadow @Final private class_630 field_3423;
    @Shadow @Final private class_630 field_3422;

    @Inject(
            method = "setAngles(Lnet/minecraft/entity/mob/IllagerEntity;FFFFF)V",
            at = @At("TAIL"))
    private void pulv$applyGunPose(
            T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch, CallbackInfo ci) {
        if (entity == null) return;
        class_1799 mainStack = entity.method_6047();
        if (!(mainStack.method_7909() instanceof GunItem)) return;

        // Any main arm other than left counts as right.
        boolean rightMain = entity.method_6068() != class_1306.field_6182;
        // Hide the crossed arms and show the separate arms instead.
        field_3423.field_3665 = false;
        field_3426.field_3665 = true;
        field_3417.field_3665 = true;

        class_630 holdingArm = rightMain ? field_3426 : field_3417;
        class_630 otherArm   = rightMain ? field_3417 : field_3426;

        // The hold poses both arms relative to the head, overriding the arm angles vanilla set
        // this frame.
        class_4896.method_25447(holdingArm, otherArm, field_3422, rightMain);
    }
}
