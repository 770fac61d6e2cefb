// Stand-in for Minecraft's SoundManager (class_1144), plain: keeps the playing sound instances; ticks tickable ones and drops them when done.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();
    public final List<class_2960> played = new ArrayList<>();
    private final SoundSystem soundSystem = new SoundSystem();

    /** The sound engine behind the manager: each playing instance with the source it plays on. */
    private static final class SoundSystem {
        private final Map<class_1113, Integer> sources = new LinkedHashMap<>();
        private int nextSource = 1;
    }

    public void method_4873(class_1113 sound) {
        if (sound instanceof class_1117 tickable && tickable.method_4793()) {
            return;
        }
        if (!playing.contains(sound)) {
            playing.add(sound);
            played.add(sound.method_4775());
            soundSystem.sources.put(sound, soundSystem.nextSource++);
        }
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
        soundSystem.sources.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    /** Host path: each playing tickable sound ticks; done ones, and non-repeating plain ones, stop. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                if (tickable.method_4793()) {
                    method_4870(sound);
                }
            } else if (!(sound instanceof class_1102 instance && instance.isRepeatable())) {
                method_4870(sound);
            }
        }
    }

    public void stopAll() {
        playing.clear();
        soundSystem.sources.clear();
    }
}
