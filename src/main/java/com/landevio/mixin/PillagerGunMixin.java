/*
 * Gives pillagers a RangedGunAttackGoal and a chance to spawn holding a loaded gun. The goal is
 * added at the tail of vanilla goal setup. The weapon roll runs when vanilla initialization
 * returns, so an equipped gun overwrites whatever that step put in the field_6173 slot.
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
import net.minecraft.class_1604;
import net.minecraft.class_1799;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1604.class)
public abstract class PillagerGunMixin {

    @Inject(method = "initGoals", at = @At("TAIL"))
    private void addGunGoal(CallbackInfo ci) {
        class_1604 pillager = (class_1604) (Object) this;
        class_1355 goalSelector = ((MobEntityAccessor)(Object) pillager).pulverizer$getGoalSelector();
        // Because this is injected at TAIL, the goal joins after the vanilla ones, at priority 3,
        // with 8.0f passed to the goal.
        goalSelector.method_6277(3, new RangedGunAttackGoal(pillager, 8.0f));
    }

    @Inject(method = "initialize", at = @At("RETURN"))
    private void equipGun(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, CallbackInfoReturnable<class_1315> cir) {
        class_1604 pillager = (class_1604) (Object) this;
        // One roll decides between both guns. Each configured chance is tripled, capped at 1, and
        // compared cumulatively. Example: chances of 0.1 and 0.1 become 0.3 and 0.3. A roll of
        // 0.45 fails 0.3 but passes 0.6, giving a revolver, while 0.7 gives no gun. Once the
        // carbine chance is capped at 1, only a roll of at least 1 reaches the revolver branch.
        float roll = pillager.method_59922().method_43057();
        float carbineChance = Math.min(1.0f, Config.pillagerCarbineChance * 3.0f);
        float revolverChance = Math.min(1.0f, Config.pillagerRevolverChance * 3.0f);
        if (roll < carbineChance) {
            class_1799 gun = new class_1799(PulverizerMod.REVOLVER_CARBINE_ITEM);
            // Ammo is filled to the maximum before the stack is equipped, so the mob starts
            // loaded.
            GunItem.setAmmo(gun, GunItem.getMaxAmmo());
            pillager.method_5673(class_1304.field_6173, gun);
        } else if (roll < carbineChance + revolverChance) {
            class_1799 gun = new class_1799(PulverizerMod.REVOLVER_ITEM);
            GunItem.setAmmo(gun, GunItem.getMaxAmmo());
            pillager.method_5673(class_1304.field_6173, gun);
        }
    }
}
