// Stand-in for Minecraft's BakedModel (class_1087), plain: a model is just a marker; the item renderer's model keeps the item and its predicate values.
package net.minecraft;

public interface class_1087 {
}
