/*
 * Keeps per-player server state, keyed by UUID in concurrent collections, for shot visuals: a set
 * of players flagged through setFreshAnimationsPlayerActive, and one pending swing-suppression
 * entry per shooter that holds a hand and an expiry world time. broadcastGunShotVisuals first
 * records a suppression entry and then sends each tracking viewer either the custom recoil packet,
 * if the viewer is flagged, or vanillaSwingPacket if not. shouldSuppressIncomingGunSwing uses up
 * that entry at most once. clear drops both kinds of state for a player.
 */
package com.landevio;

import com.landevio.network.GunRecoilS2CPacket;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2616;
import net.minecraft.class_3222;

public final class GunVisualState {
    private static final Set<UUID> FA_PLAYER_CLIENTS = ConcurrentHashMap.newKeySet();
    /**
     * Holds at most one entry per player, so a newer shot replaces the earlier window and hand.
     */
    private static final Map<UUID, PendingSwingSuppression> PENDING_GUN_SWING_SUPPRESSIONS = new ConcurrentHashMap<>();

    private GunVisualState() {}

    public static void setFreshAnimationsPlayerActive(class_3222 player, boolean active) {
        if (active) {
            FA_PLAYER_CLIENTS.add(player.method_5667());
        } else {
            FA_PLAYER_CLIENTS.remove(player.method_5667());
        }
    }

    public static void clear(class_3222 player) {
        FA_PLAYER_CLIENTS.remove(player.method_5667());
        PENDING_GUN_SWING_SUPPRESSIONS.remove(player.method_5667());
    }

    public static void markGunShotForSwingSuppression(class_3222 player, class_1268 hand) {
        // Suppression window lasts 8 ticks after the shot
        long expiresAt = player.method_37908().method_8510() + 8L;
        PENDING_GUN_SWING_SUPPRESSIONS.put(player.method_5667(), new PendingSwingSuppression(hand, expiresAt));
    }

    /**
     * Returns true at most once per recorded shot, because a match removes the entry. An expired
     * entry is removed and yields false.
     */
    public static boolean shouldSuppressIncomingGunSwing(class_3222 player, class_1268 hand) {
        PendingSwingSuppression pending = PENDING_GUN_SWING_SUPPRESSIONS.get(player.method_5667());
        if (pending == null) {
            return false;
        }

        long now = player.method_37908().method_8510();
        if (now > pending.expiresAtTick()) {
            PENDING_GUN_SWING_SUPPRESSIONS.remove(player.method_5667());
            return false;
        }

        // A swing with the other hand leaves the entry in place, so a matching-hand swing later in
        // the same window can still be suppressed.
        if (pending.hand() != hand) {
            return false;
        }

        PENDING_GUN_SWING_SUPPRESSIONS.remove(player.method_5667());
        return true;
    }

    /**
     * Accepts class_1657 and null, so callers can test any player reference without a check of
     * their own.
     */
    public static boolean isFreshAnimationsPlayerActive(class_1657 player) {
        return player != null && FA_PLAYER_CLIENTS.contains(player.method_5667());
    }

    public static void broadcastGunShotVisuals(class_3222 shooter, class_1268 hand, int duration, boolean emptyTail) {
        // The suppression is recorded before any packet goes out.
        markGunShotForSwingSuppression(shooter, hand);

        GunRecoilS2CPacket recoilPacket = new GunRecoilS2CPacket(
                shooter.method_5628(),
                hand == class_1268.field_5808,
                duration,
                emptyTail
        );

        // Animation 0 swings the main hand, 3 the off hand
        class_2616 vanillaSwingPacket = new class_2616(shooter, hand == class_1268.field_5808 ? 0 : 3);

        // The packet type depends on each viewer's flag, not the shooter's.
        for (class_3222 viewer : PlayerLookup.tracking(shooter)) {
            boolean viewerUsesFaPlayer = isFreshAnimationsPlayerActive(viewer);

            if (viewerUsesFaPlayer) {
                // A flagged viewer that cannot receive GunRecoilS2CPacket.ID gets no packet at
                // all, because the continue also skips the swing packet.
                if (ServerPlayNetworking.canSend(viewer, GunRecoilS2CPacket.ID)) {
                    ServerPlayNetworking.send(viewer, recoilPacket);
                }
                continue;
            }

            viewer.field_13987.method_14364(vanillaSwingPacket);
        }
    }

    /**
     * Both parts are immutable, so a changed window is stored as a new record that replaces the
     * old one.
     */
    private record PendingSwingSuppression(class_1268 hand, long expiresAtTick) {}
}
