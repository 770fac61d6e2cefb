/*
 * Runs a fuel-burning machine that turns one input item into its registered output after
 * maxProgress burning ticks, and exposes its three slots, burn counters and banked experience to
 * menus, saving and automation. tick drives the work: it burns down fuel, refuels only when
 * canProcess confirms a result can fit, advances progress, and on completion calls processItem to
 * fill the output and bank experience. The static RECIPES map, filled through registerRecipe, is
 * shared by every instance and read by getResult, canProcess, isValidInput and the slot-acceptance
 * check. propertyDelegate hands the four counters to ToolFoundryScreenHandler, while block-state
 * properties mirror the animation frame and the burning flag.
 */
package com.landevio.blockentity;

import com.landevio.PulverizerMod;
import com.landevio.block.ToolFoundryBlock;
import com.landevio.screen.ToolFoundryScreenHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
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

public class ToolFoundryBlockEntity extends class_2586 implements class_3908, class_1278 {

    /**
     * Fixed at three entries indexed by the slot constants below; method_5439 reports this size.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    // Slot indices
    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    // Slots by face direction for hopper/automation access
    private static final int[] TOP_SLOTS = {INPUT_SLOT};
    /**
     * Bottom access lists the output first, but method_5493 lets the fuel slot give up only the
     * bucket item.
     */
    private static final int[] BOTTOM_SLOTS = {OUTPUT_SLOT, FUEL_SLOT};
    private static final int[] SIDE_SLOTS = {FUEL_SLOT};

    // Smelting progress
    private int burnTime = 0;
    /**
     * fuelTime keeps the full length of the last fuel so the menu can compare it with the
     * remaining burnTime.
     */
    private int fuelTime = 0;
    private int progress = 0;
    /**
     * Not written by method_11007, so a loaded block entity starts again from 400 unless the
     * delegate changes it.
     */
    private int maxProgress = 400; // 20 seconds

    // Front face animation
    private static final int FRAME_CYCLE_TICKS = 5; // Change frame every 5 ticks (4 frames = 20 tick cycle)
    private int frameTimer = 0;
    /**
     * Neither this nor frameTimer is saved; both restart from their initial values after loading.
     */
    private int frontFrame = 1; // 1-4 for the animated front

    // Stored experience for XP drops
    private float storedExperience = 0;

    // Smelting recipes (input -> output)
    // No built-in recipes; entries are added at runtime using registerRecipe().
    private static final Map<class_1792, class_1792> RECIPES = new HashMap<>();

    private static void initRecipes() {}

    static {
        initRecipes();
    }

    /**
     * Register a custom tool creation recipe so it can be produced in this block entity.
     * Other mods can call this at their own initialization time to add tools to the foundry.
     */
    public static void registerRecipe(class_1792 input, class_1792 output) {
        // A second registration for the same input replaces the earlier output.
        RECIPES.put(input, output);
    }

    /**
     * Return the recipe map for inspection. This returns a read-only view.
     */
    public static Map<class_1792, class_1792> getRecipeMap() {
        // The view is backed by RECIPES, so later registrations show through it.
        return Collections.unmodifiableMap(RECIPES);
    }

