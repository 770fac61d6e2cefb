/*
 * Client-to-server message under pulverizer:gun_visual_mode carrying one boolean,
 * freshAnimationsPlayerActive. The codec writes only that boolean and rebuilds the record from it,
 * so this flag is all the server receives per packet.
 */
package com.landevio.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record GunVisualModeC2SPacket(boolean freshAnimationsPlayerActive) implements class_8710 {
    public static final class_8710.class_9154<GunVisualModeC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pulverizer", "gun_visual_mode"));

    public static final class_9139<class_2540, GunVisualModeC2SPacket> PACKET_CODEC =
            class_9139.method_56434(class_9135.field_48547, GunVisualModeC2SPacket::freshAnimationsPlayerActive,
                    GunVisualModeC2SPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
