/*
 * Burns fuel only while there is work, counts progress each burning tick, and when progress
 * reaches maxProgress turns one input into the stack getResult returns, adding 0.1 to stored
 * experience. The block state follows the timers: TOP_FRAME cycles through 1 to 4 while burning,
 * and LIT flips when burning starts or stops. propertyDelegate exposes the four timer values live
 * to PulverizerScreenHandler. The sided-inventory methods limit what automation may insert and
 * extract on each face, and the inventory, burn timers, progress and experience are saved to NBT.
 * dropExperience pays out whatever experience has built up.
 */
package com.landevio.blockentity;

import com.landevio.PulverizerMod;
import com.landevio.block.PulverizerBlock;
import com.landevio.screen.PulverizerScreenHandler;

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

/**
 * Server-side block entity with a three-slot inventory and a fuel timer. Each input item is ground
 * into its result after maxProgress burning ticks.
 */
public class PulverizerBlockEntity extends class_2586 implements class_3908, class_1278 {
    // Inventory: 0 = input, 1 = fuel, 2 = output
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    /**
     * TOP_SLOTS reaches only the input, BOTTOM_SLOTS the output and fuel, and SIDE_SLOTS only the
     * fuel; method_5494 picks one array per face.
     */
    private static final int[] TOP_SLOTS = {INPUT_SLOT};
    private static final int[] BOTTOM_SLOTS = {OUTPUT_SLOT, FUEL_SLOT};
    private static final int[] SIDE_SLOTS = {FUEL_SLOT};

    /**
     * burnTime counts down the ticks left on the fuel now burning; fuelTime holds the full length
     * of the fuel last lit and is exposed at delegate index 1.
     */
    private int burnTime = 0;
    private int fuelTime = 0;
    private int progress = 0;
    /**
     * Not written to NBT, so any value set through the delegate goes back to 200 after a reload.
     */
    private int maxProgress = 200;

    /**
     * With 5 ticks per frame and frames 1 to 4, one full cycle takes 20 burning ticks; neither
     * frameTimer nor topFrame is saved.
     */
    private static final int FRAME_CYCLE_TICKS = 5;
    private int frameTimer = 0;
    private int topFrame = 1;

    /**
     * Grows by 0.1 per finished item, so ten items add about 1.0.
     */
    private float storedExperience = 0;

