// Stand-in for Minecraft's BillboardParticle (class_3940), plain: a particle with a size.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.2F;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public float getScale() {
        return field_17867;
    }
}
