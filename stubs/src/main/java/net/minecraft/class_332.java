// Stand-in for Minecraft's DrawContext (class_332), plain: records every draw call as a line in `calls`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getScaledWindowWidth() {
        return width;
    }

    public int getScaledWindowHeight() {
        return height;
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        calls.add("drawTexture " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
    }

    /** A sprite from the GUI atlas stretched over the rectangle. */
    public void drawGuiTexture(class_2960 sprite, int x, int y, int width, int height) {
        calls.add("drawGuiTexture " + sprite + " " + x + " " + y + " " + width + " " + height);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Records the corners as passed; Minecraft's fill first swaps them so x1 and y1 are the
        // smaller.
        calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        calls.add("drawText " + text.getString() + " " + x + " " + y);
        return x + textRenderer.method_27525(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            calls.add("drawItem " + class_7923.field_41178.method_10221(stack.method_7909()) + " " + x + " " + y);
        }
    }

    /** The stack's count over its slot, when it is more than one. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only the count is recorded; Minecraft's version also draws the durability bar and
        // cooldown overlay.
        if (!stack.method_7960() && stack.method_7947() != 1) {
            calls.add("drawCount " + stack.method_7947() + " " + x + " " + y);
        }
    }
}