    /**
     * Index order is 0 burnTime, 1 fuelTime, 2 progress, 3 maxProgress. The screen handler reads
     * and writes through this object, so it sees the live fields rather than copies.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Any index outside 0 to 3 reads as 0.
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> fuelTime;
                case 2 -> progress;
                case 3 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Writes to an unknown index are ignored.
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> fuelTime = value;
                case 2 -> progress = value;
                case 3 -> maxProgress = value;
            }
        }

        @Override
        public int method_17389() {
            // Must equal the number of cases handled above.
            return 4;
        }
    };

    public PulverizerBlockEntity(class_2338 pos, class_2680 state) {
        // PULVERIZER_BLOCK_ENTITY must already be registered, or this passes null as the type.
        super(PulverizerMod.PULVERIZER_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.pulverizer.pulverizer");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The handler gets this block entity as its inventory and the shared delegate, so slot
        // changes and timer reads go straight to this object.
        return new PulverizerScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("FuelTime", fuelTime);
        nbt.method_10569("Progress", progress);
        nbt.method_10548("StoredExperience", storedExperience);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Only the saved fields are restored; maxProgress, frameTimer and topFrame keep their
        // initial values of 200, 0 and 1.
        class_1262.method_5429(nbt, inventory, registryLookup);
        burnTime = nbt.method_10550("BurnTime");
        fuelTime = nbt.method_10550("FuelTime");
        progress = nbt.method_10550("Progress");
        storedExperience = nbt.method_10583("StoredExperience");
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.field_9236) return;

        // Taken before the decrement so the LIT check at the end compares the start and the end of
        // this tick.
        boolean wasBurning = burnTime > 0;
        boolean dirty = false;

        // The countdown runs even when nothing can be processed, so fuel already lit keeps burning
        // out.
        if (burnTime > 0) {
            burnTime--;
        }

        class_1799 fuelStack = inventory.get(FUEL_SLOT);

        // New fuel is lit only when canProcess holds, so an idle machine does not use up fuel.
        if (canProcess()) {
            if (burnTime <= 0 && isValidFuel(fuelStack)) {
                burnTime = getFuelTime(fuelStack);
                fuelTime = burnTime;
                if (burnTime > 0) {
                    dirty = true;
                    if (!fuelStack.method_7960()) {
                        // The remainder is read before shrinking. It takes the slot only when this
                        // was the last item; a larger stack just shrinks by one.
                        class_1799 remainder = fuelStack.getRecipeRemainder();
                        fuelStack.method_7934(1);
                        if (fuelStack.method_7960() && !remainder.method_7960()) {
                            inventory.set(FUEL_SLOT, remainder);
                        }
                    }
                }
            }

            // Progress counts on the same tick the fuel is lit. With maxProgress 200, progress
            // runs from 1 to 200, and the 200th burning tick calls processItem and then resets
            // progress to 0.
            if (burnTime > 0) {
                progress++;
                if (progress >= maxProgress) {
                    processItem();
                    progress = 0;
                }
                dirty = true;
            }
        } else {
            // Losing the input, or room in the output, drops progress to 0 at once, so a partly
            // ground item starts over.
            if (progress > 0) {
                progress = 0;
                dirty = true;
            }
        }

        boolean isNowBurning = burnTime > 0;

        // Example: topFrame moves from 1 to 2 after 5 burning ticks and wraps from 4 back to 1
        // after 20; when burning stops it snaps back to 1.
        if (isNowBurning) {
            frameTimer++;
            if (frameTimer >= FRAME_CYCLE_TICKS) {
                frameTimer = 0;
                topFrame++;
                if (topFrame > 4) {
                    topFrame = 1;
                }
            }
        } else {
            frameTimer = 0;
            topFrame = 1;
        }

        // The state is written only when the frame really changes, so a steady frame causes no
        // block update each tick.
        int currentFrame = state.method_11654(PulverizerBlock.TOP_FRAME);
        if (currentFrame != topFrame) {
            // state is reassigned so the LIT update below builds on the new frame; building it
            // from the old state would undo the frame change.
            state = state.method_11657(PulverizerBlock.TOP_FRAME, topFrame);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        // LIT is set only when burning starts or stops within this tick, not on every burning
        // tick.
        if (wasBurning != isNowBurning) {
            state = state.method_11657(PulverizerBlock.LIT, isNowBurning);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        if (dirty) {
            method_5431();
        }
    }

    /**
     * Needs an input with a non-empty result and an output that is empty or holds a matching stack
     * with room. For example, a result of 4 fits only when the output holds at most 60 of a stack
     * whose method_7914 limit is 64.
     */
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
        if (!class_1799.method_7984(output, result)) {
            return false;
        }
        return output.method_7947() + result.method_7947() <= output.method_7914();
    }

    /**
     * Assumes canProcess passed earlier in the same tick, so the output is empty or matches and
     * has room for the result.
     */
    private void processItem() {
        class_1799 input = inventory.get(INPUT_SLOT);
        class_1799 result = getResult(input);

        class_1799 output = inventory.get(OUTPUT_SLOT);
        if (output.method_7960()) {
            inventory.set(OUTPUT_SLOT, result.method_7972());
        } else if (class_1799.method_7984(output, result)) {
            output.method_7933(result.method_7947());
        }

        storedExperience += 0.1f;

        input.method_7934(1);
    }

    /**
     * Keep these pairs in step with the list PulverizerScreen shows.
     */
    private static class_1799 getResult(class_1799 input) {
        // Each test is an exact item check, so their order does not matter. A match returns a new
        // stack; anything else returns the shared empty stack, which canProcess and isValidInput
        // treat as not processable.
        if (input.method_31574(class_1802.field_20391)) {
            return new class_1799(class_1802.field_20412, 1);
        }
        if (input.method_31574(class_1802.field_20412)) {
            return new class_1799(class_1802.field_8110, 2);
        }
        if (input.method_31574(class_1802.field_8110)) {
            return new class_1799(class_1802.field_8145, 4);
        }
        if (input.method_31574(class_1802.field_8145)) {
            return new class_1799(PulverizerMod.SAND_DUST, 1);
        }
        if (input.method_31574(class_1802.field_33400)) {
            return new class_1799(PulverizerMod.RAW_IRON_DUST, 2);
        }
        if (input.method_31574(class_1802.field_33402)) {
            return new class_1799(PulverizerMod.RAW_GOLD_DUST, 2);
        }
        if (input.method_31574(class_1802.field_33401)) {
            return new class_1799(PulverizerMod.RAW_COPPER_DUST, 2);
        }
        return class_1799.field_8037;
    }

    /**
     * The whole part of storedExperience is always paid, and the fraction becomes one extra point
     * with that chance: 2.3 pays 2, plus 1 more when the random float is below about 0.3. The
     * store then resets to 0.
     */
    public void dropExperience(class_3218 world, class_243 pos) {
        if (storedExperience > 0) {
            int xpAmount = (int) storedExperience;
            float remainder = storedExperience - xpAmount;

            if (remainder > 0 && world.field_9229.method_43057() < remainder) {
                xpAmount += 1;
            }

            if (xpAmount > 0) {
                class_1303.method_31493(world, pos, xpAmount);
            }
            storedExperience = 0;
        }
    }

    private boolean isValidFuel(class_1799 stack) {
        return getFuelTime(stack) > 0;
    }

    /**
     * Empty stacks and items missing from FuelRegistry both give 0, which isValidFuel treats as
     * not fuel.
     */
    private int getFuelTime(class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }
        Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
        return fuelTime != null ? fuelTime : 0;
    }

    /**
     * Public so other code can check inputs against the same getResult table the machine uses.
     */
    public static boolean isValidInput(class_1799 stack) {
        return !getResult(stack).method_7960();
    }

    @Override
    public int[] method_5494(class_2350 side) {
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
        // The fuel slot takes anything FuelRegistry knows, or a class_1802.field_8550 stack when
        // the slot does not already hold one; the input slot takes only items getResult can grind.
        if (slot == OUTPUT_SLOT) {
            return false;
        }
        if (slot == FUEL_SLOT) {
            return isValidFuel(stack) || stack.method_31574(class_1802.field_8550) && !inventory.get(FUEL_SLOT).method_31574(class_1802.field_8550);
        }
        if (slot == INPUT_SLOT) {
            return isValidInput(stack);
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // From the fuel slot only class_1802.field_8550 stacks can be pulled; the output can
        // always be emptied, and the input never.
        if (slot == FUEL_SLOT) {
            return stack.method_31574(class_1802.field_8550);
        }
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
        // The count is clamped on the stored stack itself after it is put in, and then the block
        // entity is marked changed.
        inventory.set(slot, stack);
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
        // Only the slots are emptied; timers, progress and stored experience stay as they were.
        inventory.clear();
    }
}
