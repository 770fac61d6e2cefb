// Stand-in for Sound Physics Remastered's mod class: its CONFIG with the entries other mods read and write.
package com.sonicether.soundphysics;

public class SoundPhysicsMod {
    public static final Config CONFIG = new Config();

    public static class Config {
        public final Entry<Boolean> updateMovingSounds = new Entry<>(false);
        public final Entry<Integer> soundUpdateInterval = new Entry<>(5);
        public final Entry<Integer> levelCloneMaxRetainTicks = new Entry<>(20);
        public final Entry<Integer> levelCloneMaxRetainBlockDistance = new Entry<>(16);
    }

    public static class Entry<T> {
        private T value;

        Entry(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
