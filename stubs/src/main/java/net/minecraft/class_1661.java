// Stand-in for Minecraft's PlayerInventory (class_1661), plain: 36 main slots (hotbar 0-8), 4 armor, 1 off hand, a selected slot.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public final class_1657 field_7546;
    public int selectedSlot;
    private final List<class_2371<class_1799>> lists = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 getMainHandStack() {
        return field_7547.get(selectedSlot);
    }

    /** Adds the stack to matching stacks first, then to empty main slots; what fits leaves the given stack. */
    public boolean insertStack(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // Merges into main slots in index order only; Minecraft's inventory first tries the
        // selected hotbar stack and the off hand.
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && canStack(slot, stack)) {
                int move = Math.min(stack.method_7947(), Math.min(slot.method_7914(), method_5444()) - slot.method_7947());
                if (move > 0) {
                    slot.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                int move = Math.min(stack.method_7947(), Math.min(stack.method_7914(), method_5444()));
                class_1799 placed = stack.method_7972();
                placed.method_7939(move);
                field_7547.set(i, placed);
                stack.method_7934(move);
            }
        }
        return stack.method_7960();
    }

    private static boolean canStack(class_1799 a, class_1799 b) {
        return class_1799.areItemsAndComponentsEqual(a, b);
    }

    private class_2371<class_1799> listOf(int slot) {
        for (class_2371<class_1799> list : lists) {
            if (slot < list.size()) {
                return list;
            }
            slot -= list.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        for (class_2371<class_1799> list : lists) {
            if (slot < list.size()) {
                return slot;
            }
            slot -= list.size();
        }
        return -1;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        for (class_2371<class_1799> list : lists) {
            for (class_1799 stack : list) {
                if (!stack.method_7960()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        class_2371<class_1799> list = listOf(slot);
        return list == null ? class_1799.field_8037 : list.get(indexIn(slot));
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_2371<class_1799> list = listOf(slot);
        if (list == null) {
            return class_1799.field_8037;
        }
        int index = indexIn(slot);
        class_1799 stack = list.get(index);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        if (stack.method_7960()) {
            list.set(index, class_1799.field_8037);
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_2371<class_1799> list = listOf(slot);
        if (list == null) {
            return class_1799.field_8037;
        }
        return list.set(indexIn(slot), class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_2371<class_1799> list = listOf(slot);
        if (list != null) {
            list.set(indexIn(slot), stack);
        }
    }

    /**
     * Does nothing here; Minecraft's player inventory counts each change in a change counter.
     */
    @Override
    public void method_5431() {
    }

    /**
     * Requires the very same player; Minecraft's check instead lets any player near enough to a
     * present owner use it.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        return player == field_7546;
    }

    @Override
    public void method_5448() {
        for (class_2371<class_1799> list : lists) {
            list.clear();
        }
    }
}
