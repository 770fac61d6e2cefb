// Stand-in for Minecraft's ModelTransformationMode (class_811), plain: where an item is being drawn.
package net.minecraft;

public enum class_811 {
    field_4321,
    field_4322,
    field_4318
}
