// Stand-in for Minecraft's LocalDifficulty (class_1266), plain: holds the local difficulty value.
package net.minecraft;

public class class_1266 {
    private final float localDifficulty;

    public class_1266(float localDifficulty) {
        this.localDifficulty = localDifficulty;
    }

    public float method_5457() {
        return localDifficulty;
    }
}
