/*
 * Reposes humanoid model arms after vanilla has set their angles, so entities holding a GunItem
 * show a two-handed, crossbow-style hold. A reload pose takes precedence, driven by the active-use
 * ticks and the gun's reloadTime. Otherwise the first hand, main then off, whose gun should be
 * aimed gets the hold. When GunClientHelper reports that Fresh Animations is active for players,
 * the hold also re-adds a sneak arm lift and a shot-recoil kick taken from
 * GunClientHelper.getEntityShotRecoil.
 */
package com.landevio.mixin;

import com.landevio.client.GunClientHelper;
import com.landevio.item.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1604;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4896;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class HumanoidModelGunMixin<T extends class_1309> {

    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    @Shadow @Final public class_630 field_3398;
    @Shadow @Final public class_630 field_3391;

    @Inject(
            method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL"))
    private void pulv$applyGunPose(
            T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch, CallbackInfo ci) {
        if (entity == null) return;
        // A reload pose sets both arms, so the aiming hold is skipped whenever it applies.
        if (pulv$applyReloadPose(entity, animationProgress)) return;
        pulv$applyLoadedGunHold(entity, animationProgress);
    }

    @Unique
    private boolean pulv$applyLoadedGunHold(class_1309 entity, float animationProgress) {
        if (pulv$tryApplyGunHold(entity, class_1268.field_5808, animationProgress)) return true;
        return pulv$tryApplyGunHold(entity, class_1268.field_5810, animationProgress);
    }

    @Unique
    private boolean pulv$tryApplyGunHold(class_1309 entity, class_1268 hand, float animationProgress) {
        class_1799 stack = entity.method_5998(hand);
        if (!(stack.method_7909() instanceof GunItem)) return false;
        // Returning false lets the caller try the other hand.
        if (!pulv$shouldAim(entity, stack, hand)) return false;

        boolean activeRight = pulv$isRightArm(entity, hand);
        class_630 gunArm = activeRight ? field_3401 : field_27433;
        // Which model arm holds the gun depends on both the hand and the entity's main arm, so an
        // off-hand gun on a right-handed entity uses the left arm.
        class_630 supportArm = activeRight ? field_27433 : field_3401;

        // The crossbow hold sets both arms' angles relative to the head, replacing vanilla's arm
        // pose for this frame.
        class_4896.method_25447(gunArm, supportArm, field_3398, activeRight);
        pulv$restoreVanillaSneakArmLift(entity, gunArm, supportArm);
        pulv$applyFaPlayerUpwardRecoil(entity, hand, gunArm, supportArm, activeRight, animationProgress);
        return true;
    }

    @Unique
    private void pulv$restoreVanillaSneakArmLift(class_1309 entity, class_630 primaryArm, class_630 secondaryArm) {
        // Adds 0.4 rad of pitch to both arms while in the sneaking pose, but only with Fresh
        // Animations active.
        if (!entity.method_18276()) return;
        if (!GunClientHelper.isFreshAnimationsPlayerActive()) return;
        primaryArm.field_3654 += 0.4f;
        secondaryArm.field_3654 += 0.4f;
    }

    @Unique
    private void pulv$applyFaPlayerUpwardRecoil(
            class_1309 entity,
            class_1268 hand,
            class_630 gunArm,
            class_630 supportArm,
            boolean activeRight,
            float animationProgress) {
        if (!GunClientHelper.isFreshAnimationsPlayerActive()) return;
        // No recoil is shown while the entity is using an item, which includes reloading a gun.
        if (entity.method_6115()) return;

        float tickDelta = pulv$partialTick(animationProgress);
        float kick = GunClientHelper.getEntityShotRecoil(entity, hand, tickDelta);
        // A zero or negative kick means there is no shot recoil to show.
        if (kick <= 0.0f) return;

        // Mirrors the roll offsets for a left-arm hold.
        float sign = activeRight ? 1.0f : -1.0f;
        // All offsets scale linearly with kick; for example, a kick of 1.0 lowers the gun arm's
        // pitch by 0.048 rad and its pivot Y by 1.35, and the support arm's by 0.042 and 0.95.
        gunArm.field_3654 -= 0.048f * kick;
        supportArm.field_3654 -= 0.042f * kick;
        gunArm.field_3674 += sign * 0.085f * kick;
        supportArm.field_3674 -= sign * 0.055f * kick;
        gunArm.field_3656 -= 1.35f * kick;
        supportArm.field_3656 -= 0.95f * kick;
        gunArm.field_3655 += 0.45f * kick;
        supportArm.field_3655 += 0.28f * kick;
    }

    @Unique
    private boolean pulv$applyReloadPose(class_1309 entity, float animationProgress) {
        // Only a GunItem in the active hand during item use counts as a reload.
        if (!entity.method_6115()) return false;
        class_1268 activeHand = entity.method_6058();
        class_1799 activeStack = entity.method_5998(activeHand);
        if (!(activeStack.method_7909() instanceof GunItem gun)) return false;

        boolean activeRight = pulv$isRightArm(entity, activeHand);
        class_630 gunArm = activeRight ? field_3401 : field_27433;
        class_630 loadingArm = activeRight ? field_27433 : field_3401;
        class_4896.method_25447(gunArm, loadingArm, field_3398, activeRight);
        pulv$restoreVanillaSneakArmLift(entity, gunArm, loadingArm);

        int reloadTime = Math.max(1, gun.reloadTime());
        float partialTick = pulv$partialTick(animationProgress);
        // Use ticks plus the partial tick, shifted back one tick and floored at zero, so the first
        // cycle starts at 0.
        float useTicks = Math.max(0.0f, entity.method_6048() + partialTick - 1.0f);
        // Each round loads over reloadTime ticks, so the pose repeats once per round; for example,
        // reloadTime 10 and useTicks 23.5 give a cycle of 3.5 and t of 0.35.
        float cycle = useTicks % reloadTime;
        float t = cycle / reloadTime;
        float insertProgress;
        // Phases of one round: ease forward over the first 35%, stay fully inserted until 55%,
        // then ease back over the remaining 45%.
        if (t < 0.35f) {
            insertProgress = pulv$smoothstep(t / 0.35f);
        } else if (t < 0.55f) {
            insertProgress = 1.0f;
        } else {
            insertProgress = 1.0f - pulv$smoothstep((t - 0.55f) / 0.45f);
        }
        // A small sine wobble of at most 0.025 rad, completing one period per round.
        float settle = class_3532.method_15374(t * (float) Math.PI * 2.0f) * 0.025f;
        float loadingSide = activeRight ? 1.0f : -1.0f;
        float backPitchOffset = -0.55f;
        float forwardPitchOffset = 0.08f;
        // Loading-arm pitch follows the gun arm, going from 0.55 rad behind it at insertProgress 0
        // to 0.08 ahead at 1; at 0.5 the offset is -0.235.
        loadingArm.field_3654 = gunArm.field_3654 + backPitchOffset
                + (forwardPitchOffset - backPitchOffset) * insertProgress + settle;
        float backYawOffset = 0.72f;
        float forwardYawOffset = 0.42f;
        // Yaw is relative to the head, moving from 0.72 to 0.42 rad toward the loading side, and
        // is mirrored for left-arm holds.
        loadingArm.field_3675 = field_3398.field_3675
                + loadingSide * (backYawOffset + (forwardYawOffset - backYawOffset) * insertProgress);
        float baseRoll = activeRight ? -0.32f : 0.32f;
        float insertRoll = activeRight ? -0.16f : 0.16f;
        // Roll is set outright, not relative to the gun arm, and narrows from ±0.32 to ±0.16 as
        // the round goes in.
        loadingArm.field_3674 = baseRoll + (insertRoll - baseRoll) * insertProgress;
        return true;
    }

    @Unique
    private float pulv$partialTick(float animationProgress) {
        // The fractional part of animationProgress serves as this frame's partial tick; for
        // example, 105.3 gives about 0.3.
        return animationProgress - class_3532.method_15375(animationProgress);
    }

    @Unique
    private float pulv$smoothstep(float value) {
        float t = class_3532.method_15363(value, 0.0f, 1.0f);
        // Clamped cubic smoothstep, 3t^2 - 2t^3: it gives 0 at 0, 0.5 at 0.5 and 1 at 1, with zero
        // slope at both ends.
        return t * t * (3.0f - 2.0f * t);
    }

    @Unique
    private boolean pulv$shouldAim(class_1309 entity, class_1799 stack, class_1268 hand) {
        // A gun being used in this hand, as during a reload, is not aimed.
        if (entity.method_6115() && entity.method_6058() == hand) return false;
        // Pillagers always aim a held gun and other mobs only while attacking; entities that are
        // not mobs, such as players, aim only a loaded gun.
        if (entity instanceof class_1308 mob) {
            if (mob instanceof class_1604) return true;
            return mob.method_6510();
        }
        return GunItem.isLoaded(stack);
    }

    @Unique
    private boolean pulv$isRightArm(class_1309 entity, class_1268 hand) {
        // The main hand maps to the entity's main arm, and the off hand to the opposite arm.
        return hand == class_1268.field_5808
                ? entity.method_6068() == class_1306.field_6183
                : entity.method_6068() != class_1306.field_6183;
    }

    @Unique
    private float pulv$armYawOffset(boolean isRight, float amount) {
        return isRight ? -amount : amount;
    }
}
