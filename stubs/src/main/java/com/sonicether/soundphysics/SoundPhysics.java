// Stand-in for Sound Physics Remastered's sound processing: records each sound it is asked to process.
package com.sonicether.soundphysics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3419;

public class SoundPhysics {
    public static final List<String> processedSounds = new ArrayList<>();

    public static void processSound(int source, double x, double y, double z, class_3419 category, class_2960 sound, boolean auxOnly) {
        processedSounds.add(sound + " " + category.name() + " " + source + " " + x + " " + y + " " + z);
    }
}
