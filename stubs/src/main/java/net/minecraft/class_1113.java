// Stand-in for Minecraft's SoundInstance (class_1113), plain: a sound with an id, category and position.
package net.minecraft;

public interface class_1113 {
    class_3419 method_4774();

    class_2960 method_4775();

    double method_4778();

    double method_4779();

    double method_4784();

    static class_5819 method_43221() {
        return class_5819.create();
    }

    enum class_1114 {
        NONE,
        field_5476
    }
}
