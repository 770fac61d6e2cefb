/*
 * Keeps client-side, per-hand gun animation state in static fields and uses it to pose a gun item
 * in first person. Input and network handlers mark events such as attack input, shot recoil,
 * empty-shot tail and swing suppression with tick counters. Those counters only fall when
 * tickRecentAttackInput runs, and render code reads them with tickDelta to get smoothed kick
 * values between 0 and 1. Recoil of other entities lives in a map keyed by entity id and is pruned
 * as it runs out, while the local player reads the static hand fields. A cached resource-pack scan
 * decides whether the kick pose is skipped, and that flag is sent to the server when it changes.
 */
package com.landevio.client;

import com.landevio.item.GunItem;
import com.landevio.network.GunVisualModeC2SPacket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_3288;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

public class GunClientHelper {

    /**
     * Stack treated as active for each hand; renderGunInHand compares it to the rendered stack by
     * reference, and setting a non-null value also turns on melee swing suppression for that hand.
     */
    public static class_1799 activeMainHandStack = null;
    public static class_1799 activeOffhandStack = null;

    public static boolean disableMainHandEquipAnim = false;
    public static boolean disableOffhandEquipAnim = false;
    public static boolean suppressMainHandMeleeSwing = false;
    public static boolean suppressOffhandMeleeSwing = false;
    /**
     * Set to 6 by markRecentAttackInput; the melee swing pose in renderGunInHand is drawn only
     * while the hand's counter is above zero.
     */
    public static int recentMainHandAttackTicks = 0;
    public static int recentOffhandAttackTicks = 0;
    /**
     * Recoil and empty-tail ticks count down from their start value, while the matching duration
     * fields keep that start value so progress can be taken as ticks divided by duration.
     */
    public static int mainHandRecoilTicks = 0;
    public static int offhandRecoilTicks = 0;
    public static int mainHandRecoilDuration = 0;
    public static int offhandRecoilDuration = 0;
    public static int mainHandEmptyShotTailTicks = 0;
    public static int offhandEmptyShotTailTicks = 0;
    public static int mainHandEmptyShotTailDuration = 0;
    public static int offhandEmptyShotTailDuration = 0;

    /**
     * Recoil of entities other than the local player, keyed by entity id; an entry is created on
     * the first shot and removed once all four of its counters reach zero.
     */
    private static final Map<Integer, EntityGunRecoilState> ENTITY_RECOIL_STATES = new HashMap<>();

    /**
     * Both cooldowns count calls rather than ticks, so how often a rescan or sync happens depends
     * on how often the callers run.
     */
    private static int faPlayerPackCheckCooldown = 0;
    private static boolean faPlayerPackActive = false;
    private static int faPlayerServerSyncCooldown = 0;
    private static boolean faPlayerStateSentToServer = false;
    private static boolean lastSentFaPlayerPackActive = false;
    /**
     * Set to 6 by suppressNextLocalVanillaGunSwing; only reported as active while the Fresh
     * Animations pack check passes.
     */
    private static int suppressMainHandVanillaGunSwingTicks = 0;
    private static int suppressOffhandVanillaGunSwingTicks = 0;

    public static class_1799 getActiveStack(class_1268 hand) {
        return hand == class_1268.field_5808 ? activeMainHandStack : activeOffhandStack;
    }

