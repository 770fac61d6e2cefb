/*
 * Drops an incoming hand-swing packet on the server before vanilla handling. This happens when
 * GunVisualState, given this handler's player and the packet's hand, says the swing should be
 * suppressed. Otherwise the packet is processed normally.
 */
package com.landevio.mixin;

import com.landevio.GunVisualState;

import net.minecraft.class_2879;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerGunSwingMixin {

    @Shadow public class_3222 field_14140;

    @Inject(method = "onHandSwing", at = @At("HEAD"), cancellable = true)
    private void pulverizer$suppressGunFireHandSwingPacket(class_2879 packet, CallbackInfo ci) {
        if (GunVisualState.shouldSuppressIncomingGunSwing(this.field_14140, packet.method_12512())) {
            ci.cancel();
        }
    }
}
