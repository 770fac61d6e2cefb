package com.landevio.client.sound;

import com.landevio.PulverizerMod;
import com.landevio.block.PulverizerBlock;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Looping, ticking sound instance for a running pulverizer.
 * Stops once the block is no longer a lit pulverizer or the player moves out of hearing range.
 */
public class PulverizerSoundInstance extends class_1102 implements class_1117 {

    public static final float BASE_VOLUME = 0.6F;

    private final class_2338 pos;
    private boolean done = false;

    public PulverizerSoundInstance(class_2338 pos) {
        super(
            PulverizerMod.PULVERIZER_RUNNING_SOUND,
            class_3419.field_15245,  // BLOCKS
            class_1113.method_43221()
        );
        this.pos = pos;
        // Repeat without delay until marked done
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5440 = class_1113.class_1114.field_5476; // LINEAR falloff
        this.field_18936 = false;
        // Adding 0.5 puts the source at the block centre, e.g. block x 10 gives 10.5.
        this.field_5439 = pos.method_10263() + 0.5;
        this.field_5450 = pos.method_10264() + 0.5;
        this.field_5449 = pos.method_10260() + 0.5;
        // The volume is only set here; nothing in this class changes it afterwards.
        this.field_5442 = BASE_VOLUME;
        this.field_5441 = 1.0F;
    }

    @Override
    public void method_16896() {
        // Update position each tick so the sound follows the block
        this.field_5439 = pos.method_10263() + 0.5;
        this.field_5450 = pos.method_10264() + 0.5;
        this.field_5449 = pos.method_10260() + 0.5;

        // Each failed check below sets done, and nothing in this class sets it back to false.
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) {
            done = true;
            return;
        }
        class_1937 world = mc.field_1687;
        // An unloaded position counts as gone, so the loop ends rather than waiting for the chunk
        // to return.
        if (world == null || !world.method_22340(pos)) {
            done = true;
            return;
        }
        class_2680 state = world.method_8320(pos);
        // A replaced block, or one no longer LIT, ends the loop.
        if (!state.method_27852(PulverizerMod.PULVERIZER_BLOCK)
                || !state.method_11654(PulverizerBlock.LIT)) {
            done = true;
            return;
        }

        // Stop once the player is out of hearing range
        final double maxHear = 32.0;
        // Compares squared distances: the limit is 32 * 32 = 1024, so no square root is needed.
        if (mc.field_1724.method_5649(this.field_5439, this.field_5450, this.field_5449) > maxHear * maxHear) {
            done = true;
        }
    }

    @Override
    public boolean method_4793() {
        return done;
    }

    /** Mark this sound as finished so the next tick will stop it. */
    public void markDone() {
        this.done = true;
    }

    public class_2338 getBlockPos() {
        return pos;
    }
}
