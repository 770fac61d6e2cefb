// Stand-in for Minecraft's SoundCategory (class_3419): the volume group a sound plays in.
package net.minecraft;

public enum class_3419 {
    MASTER,
    MUSIC,
    RECORDS,
    field_15252,
    field_15245,
    field_15251,
    field_15254,
    field_15248,
    AMBIENT,
    VOICE
}
