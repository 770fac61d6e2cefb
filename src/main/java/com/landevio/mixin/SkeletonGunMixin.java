/*
 * Gives skeletons a RangedGunAttackGoal at priority 4 with 15.0f, added after the vanilla goals.
 * On initialization it may equip a fully loaded carbine or revolver in the field_6173 slot.
 */
package com.landevio.mixin;

import com.landevio.Config;
import com.landevio.PulverizerMod;
import com.landevio.entity.RangedGunAttackGoal;
import com.landevio.item.GunItem;

import net.minecraft.class_1266;
import net.minecraft.class_1304;
import net.minecraft.class_1315;
import net.minecraft.class_1355;
import net.minecraft.class_1547;
import net.minecraft.class_1799;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1547.class)
public abstract class SkeletonGunMixin {

    @Inject(method = "initGoals", at = @At("TAIL"))
    private void addGunGoal(CallbackInfo ci) {
        class_1547 skeleton = (class_1547) (Object) this;
        class_1355 goalSelector = ((MobEntityAccessor)(Object) skeleton).pulverizer$getGoalSelector();
        goalSelector.method_6277(4, new RangedGunAttackGoal(skeleton, 15.0f));
    }

    @Inject(method = "initialize", at = @At("RETURN"))
    private void equipGun(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, CallbackInfoReturnable<class_1315> cir) {
        class_1547 skeleton = (class_1547) (Object) this;

        // When method_5457 of the passed difficulty is below 2.0, no roll is made and the vanilla
        // equipment stays.
        if (difficulty.method_5457() < 2.0f) return;

        float roll = skeleton.method_59922().method_43057();
        // Unlike the pillager mixin, the configured chance is used unscaled, and a second random
        // boolean picks the model. With a chance of 0.2, a roll of 0.15 equips a gun: true gives
        // the carbine and false the revolver.
        if (roll < Config.skeletonGunChance) {
            boolean carbine = skeleton.method_59922().method_43056();
            class_1799 gun = carbine ? new class_1799(PulverizerMod.REVOLVER_CARBINE_ITEM) : new class_1799(PulverizerMod.REVOLVER_ITEM);
            GunItem.setAmmo(gun, GunItem.getMaxAmmo());
            skeleton.method_5673(class_1304.field_6173, gun);
        }
    }
}
