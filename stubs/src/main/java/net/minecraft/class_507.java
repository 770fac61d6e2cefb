// Stand-in for Minecraft's RecipeBookWidget (class_507), plain: only the class is named by the mod.
package net.minecraft;

public class class_507 {
}
