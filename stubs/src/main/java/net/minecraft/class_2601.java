// Stand-in for Minecraft's DispenserBlockEntity (class_2601), plain: the dispenser's nine-slot inventory.
package net.minecraft;

public class class_2601 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(9, class_1799.field_8037);

    public class_2601(class_2338 pos, class_2680 state) {
        super(class_2591.DISPENSER, pos, state);
    }

    public int chooseNonEmptySlot(class_5819 random) {
        int chosen = -1;
        int seen = 0;
        for (int i = 0; i < inventory.size(); i++) {
            if (!inventory.get(i).method_7960()) {
                seen++;
                if (random.method_43048(seen) == 0) {
                    chosen = i;
                }
            }
        }
        return chosen;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(inventory, slot, amount);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The stack is not trimmed to the slot's maximum count here, unlike vanilla.
        inventory.set(slot, stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Slots absent from the compound keep their current stacks here; vanilla first swaps in a
        // fresh empty inventory before reading.
        class_1262.method_5429(nbt, inventory, registryLookup);
    }
}
