// Stand-in for Minecraft's HeldItemRenderer (class_759), plain: draws the client player's held items in first person through the item renderer, recording each hand's draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_759 {
    private final class_918 itemRenderer;
    public final List<String> calls = new ArrayList<>();

    public class_759(class_918 itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    /** Host path: the first-person pass over both hands of the player. */
    public void renderItemInFirstPerson(class_742 player, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float pitch = player.method_36455();
        for (class_1268 hand : class_1268.values()) {
            float swingProgress = hand == player.field_6266 ? player.field_6251 : 0.0F;
            // Equip progress is always 0, so no raise-and-lower animation plays.
            method_3228(player, tickDelta, pitch, hand, swingProgress, player.method_5998(hand), 0.0F, matrices, vertexConsumers, light);
        }
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
            float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // An empty hand draws nothing, whereas Minecraft draws the bare arm for an empty main
        // hand.
        if (item.method_7960()) {
            return;
        }
        boolean mainHand = hand == class_1268.field_5808;
        class_1306 arm = mainHand ? player.method_6068() : player.method_6068().method_5928();
        boolean rightArm = arm == class_1306.field_6183;
        calls.add("renderFirstPersonItem " + class_7923.field_41178.method_10221(item.method_7909()) + " " + hand);
        matrices.method_22903();
        // A fixed offset that swing, map and crossbow poses never change.
        matrices.method_22904(rightArm ? 0.5F : -0.5F, -0.5F - equipProgress * 0.5F, -0.7F);
        method_3233(player, item, rightArm ? class_811.field_4322 : class_811.field_4321, !rightArm, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        if (stack.method_7960()) {
            return;
        }
        class_1087 model = itemRenderer.method_4019(stack, entity.method_37908(), entity, entity.method_5628());
        itemRenderer.method_23179(stack, mode, leftHanded, matrices, vertexConsumers, light, class_4608.field_21444, model);
    }
}
