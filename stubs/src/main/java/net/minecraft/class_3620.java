// Stand-in for Minecraft's MapColor (class_3620), plain: an id and an RGB colour.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 CLEAR = new class_3620(0, 0);
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);

    public final int id;
    public final int color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }
}