    /**
     * Index 0 is burnTime, 1 fuelTime, 2 progress, 3 maxProgress; other indices read 0 and writes
     * to them are ignored.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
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

    public ToolFoundryBlockEntity(class_2338 pos, class_2680 state) {
        super(PulverizerMod.TOOL_FOUNDRY_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.pulverizer.tool_foundry");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ToolFoundryScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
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
        class_1262.method_5429(nbt, inventory, registryLookup);
        burnTime = nbt.method_10550("BurnTime");
        fuelTime = nbt.method_10550("FuelTime");
        progress = nbt.method_10550("Progress");
        storedExperience = nbt.method_10583("StoredExperience");
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Returns at once when world.field_9236 is set, so all burning and crafting happen only
        // where that flag is false.
        if (world.field_9236) {
            return;
        }

        // Captured before the decrement so a change of burning state in this tick can be detected
        // at the end.
        boolean wasBurning = burnTime > 0;
        boolean dirty = false;

        // Decrease burn time
        if (burnTime > 0) {
            // Fuel keeps burning down even while nothing can be processed, so an idle foundry
            // wastes its current fuel.
            burnTime--;
        }

        class_1799 fuelStack = inventory.get(FUEL_SLOT);

        // Check if we can smelt
        if (canProcess()) {
            // Refuel if needed
            if (burnTime <= 0 && isValidFuel(fuelStack)) {
                burnTime = getFuelTime(fuelStack);
                fuelTime = burnTime;
                if (burnTime > 0) {
                    dirty = true;
                    if (!fuelStack.method_7960()) {
                        // The remainder is read before the shrink, and is placed only once the
                        // fuel stack has run out.
                        class_1799 remainder = fuelStack.getRecipeRemainder();
                        fuelStack.method_7934(1);
                        if (fuelStack.method_7960() && !remainder.method_7960()) {
                            inventory.set(FUEL_SLOT, remainder);
                        }
                    }
                }
            }

            // Process item
            if (burnTime > 0) {
                // With maxProgress at 400, an item finishes on the 400th burning tick and progress
                // restarts from 0.
                progress++;
                if (progress >= maxProgress) {
                    processItem();
                    progress = 0;
                }
                dirty = true;
            }
        } else {
            // Reset progress if we can't process
            if (progress > 0) {
                // Partial progress is lost whenever the input, recipe or output room stops
                // allowing a craft.
                progress = 0;
                dirty = true;
            }
        }

        // Update frame animation when burning
        boolean isBurning = burnTime > 0;
        if (isBurning) {
            // Each frame lasts FRAME_CYCLE_TICKS ticks, so frames 1, 2, 3, 4 repeat every 20
            // ticks.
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

        int currentFrame = state.method_11654(ToolFoundryBlock.FRONT_FRAME);
        // The world is updated only when the stored frame differs, avoiding a block update on
        // every tick.
        if (currentFrame != frontFrame) {
            state = state.method_11657(ToolFoundryBlock.FRONT_FRAME, frontFrame);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        if (wasBurning != isBurning) {
            // Built on the state already carrying the new frame, so this second update does not
            // undo the first.
            state = state.method_11657(ToolFoundryBlock.LIT, isBurning);
            world.method_8652(pos, state, 3);
            dirty = true;
        }

        if (dirty) {
            // Marks the block entity changed once per tick, however many steps asked for it.
            method_5431();
        }
    }

    /**
     * Requires a non-empty input with a recipe, and an output slot that is empty or holds a
     * matching stack with room; with a limit of 64, 63 in the output plus 1 passes, 64 plus 1
     * fails.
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
     * Relies on tick having just confirmed canProcess, so one of the two output branches applies.
     */
    private void processItem() {
        class_1799 input = inventory.get(INPUT_SLOT);
        class_1799 result = getResult(input);
        class_1799 output = inventory.get(OUTPUT_SLOT);

        if (output.method_7960()) {
            // A copy is placed so the output slot does not share the stack getResult built.
            inventory.set(OUTPUT_SLOT, result.method_7972());
        } else if (class_1799.method_7984(output, result)) {
            output.method_7933(result.method_7947());
        }

        // Store experience
        storedExperience += 0.5f;

        // Consume input
        input.method_7934(1);
    }

    private class_1799 getResult(class_1799 input) {
        // Builds a fresh stack of one each call; without a recipe it returns
        // class_1799.field_8037, which canProcess treats as no result.
        class_1792 result = RECIPES.get(input.method_7909());
        if (result != null) {
            return new class_1799(result, 1);
        }
        return class_1799.field_8037;
    }

    public void dropExperience(class_3218 world, class_243 pos) {
        // The whole part always drops and the fraction is a chance for one more: 2.5 gives 2, or 3
        // half the time; the store resets even if nothing spawns.
        if (storedExperience > 0) {
            int xpAmount = (int) storedExperience;
            float remainder = storedExperience - xpAmount;
            if (remainder > 0 && world.field_9229.method_43057() < remainder) {
                xpAmount++;
            }
            if (xpAmount > 0) {
                class_1303.method_31493(world, pos, xpAmount);
            }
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
        // A fuel absent from FuelRegistry comes back null and counts as zero, so isValidFuel
        // rejects it.
        Integer fuelTime = FuelRegistry.INSTANCE.get(stack.method_7909());
        return fuelTime != null ? fuelTime : 0;
    }

    public static boolean isValidInput(class_1799 stack) {
        // Used by method_5492 so only inputs with a recipe enter the input slot.
        return RECIPES.containsKey(stack.method_7909());
    }

    // SidedInventory implementation

    @Override
    public int[] method_5494(class_2350 side) {
        // field_11033 gets BOTTOM_SLOTS, field_11036 gets TOP_SLOTS, and every other side reaches
        // only the fuel slot.
        if (side == class_2350.field_11033) {
            return BOTTOM_SLOTS;
        } else if (side == class_2350.field_11036) {
            return TOP_SLOTS;
        } else {
            return SIDE_SLOTS;
        }
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 side) {
        // The output slot never accepts items; it is filled only by processItem.
        if (slot == OUTPUT_SLOT) {
            return false;
        }
        if (slot == FUEL_SLOT) {
            // A bucket is accepted here as well as registered fuels, unless one is already here.
            return isValidFuel(stack) || stack.method_31574(class_1802.field_8550) && !inventory.get(FUEL_SLOT).method_31574(class_1802.field_8550);
        }
        if (slot == INPUT_SLOT) {
            return isValidInput(stack);
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // Allow extracting empty buckets from fuel slot
        if (slot == FUEL_SLOT) {
            // Only the bucket item may leave the fuel slot, so unburned fuel stays in.
            return stack.method_31574(class_1802.field_8550);
        }
        // Otherwise only the output slot can be extracted
        return slot == OUTPUT_SLOT;
    }

    // Inventory implementation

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
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The count is capped after placing, and the block entity is marked changed for every
        // stack set.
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
        inventory.clear();
    }
}
