// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), plain: records the packets sent to its player and handles the hand-swing packet.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final MinecraftServer server;
    public class_3222 field_14140;
    public final List<Object> sentPackets = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public void method_14364(class_2596<?> packet) {
        sentPackets.add(packet);
    }

    public void method_12052(class_2879 packet) {
        field_14140.method_6104(packet.method_12512());
    }
}
