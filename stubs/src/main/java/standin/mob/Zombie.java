// Stand-in for Minecraft's zombie: a plain hostile mob with no goals of its own.
package standin.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class Zombie extends class_1588 {
    public Zombie(class_1299<? extends Zombie> type, class_1937 world) {
        super(type, world);
    }
}
