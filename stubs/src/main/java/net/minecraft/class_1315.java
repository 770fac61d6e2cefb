// Stand-in for Minecraft's EntityData (class_1315), plain: data passed through a mob's initialize.
package net.minecraft;

public interface class_1315 {
}
