// Stand-in for Minecraft's Inventories (class_1262), plain: split/remove stacks in a list and keep them in NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 stack = stacks.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        return stack.split(amount);
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        if (slot < 0 || slot >= stacks.size()) {
            return class_1799.field_8037;
        }
        return stacks.set(slot, class_1799.field_8037);
    }

    /**
     * Stores Slot as an int with the stack nested under a Stack key, and ignores the registry
     * lookup; Minecraft's Inventories writes Slot as a byte beside the stack's own fields in one
     * compound.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registryLookup) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = new class_2487();
                entry.method_10569("Slot", i);
                entry.put("Stack", stack.toNbt());
                items.add(entry);
            }
        }
        nbt.put("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registryLookup) {
        if (!(nbt.get("Items") instanceof List<?> items)) {
            return;
        }
        for (Object item : items) {
            if (item instanceof class_2487 entry && entry.get("Stack") instanceof class_2487 stack) {
                int slot = entry.method_10550("Slot");
                if (slot >= 0 && slot < stacks.size()) {
                    stacks.set(slot, class_1799.fromNbt(stack));
                }
            }
        }
    }
}
