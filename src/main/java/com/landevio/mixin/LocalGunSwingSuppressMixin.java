/*
 * Cancels a living entity's hand swing before the vanilla body runs, hooking both swingHand
 * overloads with one shared check. A swing is suppressed only when all of these hold: the entity's
 * world has field_9236 set, the entity is the one held in the client instance's field_1724,
 * GunClientHelper asks to suppress that hand, and the item in that hand is a GunItem. When
 * suppressed, the shadowed fields are set to false, zero and the given hand, and then the call is
 * cancelled.
 */
package com.landevio.mixin;

import com.landevio.client.GunClientHelper;
import com.landevio.item.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LocalGunSwingSuppressMixin {

    @Shadow public boolean field_6252;
    @Shadow public int field_6279;
    @Shadow public float field_6251;
    @Shadow public float field_6229;
    @Shadow public class_1268 field_6266;

    @Inject(method = "swingHand(Lnet/minecraft/util/Hand;)V", at = @At("HEAD"), cancellable = true)
    private void pulverizer$suppressLocalGunFireSwing(class_1268 hand, CallbackInfo ci) {
        // Both overloads use this same test, so a swing is suppressed whichever entry point the
        // game calls.
        if (pulverizer$shouldSuppress(hand)) {
            pulverizer$clearSwingState(hand);
            ci.cancel();
        }
    }

    @Inject(method = "swingHand(Lnet/minecraft/util/Hand;Z)V", at = @At("HEAD"), cancellable = true)
    private void pulverizer$suppressLocalGunFireSwing(class_1268 hand, boolean fromServerPlayer, CallbackInfo ci) {
        if (pulverizer$shouldSuppress(hand)) {
            pulverizer$clearSwingState(hand);
            ci.cancel();
        }
    }

    private boolean pulverizer$shouldSuppress(class_1268 hand) {
        // Checks run cheapest first, and any failing check returns false, leaving the vanilla
        // swing untouched.
        class_1309 entity = (class_1309) (Object) this;
        if (!entity.method_37908().field_9236) {
            return false;
        }

        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 != entity) {
            return false;
        }

        if (!GunClientHelper.shouldSuppressLocalVanillaGunSwing(hand)) {
            return false;
        }

        class_1799 stack = entity.method_5998(hand);
        return stack.method_7909() instanceof GunItem;
    }

    /**
     * The cancelled body never runs, so these shadowed values are written here instead: false, 0,
     * 0.0F, 0.0F and the hand passed in.
     */
    private void pulverizer$clearSwingState(class_1268 hand) {
        this.field_6252 = false;
        this.field_6279 = 0;
        this.field_6251 = 0.0F;
        this.field_6229 = 0.0F;
        this.field_6266 = hand;
    }
}