    /**
     * Passing null leaves the melee suppression flag as it was; renderGunInHand clears it once the
     * swing has finished.
     */
    public static void setActiveStack(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            activeMainHandStack = stack;
            if (stack != null) {
                suppressMainHandMeleeSwing = true;
            }
        } else {
            activeOffhandStack = stack;
            if (stack != null) {
                suppressOffhandMeleeSwing = true;
            }
        }
    }

    public static boolean isEquipAnimDisabled(class_1268 hand) {
        return hand == class_1268.field_5808 ? disableMainHandEquipAnim : disableOffhandEquipAnim;
    }

    public static boolean isMeleeSwingSuppressed(class_1268 hand) {
        return hand == class_1268.field_5808 ? suppressMainHandMeleeSwing : suppressOffhandMeleeSwing;
    }

    public static void setMeleeSwingSuppressed(class_1268 hand, boolean suppressed) {
        if (hand == class_1268.field_5808) {
            suppressMainHandMeleeSwing = suppressed;
        } else {
            suppressOffhandMeleeSwing = suppressed;
        }
    }

    public static void setEquipAnimDisabled(class_1268 hand, boolean disabled) {
        if (hand == class_1268.field_5808) {
            disableMainHandEquipAnim = disabled;
        } else {
            disableOffhandEquipAnim = disabled;
        }
    }

    /**
     * Counts down all per-hand timers and the recoil states of other entities.
     */
    public static void tickRecentAttackInput() {
        // Every counter stops at zero, so a hand that was never marked stays at zero instead of
        // going negative.
        if (recentMainHandAttackTicks > 0) recentMainHandAttackTicks--;
        if (recentOffhandAttackTicks > 0) recentOffhandAttackTicks--;
        if (mainHandRecoilTicks > 0) mainHandRecoilTicks--;
        if (offhandRecoilTicks > 0) offhandRecoilTicks--;
        if (mainHandEmptyShotTailTicks > 0) mainHandEmptyShotTailTicks--;
        if (offhandEmptyShotTailTicks > 0) offhandEmptyShotTailTicks--;
        if (suppressMainHandVanillaGunSwingTicks > 0) suppressMainHandVanillaGunSwingTicks--;
        if (suppressOffhandVanillaGunSwingTicks > 0) suppressOffhandVanillaGunSwingTicks--;
        tickEntityRecoilStates();
    }

    public static void markRecentAttackInput(class_1268 hand) {
        if (hand == class_1268.field_5808) {
            recentMainHandAttackTicks = 6;
        } else {
            recentOffhandAttackTicks = 6;
        }
    }

    public static boolean hasRecentAttackInput(class_1268 hand) {
        return hand == class_1268.field_5808 ? recentMainHandAttackTicks > 0 : recentOffhandAttackTicks > 0;
    }

    public static void markShotRecoil(class_1268 hand, int duration) {
        // A duration of zero or less still yields one tick, which also keeps the divisor in
        // getShotRecoil from being zero.
        int ticks = Math.max(1, duration);
        if (hand == class_1268.field_5808) {
            mainHandRecoilTicks = ticks;
            mainHandRecoilDuration = ticks;
        } else {
            offhandRecoilTicks = ticks;
            offhandRecoilDuration = ticks;
        }
    }

    public static void markEmptyShotTail(class_1268 hand, int duration) {
        int ticks = Math.max(1, duration);
        if (hand == class_1268.field_5808) {
            mainHandEmptyShotTailTicks = ticks;
            mainHandEmptyShotTailDuration = ticks;
            // An empty shot also suppresses the melee swing, and renderGunInHand keeps that
            // suppression for as long as the tail lasts.
            suppressMainHandMeleeSwing = true;
        } else {
            offhandEmptyShotTailTicks = ticks;
            offhandEmptyShotTailDuration = ticks;
            suppressOffhandMeleeSwing = true;
        }
    }

    public static boolean hasEmptyShotTail(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHandEmptyShotTailTicks > 0 : offhandEmptyShotTailTicks > 0;
    }

    public static float getEmptyShotTail(class_1268 hand, float tickDelta) {
        int ticks = hand == class_1268.field_5808 ? mainHandEmptyShotTailTicks : offhandEmptyShotTailTicks;
        int duration = hand == class_1268.field_5808 ? mainHandEmptyShotTailDuration : offhandEmptyShotTailDuration;
        if (ticks <= 0 || duration <= 0) return 0.0F;
        // Progress falls from 1 toward 0 as ticks run out; for duration 4, ticks 4 and tickDelta
        // 0.5, the ratio is 3.5 / 4 = 0.875, which the curve turns into about 0.957.
        float progress = class_3532.method_15363((ticks - tickDelta) / duration, 0.0F, 1.0F);
        return smoothVisualCurve(progress);
    }

    public static float getShotRecoil(class_1268 hand, float tickDelta) {
        int ticks = hand == class_1268.field_5808 ? mainHandRecoilTicks : offhandRecoilTicks;
        int duration = hand == class_1268.field_5808 ? mainHandRecoilDuration : offhandRecoilDuration;
        if (ticks <= 0 || duration <= 0) return 0.0F;
        float progress = class_3532.method_15363((ticks - tickDelta) / duration, 0.0F, 1.0F);
        return smoothVisualCurve(progress);
    }

    private static float smoothVisualCurve(float progress) {
        float t = class_3532.method_15363(progress, 0.0F, 1.0F);
        // Cubic ease with zero slope at both ends: 0.5 maps to 0.5, and 0.25 maps to 0.0625 × 2.5
        // = 0.15625.
        return t * t * (3.0F - 2.0F * t);
    }

    public static void suppressNextLocalVanillaGunSwing(class_1268 hand) {
        if (hand == class_1268.field_5808) {
            suppressMainHandVanillaGunSwingTicks = 6;
        } else {
            suppressOffhandVanillaGunSwingTicks = 6;
        }
    }

    public static void clearLocalVanillaGunSwingSuppression(class_1268 hand) {
        if (hand == class_1268.field_5808) {
            suppressMainHandVanillaGunSwingTicks = 0;
        } else {
            suppressOffhandVanillaGunSwingTicks = 0;
        }
    }

    public static boolean shouldSuppressLocalVanillaGunSwing(class_1268 hand) {
        // Without the pack, suppression is never reported, even when ticks are left.
        if (!isFreshAnimationsPlayerActive()) return false;
        return hand == class_1268.field_5808
                ? suppressMainHandVanillaGunSwingTicks > 0
                : suppressOffhandVanillaGunSwingTicks > 0;
    }

    public static void markEntityShotRecoil(int entityId, class_1268 hand, int duration, boolean emptyTail) {
        class_310 client = class_310.method_1551();
        // The local player's own shots are ignored here because its recoil is driven by the static
        // hand fields.
        if (client != null && client.field_1724 != null && client.field_1724.method_5628() == entityId) {
            return;
        }
        // Reuses the entity's existing entry, so a new shot restarts only the marked kind of kick
        // for that hand and leaves the others running.
        EntityGunRecoilState state = ENTITY_RECOIL_STATES.computeIfAbsent(entityId, id -> new EntityGunRecoilState());
        if (emptyTail) {
            state.markEmptyTail(hand, duration);
        } else {
            state.markRecoil(hand, duration);
        }
    }

    public static float getEntityShotRecoil(class_1309 entity, class_1268 hand, float tickDelta) {
        class_310 client = class_310.method_1551();
        // The entity is matched to the local player by reference, and then the static hand timers
        // are read instead of the map.
        if (client != null && client.field_1724 == entity) {
            return getShotRecoil(hand, tickDelta);
        }
        EntityGunRecoilState state = ENTITY_RECOIL_STATES.get(entity.method_5628());
        return state != null ? state.getRecoil(hand, tickDelta) : 0.0F;
    }

    public static float getEntityEmptyShotTail(class_1309 entity, class_1268 hand, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 == entity) {
            return getEmptyShotTail(hand, tickDelta);
        }
        EntityGunRecoilState state = ENTITY_RECOIL_STATES.get(entity.method_5628());
        return state != null ? state.getEmptyTail(hand, tickDelta) : 0.0F;
    }

    public static boolean hasEntityGunVisualKick(class_1309 entity, class_1268 hand) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 == entity) {
            return hand == class_1268.field_5808
                    ? mainHandRecoilTicks > 0 || mainHandEmptyShotTailTicks > 0
                    : offhandRecoilTicks > 0 || offhandEmptyShotTailTicks > 0;
        }
        EntityGunRecoilState state = ENTITY_RECOIL_STATES.get(entity.method_5628());
        return state != null && state.hasVisualKick(hand);
    }

    public static void syncFreshAnimationsPlayerStateToServer() {
        // With the cooldown at 40, one send attempt happens, then the next 40 calls only count
        // down, and the 41st call tries again.
        if (faPlayerServerSyncCooldown > 0) {
            faPlayerServerSyncCooldown--;
            return;
        }
        // The cooldown is set before the connection checks, so a missing player, connection or
        // channel also waits a full cooldown before the next try.
        faPlayerServerSyncCooldown = 40;

        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.method_1562() == null) return;
        if (!ClientPlayNetworking.canSend(GunVisualModeC2SPacket.ID)) return;

        boolean active = isFreshAnimationsPlayerActive();
        // only send when the state changed or was never delivered
        if (faPlayerStateSentToServer && active == lastSentFaPlayerPackActive) return;
        try {
            ClientPlayNetworking.send(new GunVisualModeC2SPacket(active));
            faPlayerStateSentToServer = true;
            lastSentFaPlayerPackActive = active;
        } catch (IllegalStateException ignored) {
            // Marks the state as undelivered, so the next attempt after the cooldown sends it
            // again whatever its value.
            faPlayerStateSentToServer = false;
        }
    }

    /**
     * Clears stacks, flags, running counters and the entity map; the zeroed cooldowns and sent
     * flag make the next pack scan and server sync run on their first call.
     */
    public static void resetGunVisualState() {
        activeMainHandStack = null;
        activeOffhandStack = null;
        disableMainHandEquipAnim = false;
        disableOffhandEquipAnim = false;
        suppressMainHandMeleeSwing = false;
        suppressOffhandMeleeSwing = false;
        recentMainHandAttackTicks = 0;
        recentOffhandAttackTicks = 0;
        mainHandRecoilTicks = 0;
        offhandRecoilTicks = 0;
        mainHandEmptyShotTailTicks = 0;
        offhandEmptyShotTailTicks = 0;
        suppressMainHandVanillaGunSwingTicks = 0;
        suppressOffhandVanillaGunSwingTicks = 0;
        ENTITY_RECOIL_STATES.clear();
        faPlayerPackCheckCooldown = 0;
        faPlayerPackActive = false;
        faPlayerServerSyncCooldown = 0;
        faPlayerStateSentToServer = false;
        lastSentFaPlayerPackActive = false;
    }

    private static void tickEntityRecoilStates() {
        // Removal goes through the iterator so the map can shrink while it is being walked.
        Iterator<Map.Entry<Integer, EntityGunRecoilState>> iterator = ENTITY_RECOIL_STATES.entrySet().iterator();
        while (iterator.hasNext()) {
            EntityGunRecoilState state = iterator.next().getValue();
            state.tick();
            if (state.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /** Whether an enabled resource pack looks like the Fresh Animations player add-on. */
    public static boolean isFreshAnimationsPlayerActive() {
        if (faPlayerPackCheckCooldown > 0) {
            faPlayerPackCheckCooldown--;
            return faPlayerPackActive;
        }
        faPlayerPackCheckCooldown = 20; // rescan the enabled packs only every 20 calls

        // The flag is reset before scanning, so a missing manager, no match or a runtime exception
        // all leave it false until the next rescan.
        faPlayerPackActive = false;
        class_310 client = class_310.method_1551();
        if (client == null) {
            return false;
        }
        try {
            class_3283 manager = client.method_1520();
            if (manager == null) {
                return false;
            }
            for (class_3288 pack : manager.method_14444()) {
                if (pack == null) {
                    continue;
                }
                // Joins the pack id and two text values, lowercases them and strips each § with
                // the character after it, so formatting codes can't split a keyword.
                String blob = (String.valueOf(pack.method_14463())
                        + ' ' + pack.method_14457().getString()
                        + ' ' + pack.method_14459().getString())
                        .toLowerCase(Locale.ROOT)
                        .replaceAll("§.", "");
                // Any one keyword is enough, and the first matching pack ends the scan.
                if (blob.contains("freshlx")
                        || blob.contains("player add-on")
                        || blob.contains("fa+player")
                        || blob.contains("fa player")
                        || blob.contains("fresh animations")) {
                    faPlayerPackActive = true;
                    break;
                }
            }
        } catch (RuntimeException ignored) {
            faPlayerPackActive = false;
        }
        return faPlayerPackActive;
    }

    /**
     * Per-entity copy of the local recoil and empty-tail timers, with the same one-tick minimum
     * and the same easing applied when read.
     */
    private static final class EntityGunRecoilState {
        private int mainRecoilTicks;
        private int offhandRecoilTicks;
        private int mainRecoilDuration;
        private int offhandRecoilDuration;
        private int mainEmptyTailTicks;
        private int offhandEmptyTailTicks;
        private int mainEmptyTailDuration;
        private int offhandEmptyTailDuration;

        private void markRecoil(class_1268 hand, int duration) {
            int ticks = Math.max(1, duration);
            if (hand == class_1268.field_5808) {
                mainRecoilTicks = ticks;
                mainRecoilDuration = ticks;
            } else {
                offhandRecoilTicks = ticks;
                offhandRecoilDuration = ticks;
            }
        }

        private void markEmptyTail(class_1268 hand, int duration) {
            int ticks = Math.max(1, duration);
            if (hand == class_1268.field_5808) {
                mainEmptyTailTicks = ticks;
                mainEmptyTailDuration = ticks;
            } else {
                offhandEmptyTailTicks = ticks;
                offhandEmptyTailDuration = ticks;
            }
        }

        private void tick() {
            if (mainRecoilTicks > 0) mainRecoilTicks--;
            if (offhandRecoilTicks > 0) offhandRecoilTicks--;
            if (mainEmptyTailTicks > 0) mainEmptyTailTicks--;
            if (offhandEmptyTailTicks > 0) offhandEmptyTailTicks--;
        }

        /**
         * Only the running counters are checked; leftover duration values don't keep an entry
         * alive.
         */
        private boolean isEmpty() {
            return mainRecoilTicks <= 0
                    && offhandRecoilTicks <= 0
                    && mainEmptyTailTicks <= 0
                    && offhandEmptyTailTicks <= 0;
        }

        private boolean hasVisualKick(class_1268 hand) {
            return hand == class_1268.field_5808
                    ? mainRecoilTicks > 0 || mainEmptyTailTicks > 0
                    : offhandRecoilTicks > 0 || offhandEmptyTailTicks > 0;
        }

        private float getRecoil(class_1268 hand, float tickDelta) {
            int ticks = hand == class_1268.field_5808 ? mainRecoilTicks : offhandRecoilTicks;
            int duration = hand == class_1268.field_5808 ? mainRecoilDuration : offhandRecoilDuration;
            if (ticks <= 0 || duration <= 0) return 0.0F;
            float progress = class_3532.method_15363((ticks - tickDelta) / duration, 0.0F, 1.0F);
            return smoothVisualCurve(progress);
        }

        private float getEmptyTail(class_1268 hand, float tickDelta) {
            int ticks = hand == class_1268.field_5808 ? mainEmptyTailTicks : offhandEmptyTailTicks;
            int duration = hand == class_1268.field_5808 ? mainEmptyTailDuration : offhandEmptyTailDuration;
            if (ticks <= 0 || duration <= 0) return 0.0F;
            float progress = class_3532.method_15363((ticks - tickDelta) / duration, 0.0F, 1.0F);
            return smoothVisualCurve(progress);
        }
    }

    /**
     * Draws a gun held by a player for one hand, choosing one pose in priority order: melee swing,
     * item use, shot cooldown or empty tail, disabled equip animation, and finally the plain equip
     * drop.
     */
    public static void renderGunInHand(class_759 renderer, class_742 player,
            class_1268 hand, float tickDelta, float pitch, float swingProgress, float equipProgress,
            class_1799 stack, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Returns before method_22903, so an invisible player leaves the matrix stack untouched.
        if (player.method_5767()) return;

        // Callers must pass a stack whose item is a GunItem, or this cast throws.
        GunItem gun = (GunItem) stack.method_7909();
        // The main hand uses the player's main arm and the other hand uses method_5928 of it; sign
        // then mirrors every sideways offset and rotation for the left arm.
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        boolean isRightHand = arm == class_1306.field_6183;
        float sign = isRightHand ? 1.0f : -1.0f;

        class_1799 activeStack = getActiveStack(hand);
        // If the rendered stack is the very object marked active, the equip drop is disabled; if a
        // different item is active, it is enabled again.
        if (stack == activeStack) {
            setEquipAnimDisabled(hand, true);
        } else if (activeStack != null && activeStack.method_7909() != gun) {
            setEquipAnimDisabled(hand, false);
        }

        // The translations and rotations below sit between this call and method_22909 at the end
        // of the method.
        matrices.method_22903();
        matrices.method_22904(sign * 0.15,  -0.25, -0.35);
        boolean onCooldown = player.method_7357().method_7904(gun);
        boolean emptyShotTail = hasEmptyShotTail(hand);
        boolean suppressMeleeSwing = isMeleeSwingSuppressed(hand);
        // Suppression ends once the swing is over and no empty tail is running, so a flag set by
        // setActiveStack lasts only through the current swing.
        if (suppressMeleeSwing && swingProgress <= 0.0F && !emptyShotTail) {
            setMeleeSwingSuppressed(hand, false);
            suppressMeleeSwing = false;
        }
        boolean hasRecentAttackInput = hasRecentAttackInput(hand);

        // A swing is drawn only with recent attack input, no cooldown, no empty tail and no
        // suppression; otherwise the later branches decide the pose.
        if (swingProgress > 0.0F && !onCooldown && !emptyShotTail && !suppressMeleeSwing && hasRecentAttackInput) {
            float swingSharp  = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
            float swingNormal = class_3532.method_15374(swingProgress * (float) Math.PI);
            matrices.method_22904(
                sign * 0.05 * (1.0f - swingNormal),
                0.05  * (1.0f - swingNormal),
                0.05  - 0.40  * swingSharp
            );
            matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0f + sign * 20.0f * (1.0f - swingSharp)));

        } else if (player.method_6115() && player.method_6058() == hand) {
            int useTicks = player.method_6048();
            // Starts one tick behind the use counter, so the first use tick with tickDelta 0 gives
            // 0 and the bob below is skipped.
            float useProgress = useTicks + tickDelta - 1.0f;
            int reloadTime = gun.reloadTime();

            matrices.method_22904(0.0, -0.3, 0.05);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(60.0f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(sign * 10.0f));

            if (reloadTime > 0 && useProgress > 0.0F) {
                // The bob repeats each reload cycle; with reloadTime 20, t = 2 gives (4 − 2) / 4 =
                // 0.5, and t = 19 gives (19 − 20 + 2) / 2 = 0.5 before reshaping.
                float t = useProgress % reloadTime;
                float bob = 0.0F;

                if (t < 4.0F) {
                    bob = (4.0F - t) / 4.0F;
                } else if (t > reloadTime - 2) {
                    bob = (t - reloadTime + 2.0f) / 2.0f;
                    bob = class_3532.method_15374(class_3532.method_15355(bob) * (float) (Math.PI / 2));
                }

                matrices.method_22904(0.0, 0.0, 0.025 * bob);
            }

            // One-handed guns are moved a further 0.12 along z during use.
            if (!gun.isTwoHanded()) {
                matrices.method_22904(0.0, 0.0, -0.12);
            }

        } else if (onCooldown || emptyShotTail) {
            // When the Fresh Animations pack is detected, no kick is applied here and the gun
            // stays at its base offset.
            if (!isFreshAnimationsPlayerActive()) {
                float cooldownKick = 0.0F;
                if (onCooldown) {
                    float cd = player.method_7357().method_7905(gun, tickDelta);
                    cooldownKick = class_3532.method_15374(class_3532.method_15355(1.0F - cd) * (float) Math.PI);
                }
                // The larger of the two kicks is used; a kick of 0.5 moves the gun 0.075 along z
                // and tilts it 4 degrees.
                float kick = Math.max(cooldownKick, getEmptyShotTail(hand, tickDelta));
                matrices.method_22904(0.0, 0.0, 0.15 * kick);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(8.0f * kick));
            }

        } else if (isEquipAnimDisabled(hand)) {
            // The equip drop is switched back on, and the active stack is cleared, once
            // equipProgress reaches exactly zero.
            if (equipProgress == 0.0F) {
                setEquipAnimDisabled(hand, false);
                setActiveStack(hand, null);
            }
        } else {
            // Default pose lowers the gun with equip progress, so equipProgress 0.5 moves it 0.3
            // down.
            matrices.method_22904(0.0, -0.6 * equipProgress, 0.0);
        }

        // The boolean argument is true for the left arm, matching the display mode chosen from the
        // same isRightHand test.
        renderer.method_3233(player, stack,
                isRightHand ? class_811.field_4322
                            : class_811.field_4321,
                !isRightHand, matrices, vertexConsumers, light);

        matrices.method_22909();
    }
}
