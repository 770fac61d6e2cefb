/*
 * Muzzle flash particle that ignores gravity and block collision and is drawn at full brightness.
 * Its size shrinks and field_3841 fades each tick, and its sprite is chosen again from the shared
 * provider. Factory builds one particle per spawn call.
 */
package com.landevio.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class MuzzleFlashParticle extends class_4003 {

    private final class_4002 spriteProvider;

    protected MuzzleFlashParticle(class_638 world, double x, double y, double z,
                                  double velocityX, double velocityY, double velocityZ,
                                  class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.field_3844 = 0.0F;          // no gravity — flash stays put
        this.field_28786 = 0.45F;
        // Size is 0.6 plus 0.21 times a random float from the particle's random source.
        this.field_17867 = 0.6F + this.field_3840.method_43057() * 0.21F;
        this.field_3847 = 2;
        this.field_3862 = false;       // passes through solid blocks
        this.method_18142(spriteProvider);
        this.field_3861 = 1.0F;
        // field_3842 and field_3859 are also varied per particle by the same random source.
        this.field_3842 = 0.72F + this.field_3840.method_43057() * 0.12F;
        this.field_3859 = 0.18F + this.field_3840.method_43057() * 0.06F;
        this.field_3841 = 1.0F;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Repeated each tick: size 0.6 becomes 0.6 × 0.82 ≈ 0.49 and then ≈ 0.40, while field_3841
        // goes 1.0, 0.35, 0.1225.
        this.field_17867 *= 0.82F;
        this.field_3841 *= 0.35F;
        // The sprite is chosen again after super.method_3070 has updated the particle.
        this.method_18142(spriteProvider);
    }

    @Override public int method_3068(float tint) { return 0xF000F0; } // full light
    @Override public class_3999 method_18122()  { return class_3999.field_17829; }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        public Factory(class_4002 spriteProvider) { this.spriteProvider = spriteProvider; }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world,
                                       double x, double y, double z,
                                       double velocityX, double velocityY, double velocityZ) {
            return new MuzzleFlashParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
