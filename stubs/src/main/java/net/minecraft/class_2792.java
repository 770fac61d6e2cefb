// Stand-in for Minecraft's ServerPlayPacketListener (class_2792): the server side of play packets.
package net.minecraft;

public interface class_2792 {
    void method_12052(class_2879 packet);
}
