// Stand-in for Minecraft's Selectable (class_6379), plain: an element a screen can select, with its selection state and narration.
package net.minecraft;

public interface class_6379 {
    default class_6380 method_37018() {
        return class_6380.field_33784;
    }

    default void method_37020(class_6382 builder) {
    }

    enum class_6380 {
        field_33784,
        HOVERED,
        FOCUSED
    }
}
