// Stand-in for Minecraft's KeyBinding (class_304), plain: a key held or not, counting presses for wasPressed.
package net.minecraft;

public class class_304 {
    private final String name;
    private boolean pressed;
    private int timesPressed;

    public class_304(String name) {
        this.name = name;
    }

    public boolean method_1434() {
        return pressed;
    }

    /** True once for each press not yet handled. */
    public boolean wasPressed() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Host path: the key goes down or up; going down counts one press. */
    public void setPressed(boolean pressed) {
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public String getName() {
        return name;
    }
}
