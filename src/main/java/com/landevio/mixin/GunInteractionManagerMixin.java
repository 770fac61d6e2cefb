/*
 * Wraps the client interaction manager's interactItem so that an accepted use of a loaded gun
 * raises the GunInputState firing block. The HEAD hook records in pulv$loadedGunUse whether the
 * stack in hand is a loaded GunItem, and ends the call early if the block is already up. The
 * RETURN hook reads that flag and sets the block only when the result is accepted.
 * GunMinecraftClientMixin lifts the block when the use key is released.
 */
package com.landevio.mixin;

import com.landevio.GunInputState;
import com.landevio.item.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public abstract class GunInteractionManagerMixin {

    /**
     * Carries the HEAD decision to the RETURN hook of the same call; it is cleared on every path
     * so a stale true cannot reach a later call.
     */
    @Unique private boolean pulv$loadedGunUse;

    @Inject(method = "interactItem", at = @At("HEAD"), cancellable = true)
    private void gunInteractItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = player.method_5998(hand);
        pulv$loadedGunUse = stack.method_7909() instanceof GunItem && GunItem.isLoaded(stack);
        // A loaded gun while the block is up ends the call early with a fixed result, and the flag
        // is cleared first.
        if (pulv$loadedGunUse && GunInputState.isPreventFiring()) {
            pulv$loadedGunUse = false;
            cir.setReturnValue(class_1269.field_5814);
            cir.cancel();
        }
    }

    @Inject(method = "interactItem", at = @At("RETURN"))
    private void gunInteractItemReturn(class_1657 player, class_1268 hand,
                                       CallbackInfoReturnable<class_1269> cir) {
        // Only uses that began on a loaded gun can set the block, so uses of unloaded guns or
        // other items pass through untouched.
        if (!pulv$loadedGunUse) return;
        pulv$loadedGunUse = false;
        if (cir.getReturnValue().method_23665()) {
            GunInputState.setPreventFiring(true);
        }
    }
}
