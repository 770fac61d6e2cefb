// Stand-in for Minecraft's Packet (class_2596): a vanilla packet for a listener of type T.
package net.minecraft;

public interface class_2596<T> {
}
