// Stand-in for Minecraft's BrushItem (class_8162): an item used by brushing.
package net.minecraft;

public class class_8162 extends class_1792 {
    public class_8162(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.BRUSH;
    }
}
