// Stand-in for Minecraft's skeleton: the concrete class_1547 (AbstractSkeletonEntity).
package standin.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1547;
import net.minecraft.class_1937;

public class Skeleton extends class_1547 {
    public Skeleton(class_1299<? extends Skeleton> type, class_1937 world) {
        super(type, world);
    }
}
