/*
 * Cancels the local player's vanilla hand swing, which also sends the swing packet, when
 * GunClientHelper says the swing for that hand should be suppressed and the stack in that hand is
 * a GunItem. Before cancelling, it zeroes the swing fields through LivingEntityGunSwingAccessor so
 * no partial swing animation is left behind.
 */
package com.landevio.mixin;

import com.landevio.client.GunClientHelper;
import com.landevio.item.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityGunSwingSuppressMixin {

    @Inject(method = "swingHand(Lnet/minecraft/util/Hand;)V", at = @At("HEAD"), cancellable = true)
    private void pulverizer$suppressGunFireClientSwingPacket(class_1268 hand, CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        if (!GunClientHelper.shouldSuppressLocalVanillaGunSwing(hand)) {
            return;
        }
        class_1799 stack = player.method_5998(hand);
        // The helper check runs first, and this stack test then limits cancelling to guns, so
        // other items in a suppressed hand still swing normally.
        if (stack.method_7909() instanceof GunItem) {
            pulverizer$clearSwingState(hand);
            ci.cancel();
        }
    }

    /**
     * Resets the swing flag, the tick counter and both current and previous progress, so
     * interpolation between frames also sees zero. The preferred hand is set to the hand whose
     * swing was dropped.
     */
    private void pulverizer$clearSwingState(class_1268 hand) {
        LivingEntityGunSwingAccessor swing = (LivingEntityGunSwingAccessor) this;
        swing.pulverizer$setHandSwinging(false);
        swing.pulverizer$setHandSwingTicks(0);
        swing.pulverizer$setHandSwingProgress(0.0F);
        swing.pulverizer$setLastHandSwingProgress(0.0F);
        swing.pulverizer$setPreferredHand(hand);
    }
}
