// Stand-in for Minecraft's SpriteProvider (class_4002), plain: gives a sprite id for a particle's age.
package net.minecraft;

public interface class_4002 {
    class_2960 getSprite(int age, int maxAge);
}
