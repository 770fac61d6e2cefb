/*
 * Runs a fuel-burning machine that turns each iron ingot in its input slot into one steel ingot
 * after maxProgress burning ticks, storing 0.7 experience per ingot. tick drives it. It counts the
 * burn down and lights a new fuel item only when canProcess finds a convertible input whose result
 * fits the output, then advances progress and calls processItem at maxProgress. The same tick
 * steps the front animation frame and the LIT flag and writes any change into the block state.
 * propertyDelegate shares the four counters with the screen handler, the sided-inventory methods
 * gate automation per face and slot, and the counters and stored experience round-trip through
 * NBT.
 */
package com.landevio.blockentity;

import com.landevio.PulverizerMod;
import com.landevio.block.AlloyForgeBlock;
import com.landevio.screen.AlloyForgeScreenHandler;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class AlloyForgeBlockEntity extends class_2586 implements class_3908, class_1278 {
    // Inventory: 0 = input, 1 = fuel, 2 = output
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    // Accessible slots for automation
    private static final int[] TOP_SLOTS = {INPUT_SLOT}; // Can insert from top
    /**
     * method_5493 still limits what leaves from below: any output stack, but from the fuel slot
     * only field_8550.
     */
    private static final int[] BOTTOM_SLOTS = {OUTPUT_SLOT, FUEL_SLOT}; // Can extract from bottom
    /**
     * Every face not matched first in method_5494 resolves here, so side automation can only
     * insert fuel, filtered by method_5492.
     */
    private static final int[] SIDE_SLOTS = {FUEL_SLOT}; // Can insert fuel from sides

    // Fuel/progress state
    private int burnTime = 0;
    /**
     * Length of the last fuel item lit; tick sets it only when a new item is consumed and never
     * counts it down, so it keeps the full span that burnTime falls from.
     */
    private int fuelTime = 0;
    /**
     * Burning ticks spent on the current item; set back to 0 when an item finishes or when
     * canProcess fails.
     */
    private int progress = 0;
    /**
     * Ticks per steel ingot; nothing in this class changes it except the propertyDelegate setter.
     */
    private int maxProgress = 1200;

    // Animation state
    private static final int FRAME_CYCLE_TICKS = 5;
    private int frameTimer = 0;
    /**
     * Advances one step every FRAME_CYCLE_TICKS burning ticks, so the four frames make a 20-tick
     * loop.
     */
    private int frontFrame = 1; // 1-4 cycling

    // Experience accumulated by finished items, dropped via dropExperience
    private float storedExperience = 0;

    /**
     * Maps indices 0 to 3 onto burnTime, fuelTime, progress and maxProgress; reads and writes go
     * straight to this entity's fields.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> fuelTime;
                case 2 -> progress;
                case 3 -> maxProgress;
                // Indices outside 0 to 3 read as 0, and the setter below ignores them.
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> fuelTime = value;
                case 2 -> progress = value;
                case 3 -> maxProgress = value;
            }
        }

        @Override
        public int method_17389() {
            return 4;
        }
    };

    public AlloyForgeBlockEntity(class_2338 pos, class_2680 state) {
        super(PulverizerMod.ALLOY_FORGE_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.pulverizer.alloy_forge");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The handler gets this entity as its inventory and the live propertyDelegate, not copies
        // of the counters.
        return new AlloyForgeScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // Inventory first, then the counters under the same keys method_11014 reads back.
        class_1262.method_5426(nbt, inventory, registryLookup);
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("FuelTime", fuelTime);
        nbt.method_10569("Progress", progress);
        nbt.method_10548("StoredExperience", storedExperience);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // maxProgress and the animation fields are not among the restored keys, so they keep their
        // initial values after a load.
        class_1262.method_5429(nbt, inventory, registryLookup);
        burnTime = nbt.method_10550("BurnTime");
        fuelTime = nbt.method_10550("FuelTime");
        progress = nbt.method_10550("Progress");
        storedExperience = nbt.method_10583("StoredExperience");
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Nothing below runs while field_9236 is set; burning, processing and block-state updates
        // happen only where it is false.
        if (world.field_9236) return;

        // Sampled before the countdown so the comparison at the end catches the tick where the
        // burn starts or stops.
        boolean wasBurning = burnTime > 0;
        boolean dirty = false;

        // Decrease burn time
        if (burnTime > 0) {
            // Counting down before the fuel check lets a new item be lit in the same tick the old
            // burn runs out: burnTime 1 becomes 0 here, then the check below lights the next item.
            burnTime--;
        }

        class_1799 fuelStack = inventory.get(FUEL_SLOT);

        // Fuel is only consumed while an item can be made; otherwise a burn already running still
        // counts down above but progress does not move.
        if (canProcess()) {
            // Try to consume fuel if not burning
            if (burnTime <= 0 && isValidFuel(fuelStack)) {
                burnTime = getFuelTime(fuelStack);
                fuelTime = burnTime;
                if (burnTime > 0) {
                    dirty = true;
                    if (!fuelStack.method_7960()) {
                        // Read before shrinking, since removing the last item leaves an empty
                        // stack with no remainder to ask for.
                        class_1799 remainder = fuelStack.getRecipeRemainder();
                        fuelStack.method_7934(1);
                        // The remainder takes the slot only when the last fuel item was used;
                        // while items remain, the slot keeps the shrunk stack.
                        if (fuelStack.method_7960() && !remainder.method_7960()) {
                            inventory.set(FUEL_SLOT, remainder);
                        }
                    }
                }
            }

            // Process item if burning
            if (burnTime > 0) {
                // One step per burning tick: with maxProgress 1200, a 1600-tick burn finishes one
                // ingot and leaves 400 steps toward the next.
                progress++;
                if (progress >= maxProgress) {
                    processItem();
                    progress = 0;
                }
                dirty = true;
            }
        } else {
            // Can't process, reset progress
            if (progress > 0) {
                // Partial work is lost as soon as the input goes or the output fills, even while
                // fuel is still burning.
                progress = 0;
                dirty = true;
            }
        }

        boolean isNowBurning = burnTime > 0;

        // Update front block animation frame while burning
        if (isNowBurning) {
            frameTimer++;
            if (frameTimer >= FRAME_CYCLE_TICKS) {
                frameTimer = 0;
                frontFrame++;
                if (frontFrame > 4) {
                    frontFrame = 1;
                }
            }
        } else {
            frameTimer = 0;
            frontFrame = 1;
        }

        // Update block state if front frame changed
        int currentFrame = state.method_11654(AlloyForgeBlock.FRONT_FRAME);
        if (currentFrame != frontFrame) {
            state = state.method_11657(AlloyForgeBlock.FRONT_FRAME, frontFrame);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        if (wasBurning != isNowBurning) {
            // Built on the state already carrying the new frame, so a tick that changes both keeps
            // both properties.
            state = state.method_11657(AlloyForgeBlock.LIT, isNowBurning);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        if (dirty) {
            // Marks the entity changed at most once per tick, however many steps set dirty.
            method_5431();
        }
    }

    private boolean canProcess() {
        class_1799 input = inventory.get(INPUT_SLOT);
        if (input.method_7960()) {
            return false;
        }

        class_1799 result = getResult(input);
        if (result.method_7960()) {
            return false;
        }

        class_1799 output = inventory.get(OUTPUT_SLOT);
        if (output.method_7960()) {
            return true;
        }
        // An occupied output must match the result under method_7984, or the two could not merge.
        if (!class_1799.method_7984(output, result)) {
            return false;
        }
        // 63 ingots in the output plus 1 against a maximum of 64 passes; 64 plus 1 fails.
        return output.method_7947() + result.method_7947() <= output.method_7914();
    }

    private void processItem() {
        // Called only from tick right after canProcess returned true in the same tick, so the
        // result is known to fit.
        class_1799 input = inventory.get(INPUT_SLOT);
        class_1799 result = getResult(input);

        class_1799 output = inventory.get(OUTPUT_SLOT);
        if (output.method_7960()) {
            // An empty output receives a copy of the result rather than the stack getResult built.
            inventory.set(OUTPUT_SLOT, result.method_7972());
        } else if (class_1799.method_7984(output, result)) {
            output.method_7933(result.method_7947());
        }

        // Store experience for dropping later
        storedExperience += 0.7f;

        input.method_7934(1);
    }

    /**
     * Must accept the same items as isValidInput, since automation inserts by that check while
     * processing depends on this one.
     */
    private class_1799 getResult(class_1799 input) {
        // One iron ingot makes one steel ingot
        if (input.method_31574(class_1802.field_8620)) {
            return new class_1799(PulverizerMod.STEEL_INGOT, 1);
        }
        return class_1799.field_8037;
    }

    /**
     * Drops the stored experience as orbs at the given position.
     */
    public void dropExperience(class_3218 world, class_243 pos) {
        // Whole points drop as they are and the fraction becomes one more point by chance: 2.1
        // gives 2, plus 1 when the random draw falls below about 0.1.
        if (storedExperience > 0) {
            int xpAmount = (int) storedExperience;
            float remainder = storedExperience - xpAmount;

            // Random chance for remaining fraction
            if (remainder > 0 && world.field_9229.method_43057() < remainder) {
                xpAmount += 1;
            }

            if (xpAmount > 0) {
                class_1303.method_31493(world, pos, xpAmount);
            }
            // Cleared whether or not an orb spawned, so a fraction that lost its roll is
            // discarded.
            storedExperience = 0;
        }
    }

    public float getStoredExperience() {
        return storedExperience;
    }

    private boolean isValidFuel(class_1799 stack) {
        return getFuelTime(stack) > 0;
    }

    private int getFuelTime(class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }
        // Looked up by item alone; an unregistered item yields null, which counts as 0 and so is
        // not fuel.
        Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
        return fuelTime != null ? fuelTime : 0;
    }

    public static boolean isValidInput(class_1799 stack) {
        return stack.method_31574(class_1802.field_8620);
    }

    // SidedInventory implementation
    @Override
    public int[] method_5494(class_2350 side) {
        // Faces are compared by identity: field_11033 gets BOTTOM_SLOTS, field_11036 TOP_SLOTS,
        // and every other value, null included, SIDE_SLOTS.
        if (side == class_2350.field_11033) {
            return BOTTOM_SLOTS;
        } else if (side == class_2350.field_11036) {
            return TOP_SLOTS;
        } else {
            return SIDE_SLOTS;
        }
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        if (slot == OUTPUT_SLOT) {
            return false; // Can't insert into output
        }
        if (slot == FUEL_SLOT) {
            // field_8550 is accepted whatever its burn time, unless one is already here. It is
            // also the only item method_5493 lets back out of this slot.
            return isValidFuel(stack) || stack.method_31574(class_1802.field_8550) && !inventory.get(FUEL_SLOT).method_31574(class_1802.field_8550);
        }
        if (slot == INPUT_SLOT) {
            return isValidInput(stack);
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        if (slot == FUEL_SLOT) {
            return stack.method_31574(class_1802.field_8550);
        }
        // Anything may leave the output slot; the input slot never yields to automation.
        return slot == OUTPUT_SLOT;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Returns the stored stack itself, so changes made by the caller act on the inventory.
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the stored stack ends at no more
        // than method_5444 items.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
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
}
