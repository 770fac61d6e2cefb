/*
 * Keeps at most one looping pulverizer sound per block position, in a static concurrent map that
 * every method shares. startSound plays and records a new sound unless a recorded one is still
 * playing. stopSound and clearAll stop and forget sounds, and tick drops entries that the sound
 * manager no longer reports as playing. Each new sound is reported with onPulverizerLoopStart.
 * stopSound and tick call onPulverizerLoopStop for each entry they remove, and clearAll does so
 * for each sound it stops.
 */
package com.landevio.client.sound;

import com.landevio.compat.SoundPhysicsIntegration;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1113;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;

public class PulverizerSoundManager {

    private static final Map<class_2338, PulverizerSoundInstance> activeSounds = new ConcurrentHashMap<>();

    public static void startSound(class_2338 pos, class_1937 world) {
        // Returns unless the world's method_8608 is true, and also returns when the client or its
        // sound manager is unavailable, so nothing is recorded that could not be played.
        if (world == null || !world.method_8608()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client == null || client.method_1483() == null) {
            return;
        }

        PulverizerSoundInstance existing = activeSounds.get(pos);
        // A repeat call for a position whose sound is still playing is ignored. A recorded sound
        // that has already ended is dropped and replaced by a fresh instance.
        if (existing != null) {
            if (isPlayingSafe(client, existing)) {
                return;
            }
            activeSounds.remove(pos);
        }

        PulverizerSoundInstance sound = new PulverizerSoundInstance(pos);
        activeSounds.put(pos, sound);
        client.method_1483().method_4873(sound);
        SoundPhysicsIntegration.onPulverizerLoopStart();
    }

    public static void stopSound(class_2338 pos) {
        PulverizerSoundInstance sound = activeSounds.get(pos);
        if (sound == null) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client != null && client.method_1483() != null) {
            // Marking the sound done first means the instance reports finished on its next tick,
            // even if stopping it here has no effect.
            sound.markDone(); // ensure next tick stops it
            client.method_1483().method_4870(sound);
        }
        // The entry is removed and the stop is reported even when the client was unavailable and
        // nothing was stopped.
        activeSounds.remove(pos);
        SoundPhysicsIntegration.onPulverizerLoopStop();
    }

    public static void tick() {
        if (activeSounds.isEmpty()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client == null || client.method_1483() == null) {
            return;
        }

        Iterator<Map.Entry<class_2338, PulverizerSoundInstance>> it = activeSounds.entrySet().iterator();
        while (it.hasNext()) {
            PulverizerSoundInstance sound = it.next().getValue();
            if (!isPlayingSafe(client, sound)) {
                // Removing through the iterator is allowed on the concurrent map's entry set. This
                // prunes sounds that ended on their own, including those that marked themselves
                // done.
                it.remove();
                SoundPhysicsIntegration.onPulverizerLoopStop();
            }
        }
    }

    public static void clearAll() {
        class_310 client = class_310.method_1551();
        if (client != null && client.method_1483() != null) {
            for (PulverizerSoundInstance sound : activeSounds.values()) {
                sound.markDone(); // ensure next tick stops it
                client.method_1483().method_4870(sound);
                SoundPhysicsIntegration.onPulverizerLoopStop();
            }
        }
        activeSounds.clear();
    }

    public static boolean isPlaying(class_2338 pos) {
        PulverizerSoundInstance sound = activeSounds.get(pos);
        if (sound == null) {
            return false;
        }

        class_310 client = class_310.method_1551();
        if (client == null || client.method_1483() == null) {
            // With no sound manager to ask, a recorded entry is taken to be playing.
            return true;
        }
        return isPlayingSafe(client, sound);
    }

    public static PulverizerSoundInstance getSound(class_2338 pos) {
        return activeSounds.get(pos);
    }

    private static boolean isPlayingSafe(class_310 client, class_1113 sound) {
        // Asks the sound manager whether the sound is still playing
        return client.method_1483().method_4877(sound);
    }
}
