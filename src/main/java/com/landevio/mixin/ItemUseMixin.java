/*
 * Intercepts every item's use call to wax or scrape oxidizable items held in the other hand. It
 * raycasts 5 blocks and returns early when a block is targeted, leaving block interaction to
 * vanilla. A waxing item in hand with an other-hand item of oxidation level 0 or more tries
 * OxidationInteractionHandler.tryWaxItem. An item from the checked tag with an oxidized or waxed
 * other-hand item tries tryScrapeItem and places its result in the other hand. On the client, both
 * branches report success and do no work.
 */
package com.landevio.mixin;

import com.landevio.oxidation.OxidationInteractionHandler;
import com.landevio.oxidation.OxidationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemUseMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUse(class_1937 world, class_1657 user, class_1268 hand,
                       CallbackInfoReturnable<class_1271<class_1799>> cir) {

        // Looks 5 blocks ahead with a tick delta of 0, ignoring fluids.
        class_239 hitResult = user.method_5745(5.0, 0.0F, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) return;

        class_1799 heldStack = user.method_5998(hand);
        class_1268 otherHand = (hand == class_1268.field_5808) ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 otherStack = user.method_5998(otherHand);

        // Nothing is in the other hand to wax or scrape, so vanilla use proceeds.
        if (otherStack.method_7960()) return;

        if (heldStack.method_31574(class_1802.field_20414)
                && OxidationManager.getOxidationLevel(otherStack.method_7909()) >= 0) {
            if (world.method_8608()) { cir.setReturnValue(class_1271.method_22427(heldStack)); return; }
            // If waxing fails on the server, the scraping check below still runs, and after that
            // vanilla use.
            if (OxidationInteractionHandler.tryWaxItem(user, hand)) {
                cir.setReturnValue(class_1271.method_22427(user.method_5998(hand)));
                return;
            }
        }

        if (heldStack.method_31573(class_3489.field_42612)) {
            int oxidationLevel = OxidationManager.getOxidationLevel(otherStack.method_7909());
            boolean isWaxed = OxidationManager.isWaxed(otherStack);
            // Scraping needs an oxidation level above 0 or a waxed stack; an unwaxed level-0 item
            // is left alone.
            if (oxidationLevel > 0 || isWaxed) {
                if (world.method_8608()) { cir.setReturnValue(class_1271.method_22427(heldStack)); return; }
                class_1799 result = OxidationInteractionHandler.tryScrapeItem(user, hand);
                // A null result means nothing was scraped, so vanilla use continues.
                if (result != null) {
                    user.method_6122(otherHand, result);
                    // The hand's stack is read again after the call rather than reusing heldStack.
                    cir.setReturnValue(class_1271.method_22427(user.method_5998(hand)));
                }
            }
        }
    }
}
