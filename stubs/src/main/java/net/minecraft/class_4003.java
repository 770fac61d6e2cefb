// Stand-in for Minecraft's SpriteBillboardParticle (class_4003), plain: a sized particle showing a sprite id picked by its age.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18142(class_4002 spriteProvider) {
        if (isAlive()) {
            this.sprite = spriteProvider.getSprite(age, field_3847);
        }
    }

    public class_2960 getSprite() {
        return sprite;
    }
}
