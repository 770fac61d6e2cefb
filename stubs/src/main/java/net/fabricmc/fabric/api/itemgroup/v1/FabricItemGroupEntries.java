// Stand-in for Fabric API's FabricItemGroupEntries, plain: an item group's stacks in display order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    public final List<class_1799> stacks = new ArrayList<>();

    @Override
    public void add(class_1799 stack) {
        stacks.add(stack);
    }

    /** Puts the new items right after the last stack of afterLast, or at the end when the group has none. */
    public void addAfter(class_1935 afterLast, class_1935... newItem) {
        int at = stacks.size();
        for (int i = stacks.size() - 1; i >= 0; i--) {
            if (stacks.get(i).method_7909() == afterLast.asItem()) {
                at = i + 1;
                break;
            }
        }
        for (class_1935 item : newItem) {
            stacks.add(at++, new class_1799(item));
        }
    }
}
