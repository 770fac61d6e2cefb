// Stand-in for Minecraft's BlockSoundGroup (class_2498): the sounds of a block material.
package net.minecraft;

public class class_2498 {
    public static final class_2498 STONE = of("stone");
    public static final class_2498 field_24119 = of("chain");
    public static final class_2498 field_27204 = of("copper");

    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
            class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /**
     * Unlike Minecraft, which passes the registered SoundEvents constants, the stub builds a new
     * sound event for each sound from an id of the form block.material.action.
     */
    private static class_2498 of(String material) {
        return new class_2498(1.0F, 1.0F, sound(material, "break"), sound(material, "step"), sound(material, "place"),
                sound(material, "hit"), sound(material, "fall"));
    }

    private static class_3414 sound(String material, String action) {
        return class_3414.method_47908(class_2960.method_60656("block." + material + "." + action));
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }

    public class_3414 method_10595() {
        return breakSound;
    }

    public class_3414 getStepSound() {
        return stepSound;
    }

    public class_3414 getPlaceSound() {
        return placeSound;
    }

    public class_3414 method_10596() {
        return hitSound;
    }

    public class_3414 getFallSound() {
        return fallSound;
    }
}
