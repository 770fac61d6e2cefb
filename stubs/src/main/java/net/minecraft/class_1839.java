// Stand-in for Minecraft's UseAction (class_1839): how an item is held while in use.
package net.minecraft;

public enum class_1839 {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    field_8953,
    SPEAR,
    CROSSBOW,
    SPYGLASS,
    TOOT_HORN,
    BRUSH
}
