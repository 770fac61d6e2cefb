// Stand-in for Minecraft's Particle (class_703), plain: position, velocity, colour and age; each tick it ages, falls by its gravity, moves and slows.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected final class_5819 field_3840 = class_5819.create();
    protected double x;
    protected double y;
    protected double z;
    protected double velocityX;
    protected double velocityY;
    protected double velocityZ;
    protected int age;
    protected int field_3847;
    protected float field_3844;
    protected float field_28786 = 0.98F;
    protected boolean field_3862 = true;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        // Lifetime is 4 to 39 ticks, evenly spread, unlike Minecraft's 4 divided by a random 0.1
        // to 1.
        this.field_3847 = 4 + field_3840.method_43048(36);
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
    }

    public void method_3070() {
        if (age++ >= field_3847) {
            markDead();
            return;
        }
        velocityY -= 0.04 * field_3844;
        double nextX = x + velocityX;
        double nextY = y + velocityY;
        double nextZ = z + velocityZ;
        // A blocked move stops the particle dead, while Minecraft clips the move per axis against
        // collision boxes.
        if (field_3862 && !world.method_8320(class_2338.method_49637(nextX, nextY, nextZ)).method_26215()) {
            velocityX = 0;
            velocityY = 0;
            velocityZ = 0;
        } else {
            x = nextX;
            y = nextY;
            z = nextZ;
        }
        velocityX *= field_28786;
        velocityY *= field_28786;
        velocityZ *= field_28786;
    }

    protected int method_3068(float tint) {
        // Always 0; Minecraft reads the light at the particle.
        return 0;
    }

    public abstract class_3999 method_18122();

    public void markDead() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getAge() {
        return age;
    }

    public int getMaxAge() {
        return field_3847;
    }

    public float getAlpha() {
        return field_3841;
    }

    public float[] getColor() {
        return new float[] {field_3861, field_3842, field_3859};
    }

    public int getBrightness(float tint) {
        return method_3068(tint);
    }
}
