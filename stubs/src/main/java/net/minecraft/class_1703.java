// Stand-in for Minecraft's ScreenHandler (class_1703), plain: slots, tracked properties, a cursor stack and the click rules.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    public final int syncId;
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();
    public class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = this.field_7761.size();
        this.field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        this.properties.add(delegate);
    }

    /** The tracked property at a flat index over every added property delegate, in the order they were added. */
    public int getProperty(int index) {
        for (class_3913 delegate : properties) {
            if (index < delegate.method_17389()) {
                return delegate.method_17390(index);
            }
            index -= delegate.method_17389();
        }
        throw new IndexOutOfBoundsException("No property " + index);
    }

    public int getPropertyCount() {
        int count = 0;
        for (class_3913 delegate : properties) {
            count += delegate.method_17389();
        }
        return count;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        int size = inventory.method_5439();
        if (size < expectedSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + expectedSize);
        }
    }

    public static int method_7608(class_2586 blockEntity) {
        if (!(blockEntity instanceof class_1263 inventory) || inventory.method_5439() == 0) {
            return 0;
        }
        float fill = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                fill += (float) stack.method_7947() / Math.min(inventory.method_5444(), stack.method_7914());
                any = true;
            }
        }
        fill /= inventory.method_5439();
        return (int) Math.floor(fill * 14.0F) + (any ? 1 : 0);
    }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        // Tests only the max count; Minecraft's stackability check also keeps damaged items from
        // merging.
        if (stack.method_7914() > 1) {
            int i = fromLast ? endIndex - 1 : startIndex;
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = this.field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.areItemsAndComponentsEqual(stack, target)) {
                    int max = slot.getMaxItemCount(target);
                    int total = target.method_7947() + stack.method_7947();
                    if (total <= max) {
                        stack.method_7939(0);
                        target.method_7939(total);
                        slot.method_7668();
                        inserted = true;
                    } else if (target.method_7947() < max) {
                        stack.method_7934(max - target.method_7947());
                        target.method_7939(max);
                        slot.method_7668();
                        inserted = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            int i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = this.field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.split(Math.min(stack.method_7947(), slot.getMaxItemCount(stack))));
                    inserted = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return inserted;
    }

    /**
     * Host click path. Shift-click moves the slot's stack through quickMove; a plain click with button 0 picks up
     * or places the whole stack, with button 1 half of it (pick up) or one item (place); different items swap.
     */
    public void onSlotClick(int slotIndex, int button, boolean shift, class_1657 player) {
        // Only pickup and shift-click are modelled; an out-of-range index does nothing here, where
        // Minecraft's handler drops the cursor stack for a click outside the window.
        if (slotIndex < 0 || slotIndex >= this.field_7761.size()) {
            return;
        }
        class_1735 slot = this.field_7761.get(slotIndex);
        if (shift) {
            if (!slot.canTakeItems(player)) {
                return;
            }
            // Repeat while something moved and the same item is left in the slot, as a stack may need several targets.
            int before = slot.method_7677().method_7947();
            class_1799 moved = this.method_7601(player, slotIndex);
            // The count check is extra here; Minecraft's loop repeats only while the same item is
            // left in the slot.
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)
                    && slot.method_7677().method_7947() < before) {
                before = slot.method_7677().method_7947();
                moved = this.method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 inSlot = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (!inSlot.method_7960() && slot.canTakeItems(player)) {
                int amount = button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2;
                class_1799 taken = slot.takeStack(amount);
                cursorStack = taken;
                slot.method_7667(player, taken);
            }
        } else if (inSlot.method_7960()) {
            if (slot.method_7680(cursorStack)) {
                int amount = Math.min(button == 0 ? cursorStack.method_7947() : 1, slot.getMaxItemCount(cursorStack));
                slot.method_53512(cursorStack.split(amount));
            }
        } else if (class_1799.areItemsAndComponentsEqual(cursorStack, inSlot)) {
            // Merges into the slot without its take check; Minecraft acts on an occupied slot only
            // when its items can be taken.
            if (slot.method_7680(cursorStack)) {
                int room = slot.getMaxItemCount(inSlot) - inSlot.method_7947();
                int amount = Math.min(button == 0 ? cursorStack.method_7947() : 1, room);
                if (amount > 0) {
                    cursorStack.method_7934(amount);
                    inSlot.method_7933(amount);
                    slot.method_7668();
                }
            } else if (slot.canTakeItems(player)) {
                int room = cursorStack.method_7914() - cursorStack.method_7947();
                int amount = Math.min(inSlot.method_7947(), room);
                if (amount > 0) {
                    class_1799 taken = slot.takeStack(amount);
                    cursorStack.method_7933(taken.method_7947());
                    slot.method_7667(player, taken);
                }
            }
        } else if (slot.method_7680(cursorStack) && slot.canTakeItems(player)
                && cursorStack.method_7947() <= slot.getMaxItemCount(cursorStack)) {
            class_1799 previous = inSlot;
            slot.method_53512(cursorStack);
            cursorStack = previous;
            // The take callback fires on a swap here; Minecraft's swap only sets the slot stack
            // and the cursor.
            slot.method_7667(player, previous);
        }
        if (cursorStack.method_7960()) {
            cursorStack = class_1799.field_8037;
        }
    }
}
