// Stand-in for Minecraft's TypedActionResult (class_1271): an ActionResult with a value (usually the held stack).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public class_1269 getResult() {
        return result;
    }

    public T getValue() {
        return value;
    }

    public static <T> class_1271<T> method_22427(T data) {
        return new class_1271<>(class_1269.field_5812, data);
    }

    public static <T> class_1271<T> method_22428(T data) {
        return new class_1271<>(class_1269.CONSUME, data);
    }

    public static <T> class_1271<T> method_22431(T data) {
        return new class_1271<>(class_1269.field_5814, data);
    }

    public static <T> class_1271<T> pass(T data) {
        return new class_1271<>(class_1269.field_5811, data);
    }
}
