// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636), plain: item use on the client player, then the same use by the server player.
package net.minecraft;

public class class_636 {
    private final class_3222 serverPlayer;

    public class_636(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(player.method_37908(), player, hand);
        class_1799 newStack = result.getValue();
        if (newStack != stack) {
            player.method_6122(hand, newStack.method_7960() ? class_1799.field_8037 : newStack);
        }
        // Calls the server player directly, where Minecraft sends a packet. No spectator check or
        // slot sync happens here.
        serverPlayer.interactItem(hand);
        return result.getResult();
    }

    public void method_2897(class_1657 player) {
        player.method_6075();
        serverPlayer.method_6075();
    }
}
