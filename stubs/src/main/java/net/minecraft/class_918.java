// Stand-in for Minecraft's ItemRenderer (class_918), plain: the model of a stack is its item with the values of its model predicates; each item draw is recorded in `renders`.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

public class class_918 {
    public final List<Render> renders = new ArrayList<>();

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        Map<class_2960, Float> predicates = new LinkedHashMap<>();
        if (!stack.method_7960()) {
            class_638 clientWorld = world instanceof class_638 cw ? cw : null;
            for (Map.Entry<class_2960, class_6395> entry : class_5272.getAll(stack.method_7909()).entrySet()) {
                predicates.put(entry.getKey(), entry.getValue().unclampedCall(stack, clientWorld, entity, seed));
            }
        }
        return new Model(stack.method_7960() ? null : class_7923.field_41178.method_10221(stack.method_7909()),
                Collections.unmodifiableMap(predicates));
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay, class_1087 model) {
        if (stack.method_7960()) {
            return;
        }
        renders.add(new Render(stack, mode, leftHanded, new Matrix4f(matrices.method_23760().method_23761()), model, light, overlay));
    }

    /** The model a stack is drawn with: its item id and its model predicates' values. */
    public record Model(class_2960 item, Map<class_2960, Float> predicates) implements class_1087 {
    }

    /** One recorded item draw, with the position matrix at the time of the draw. */
    public record Render(class_1799 stack, class_811 mode, boolean leftHanded, Matrix4f matrix, class_1087 model, int light, int overlay) {
    }
}
