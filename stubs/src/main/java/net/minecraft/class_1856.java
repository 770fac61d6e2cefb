// Stand-in for Minecraft's Ingredient (class_1856): a set of items a stack may match.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1856 {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) {
            list.add(item.asItem());
        }
        return new class_1856(List.copyOf(list));
    }

    public boolean test(class_1799 stack) {
        // Minecraft's empty ingredient matches an empty stack; here an empty stack never matches.
        return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
    }

    public List<class_1792> getItems() {
        return items;
    }
}
