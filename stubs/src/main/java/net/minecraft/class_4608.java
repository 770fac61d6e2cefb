// Stand-in for Minecraft's OverlayTexture (class_4608), plain: the packed overlay coordinate for "no overlay".
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
