// Stand-in for Minecraft's NarrationMessageBuilder (class_6382), plain: narration is not spoken here, so it holds nothing.
package net.minecraft;

public interface class_6382 {
}
