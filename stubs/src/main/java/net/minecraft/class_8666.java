// Stand-in for Minecraft's ButtonTextures (class_8666), plain: the four sprite ids of a button.
package net.minecraft;

public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
    public class_8666(class_2960 enabled, class_2960 focused) {
        this(enabled, enabled, focused, focused);
    }

    public class_2960 get(boolean enabled, boolean focused) {
        if (enabled) {
            return focused ? enabledFocused : this.enabled;
        }
        return focused ? disabledFocused : disabled;
    }
}
