// Stand-in for Minecraft's SpawnReason (class_3730), plain: why a mob was spawned.
package net.minecraft;

public enum class_3730 {
    NATURAL
}
