/*
 * Advances registered items one stage while they sit in online players' inventories. A server-tick
 * callback counts ticks and, on every 100th, scans three inventory lists of each player.
 * checkAndTransform decides for each stack, transformItem builds the replacement, and the
 * replacement goes back into the same slot. A stack first catches up to a cap set by its damage
 * fraction; if it is already at the cap, a random roll whose chance grows with damage can step it.
 * Waxed stacks and last stages never change.
 */
package com.landevio.oxidation;

import com.landevio.PulverizerMod;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Handles server tick events for oxidation progression
 * Oxidizes based on BOTH time AND durability damage
 */
public class OxidationTickHandler {

    /**
     * Shared across scans and reset to 0 when it reaches TICK_INTERVAL, so scans run on every
     * 100th server tick.
     */
    private static int tickCounter = 0;
    
    private static final int TICK_INTERVAL = 100;
    
    /**
     * For an undamaged stack each scan has a 100/36000 ≈ 0.0028 chance, so a time-based step takes
     * about 360 scans, or 36000 ticks, on average.
     */
    private static final float BASE_OXIDATION_TICKS = 36000.0f;
    

    /**
     * Damage fractions at which the durability cap rises to levels 1, 2 and 3.
     */
    private static final float EXPOSED_THRESHOLD = 0.25f;    // 25% durability lost
    private static final float WEATHERED_THRESHOLD = 0.50f;  // 50% durability lost
    private static final float OXIDIZED_THRESHOLD = 0.75f;   // 75% durability lost
    
    /**
     * Register tick event
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(OxidationTickHandler::onServerTick);
        PulverizerMod.LOGGER.info("OxidationTickHandler registered - items oxidize by time AND durability");
    }
    

    private static void onServerTick(MinecraftServer server) {

        tickCounter++;
        if (tickCounter < TICK_INTERVAL) {
            return;
        }
        tickCounter = 0;
        

        for (class_3222 player : server.method_3760().method_14571()) {
            tickPlayerInventory(player);
        }
    }
    

    /**
     * Each list is walked by index, and a slot is replaced only when checkAndTransform returns a
     * stack, so a stack moves at most one stage per scan.
     */
    private static void tickPlayerInventory(class_3222 player) {
        class_3218 world = player.method_51469();
        class_1661 inventory = player.method_31548();
        

        for (int i = 0; i < inventory.field_7547.size(); i++) {
            class_1799 stack = inventory.field_7547.get(i);
            class_1799 result = checkAndTransform(stack, world);
            if (result != null) {
                inventory.field_7547.set(i, result);
            }
        }
        

        for (int i = 0; i < inventory.field_7548.size(); i++) {
            class_1799 stack = inventory.field_7548.get(i);
            class_1799 result = checkAndTransform(stack, world);
            if (result != null) {
                inventory.field_7548.set(i, result);
            }
        }
        

        for (int i = 0; i < inventory.field_7544.size(); i++) {
            class_1799 stack = inventory.field_7544.get(i);
            class_1799 result = checkAndTransform(stack, world);
            if (result != null) {
                inventory.field_7544.set(i, result);
            }
        }
    }
    

    /**
     * Maps the damage fraction to the highest level durability allows: 130 of 250 damage is 0.52,
     * which gives 2. Stacks that can't take damage get 3, so checkAndTransform steps them one
     * stage on each scan until the last stage.
     */
    private static int getMaxOxidationLevelForDurability(class_1799 stack) {
        if (!stack.method_7963() || stack.method_7936() <= 0) {

            return 3;
        }
        
        float damagePercent = (float) stack.method_7919() / stack.method_7936();
        
        if (damagePercent >= OXIDIZED_THRESHOLD) return 3;
        if (damagePercent >= WEATHERED_THRESHOLD) return 2;
        if (damagePercent >= EXPOSED_THRESHOLD) return 1;
        return 0;
    }
    

    private static class_1799 checkAndTransform(class_1799 stack, class_3218 world) {
        if (stack.method_7960()) return null;
        
        class_1792 item = stack.method_7909();
        if (!OxidationManager.canOxidize(item)) return null;
        
        // Taken from the item's place in its chain, not from the stored data.
        int currentLevel = OxidationManager.getOxidationLevel(item);
        

        OxidationData data = stack.method_57824(OxidationManager.OXIDATION_DATA);
        if (data != null && data.isWaxed()) return null;
        

        int maxLevelForDurability = getMaxOxidationLevelForDurability(stack);
        

        // Catch-up moves one stage per scan: a base stack at 80% damage has cap 3 and reaches the
        // last stage after three scans, or 300 ticks.
        if (currentLevel < maxLevelForDurability) {

            class_1792 nextState = OxidationManager.getNextState(item);
            if (nextState != null) {
                PulverizerMod.LOGGER.info("Durability-based oxidation: {} -> {} (damage allows level {})", 
                    item, nextState, maxLevelForDurability);
                
                return transformItem(stack, nextState, world.method_8510());
            }
        }


        // The multiplier runs from 1 when undamaged to 3 when fully damaged. At 40% damage it is
        // 1.8, which makes the chance per scan 100/36000 × 1.8 = 0.005.
        float durabilityMultiplier = 1.0f;
        if (stack.method_7963() && stack.method_7936() > 0) {
            float damagePercent = (float) stack.method_7919() / stack.method_7936();
            durabilityMultiplier = 1.0f + (damagePercent * 2.0f);
        }
        

        float probability = TICK_INTERVAL / BASE_OXIDATION_TICKS * durabilityMultiplier;

        // A value drawn from the world's random source that falls below probability triggers the
        // step. At the last stage getNextState is null, so the stack stays as it is.
        if (world.field_9229.method_43057() < probability) {
            class_1792 nextState = OxidationManager.getNextState(item);
            if (nextState != null) {
                PulverizerMod.LOGGER.info("Time-based oxidation: {} -> {}", item, nextState);
                return transformItem(stack, nextState, world.method_8510());
            }
        }
        
        return null;
    }
    

    /**
     * Keeps the count and the stack's own components (not the old item's defaults) and scales
     * damage to the new max by fraction. Fresh unwaxed data is written last at the given tick, so
     * the copied components don't overwrite it.
     */
    private static class_1799 transformItem(class_1799 oldStack, class_1792 newItem, long currentTick) {
        class_1799 newStack = new class_1799(newItem, oldStack.method_7947());

        newStack.method_57366(oldStack.method_57380());
        
        if (oldStack.method_7963() && newStack.method_7963()) {
            int oldMaxDamage = oldStack.method_7936();
            int newMaxDamage = newStack.method_7936();
            int oldDamage = oldStack.method_7919();
            
            // Guards against a zero max. The cast truncates, so 50 of 150 damage moved to a max of
            // 200 gives 66, not 66.7.
            if (oldMaxDamage > 0) {
                float damagePercent = (float) oldDamage / oldMaxDamage;
                newStack.method_7974((int)(damagePercent * newMaxDamage));
            }
        }

        int newLevel = OxidationManager.getOxidationLevel(newItem);
        newStack.method_57379(OxidationManager.OXIDATION_DATA, new OxidationData(
            newLevel,
            0.0f, // Reset progress
            currentTick,
            false // Not waxed
        ));
        
        return newStack;
    }
}
