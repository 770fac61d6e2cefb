/*
 * Replaces vanilla first-person rendering for any GunItem in hand with
 * GunClientHelper.renderGunInHand, passing the render arguments through and cancelling the vanilla
 * path. When the fresh_first_person_body mod is loaded and the local player is in first-person
 * view, the hook returns without acting and leaves the drawing to vanilla and that mod.
 */
package com.landevio.mixin;

import com.landevio.client.GunClientHelper;
import com.landevio.item.GunItem;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererGunMixin {

    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    private void renderGunFirstPerson(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci) {
        if (!(item.method_7909() instanceof GunItem)) return;

        class_310 client = class_310.method_1551();
        // All four conditions must hold: the mod is loaded, the client exists, the rendered player
        // is the local player, and the camera is in first person. Otherwise the custom gun
        // rendering below runs, for example for other players' hands or for third-person views.
        boolean ffpBodyOwnsFirstPersonItems = FabricLoader.getInstance().isModLoaded("fresh_first_person_body")
                && client != null
                && client.field_1724 == player
                && client.field_1690.method_31044().method_31034();
        if (ffpBodyOwnsFirstPersonItems) {
            // Leave first-person item rendering to the first-person body mod.
            return;
        }

        GunClientHelper.renderGunInHand(
                (class_759) (Object) this,
                player,
                hand,
                tickDelta,
                pitch,
                swingProgress,
                equipProgress,
                item,
                matrices,
                vertexConsumers,
                light);
        // Cancelling after the custom render stops vanilla from drawing the same stack a second
        // time.
        ci.cancel();
    }
}
