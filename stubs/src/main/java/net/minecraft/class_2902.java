// Stand-in for Minecraft's Heightmap (class_2902): the kinds of column height a world can answer.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13197
    }
}
