// Stand-in for Minecraft's DataComponentTypes (class_9334): the vanilla stack components the mod and the host use.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = register("custom_data",
            Codec.of(component -> component.method_57461(), data -> class_9279.method_57456((class_2487) data)));
    public static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    /** The name a stack shows, by default its item's translation key. */
    public static final class_9331<String> ITEM_NAME = register("item_name", Codec.of(name -> name, data -> (String) data));

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id),
                class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
