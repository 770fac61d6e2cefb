/*
 * Client-to-server fire request under the id pulverizer:fire_gun. The record has no components, so
 * its codec, built from a single instance, carries no data, and the packet's arrival is the whole
 * message.
 */
package com.landevio.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 네트워크 패킷: 건 발사 시 서버에 전송.
 */
public record FireGunC2SPacket() implements class_8710 {

    public static final class_8710.class_9154<FireGunC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pulverizer", "fire_gun"));

    public static final class_9139<class_9129, FireGunC2SPacket> PACKET_CODEC =
            class_9139.method_56431(new FireGunC2SPacket());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
