// Stand-in for Minecraft's ItemPlacementContext (class_1750): a usage context for placing a block against a face.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(player.method_37908(), player, hand, stack, hit);
    }

    /** The position the block goes to: next to the clicked block, on the clicked side. */
    @Override
    public class_2338 getBlockPos() {
        return super.getBlockPos().offset(getSide());
    }
}
