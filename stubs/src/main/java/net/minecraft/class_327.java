// Stand-in for Minecraft's TextRenderer (class_327), plain: fixed-width glyphs, 6 px per character.
package net.minecraft;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;
    public final int fontHeight = 9;

    public int method_27525(class_5348 text) {
        return getWidth(text.getString());
    }

    public int getWidth(String text) {
        return text.length() * GLYPH_WIDTH;
    }
}
