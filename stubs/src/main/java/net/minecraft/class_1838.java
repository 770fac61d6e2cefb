// Stand-in for Minecraft's ItemUsageContext (class_1838): who used which stack on which block face.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1937 getWorld() {
        return world;
    }

    public class_1657 getPlayer() {
        return player;
    }

    public class_1268 getHand() {
        return hand;
    }

    public class_1799 getStack() {
        return stack;
    }

    public class_3965 getHitResult() {
        return hit;
    }

    public class_2338 getBlockPos() {
        return hit.method_17777();
    }

    public class_2350 getSide() {
        return hit.method_17780();
    }

    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.fromHorizontalYaw(player.method_36454());
    }
}
