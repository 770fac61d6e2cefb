/*
 * Server-to-client recoil message under pulverizer:gun_recoil, carrying an entity id, a hand flag,
 * a duration and an emptyTail flag.
 */
package com.landevio.network;

import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sync gun recoil animation to clients.
 */
public record GunRecoilS2CPacket(int entityId, boolean mainHand, int duration, boolean emptyTail)
        implements class_8710 {

    public static final class_8710.class_9154<GunRecoilS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pulverizer", "gun_recoil"));

    /**
     * Encoding and decoding both follow this component order. Reordering or inserting a field here
     * changes the wire format for both sides.
     */
    public static final class_9139<class_2540, GunRecoilS2CPacket> PACKET_CODEC =
            class_9139.method_56905(
                    class_9135.field_48550, GunRecoilS2CPacket::entityId,
                    class_9135.field_48547, GunRecoilS2CPacket::mainHand,
                    class_9135.field_48550, GunRecoilS2CPacket::duration,
                    class_9135.field_48547, GunRecoilS2CPacket::emptyTail,
                    GunRecoilS2CPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * The hand travels as a boolean: true maps to field_5808 and false to field_5810, so senders
     * must set mainHand to match the hand they mean.
     */
    public class_1268 hand() {
        return mainHand ? class_1268.field_5808 : class_1268.field_5810;
    }
}
