/*
 * Runs at the start of each client input pass to track the attack key for GunClientHelper and to
 * end gun reloads at the right moment. While use is held and the player is using a GunItem, it
 * remembers the hand and the starting ammo. Once the magazine is full or the estimated reload time
 * has passed, it sets the GunInputState firing block and stops item use, so the still-held key
 * does not fire straight away. Releasing use clears both the block and the reload tracking.
 */
package com.landevio.mixin;

import com.landevio.GunInputState;
import com.landevio.client.GunClientHelper;
import com.landevio.item.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class GunMinecraftClientMixin {

    @Shadow @Nullable public class_746 field_1724;
    @Shadow @Nullable public class_636 field_1761;

    /**
     * Reload tracking: whether a gun reload is under way, its hand, and the ammo count when it
     * began; all three are always reset together.
     */
    @Unique private boolean pulv$wasReloadingGun;
    @Unique private class_1268 pulv$reloadHand;
    @Unique private int pulv$reloadStartAmmo;

    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void gunHandleInputEvents(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        // Ticked before the null checks, so the recent-attack timer advances even with no player
        // or interaction manager.
        GunClientHelper.tickRecentAttackInput();
        if (field_1724 == null || field_1761 == null) return;
        if (client.field_1690.field_1886.method_1434()) {
            GunClientHelper.markRecentAttackInput(class_1268.field_5808);
        }

        // Use key released: lift the firing block and forget any reload, so the next press can
        // fire.
        if (!client.field_1690.field_1904.method_1434()) {
            GunInputState.setPreventFiring(false);
            pulv$wasReloadingGun = false;
            pulv$reloadHand = null;
            pulv$reloadStartAmmo = 0;
            return;
        }

        if (field_1724.method_6115()) {
            class_1799 usedStack = field_1724.method_6030();
            if (usedStack.method_7909() instanceof GunItem gun) {
                class_1268 activeHand = field_1724.method_6058();
                // Starting ammo is captured once per reload, or again if the active hand changed,
                // so later ticks measure progress against the original count.
                if (!pulv$wasReloadingGun || activeHand != pulv$reloadHand) {
                    pulv$wasReloadingGun = true;
                    pulv$reloadHand = activeHand;
                    pulv$reloadStartAmmo = GunItem.getAmmo(usedStack);
                }

                int usedTicks = field_1724.method_6048();
                // Example: with a maximum of 6 rounds and 2 at the start, roundsToLoad is 4; with
                // reloadTime 10, reloadTicks is 40, so use stops at 45 ticks unless the magazine
                // fills first. The max(1, …) calls keep both factors positive, so a full magazine
                // or a zero reload time still waits a few ticks.
                int roundsToLoad = Math.max(
                        1, GunItem.getMaxAmmo() - pulv$reloadStartAmmo);
                int reloadTicks = roundsToLoad * Math.max(1, gun.reloadTime());
                if (GunItem.getAmmo(usedStack) >= GunItem.getMaxAmmo()
                        || usedTicks >= reloadTicks + 5) {
                    GunInputState.setPreventFiring(true);
                    // The block is set before use stops, so the held key cannot fire the freshly
                    // loaded gun.
                    field_1761.method_2897(field_1724);
                }
                return;
            }
        }

        // Use ended some other way: if the remembered hand's gun gained ammo, block firing the
        // same way until release, then clear tracking either way.
        if (pulv$wasReloadingGun && pulv$reloadHand != null) {
            class_1799 reloadedStack = field_1724.method_5998(pulv$reloadHand);
            if (reloadedStack.method_7909() instanceof GunItem
                    && GunItem.getAmmo(reloadedStack) > pulv$reloadStartAmmo) {
                GunInputState.setPreventFiring(true);
            }
            pulv$wasReloadingGun = false;
            pulv$reloadHand = null;
            pulv$reloadStartAmmo = 0;
        }
    }
}
