// Stand-in for Minecraft's ServerWorldAccess (class_5425): the server world as seen by spawn code.
package net.minecraft;

public interface class_5425 extends class_1922 {
}
