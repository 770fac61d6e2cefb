// Stand-in for Minecraft's AbstractSoundInstance (class_1102), plain: holds the sound id, category, position, volume and pitch.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 id;
    protected final class_3419 category;
    protected final class_5819 random;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected float field_5442 = 1.0F;
    protected float field_5441 = 1.0F;
    protected boolean field_5446;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.id = sound.getId();
        this.category = category;
        this.random = random;
    }

    @Override
    public class_3419 method_4774() {
        return category;
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }

    @Override
    public double method_4784() {
        return field_5439;
    }

    @Override
    public double method_4779() {
        return field_5450;
    }

    @Override
    public double method_4778() {
        return field_5449;
    }

    /**
     * Returns the stored volume field alone, as getPitch does the pitch; Minecraft's
     * AbstractSoundInstance scales each by the resolved sound's own volume or pitch.
     */
    public float getVolume() {
        return field_5442;
    }

    public float getPitch() {
        return field_5441;
    }

    public boolean isRepeatable() {
        return field_5446;
    }
}
