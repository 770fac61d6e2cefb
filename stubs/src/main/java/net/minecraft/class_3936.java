// Stand-in for Minecraft's ScreenHandlerProvider (class_3936), plain: a screen showing a screen handler.
package net.minecraft;

public interface class_3936<T extends class_1703> {
    T getScreenHandler();
}
