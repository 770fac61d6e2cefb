/*
 * Forces AutoHUD's crosshair check, State.shouldShowCrosshair(), to return true whenever the local
 * player holds a GunItem or GrenadeItem in either hand. The hook runs on the method's return value
 * and can only turn false into true. Because the mixin is pseudo and unmapped, its target is named
 * as a string.
 */
package com.landevio.mixin;

import com.landevio.item.GrenadeItem;
import com.landevio.item.GunItem;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Optional crosshair compatibility for the AutoHUD mod.
 * Ensures the crosshair shows while a gun or grenade is held in either hand.
 */
@Pseudo
@Mixin(targets = "mod.crend.autohud.component.State", remap = false)
public abstract class AutoHudCrosshairCompatMixin {

    @Inject(method = "shouldShowCrosshair()Z", at = @At("RETURN"), cancellable = true, remap = false)
    private static void pulverizer$showCrosshairForGunsAndGrenades(
            CallbackInfoReturnable<Boolean> cir) {
        // A true result from AutoHUD is kept as it is, so AutoHUD's own reasons for showing the
        // crosshair are never overridden.
        if (Boolean.TRUE.equals(cir.getReturnValue())) {
            return;
        }

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // No local player exists outside a world, for example on the title screen, so the original
        // false result stands.
        if (player == null) {
            return;
        }

        // The main hand is checked first, then the off hand; a match in either hand is enough.
        if (pulverizer$isCrosshairProjectileItem(player.method_6047())
                || pulverizer$isCrosshairProjectileItem(player.method_6079())) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Empty stacks are rejected before the item type is tested.
     */
    private static boolean pulverizer$isCrosshairProjectileItem(class_1799 stack) {
        return !stack.method_7960()
                && (stack.method_7909() instanceof GunItem || stack.method_7909() instanceof GrenadeItem);
    }
}
