// Stand-in for Minecraft's ModelPart (class_630), plain: a part's pivot, rotation angles and visibility.
package net.minecraft;

public final class class_630 {
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;

    /** Host path: angles back to zero. */
    public void resetAngles() {
        field_3654 = 0.0F;
        field_3675 = 0.0F;
        field_3674 = 0.0F;
    }
}
