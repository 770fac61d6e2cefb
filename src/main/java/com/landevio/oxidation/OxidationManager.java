/*
 * Keeps four-stage item chains and the per-stack data component that records wax, level, progress
 * and a tick. registerOxidationChain fills three maps that the lookups read: forward links,
 * backward links and each item's level from 0 to 3. register() has to run before any stack access,
 * because the wax and scrape methods all read or write OXIDATION_DATA. Waxing only changes the
 * data on the given stack. Scraping returns a new stack one stage back, which the caller must put
 * in place.
 */
package com.landevio.oxidation;

import com.landevio.PulverizerMod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Manager for oxidation system
 * Handles waxing, axing, and oxidation transitions
 */
public class OxidationManager {
    

    /**
     * Null until register() assigns it, and every read or write of stack data passes this key, so
     * registration has to come first.
     */
    public static class_9331<OxidationData> OXIDATION_DATA;
    

    /**
     * Forward links; the last stage has no entry, so getNextState returns null for it and for
     * unknown items.
     */
    private static final Map<class_1792, class_1792> NEXT_OXIDATION = new HashMap<>();
    /**
     * Backward links; the base stage has no entry, which is what stops scrapeItem at the first
     * stage.
     */
    private static final Map<class_1792, class_1792> PREV_OXIDATION = new HashMap<>();
    private static final Map<class_1792, Integer> OXIDATION_LEVELS = new HashMap<>(); // 0=Base, 1=Exposed, 2=Weathered, 3=Oxidized
    
    /**
     * Register data component
     */
    public static void register() {
        OXIDATION_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("pulverizer", "oxidation_data"),
            class_9331.<OxidationData>method_57873()
                .method_57881(OxidationData.CODEC)
                .method_57880()
        );
        
        PulverizerMod.LOGGER.info("OxidationManager registered");
    }
    

    /**
     * Links the four items in both directions and gives them levels 0 to 3. Registering an item
     * again overwrites its earlier neighbors and level rather than adding a second chain.
     */
    public static void registerOxidationChain(class_1792 base, class_1792 exposed, 
                                              class_1792 weathered, class_1792 oxidized) {

        NEXT_OXIDATION.put(base, exposed);
        NEXT_OXIDATION.put(exposed, weathered);
        NEXT_OXIDATION.put(weathered, oxidized);

        PREV_OXIDATION.put(exposed, base);
        PREV_OXIDATION.put(weathered, exposed);
        PREV_OXIDATION.put(oxidized, weathered);

        OXIDATION_LEVELS.put(base, 0);
        OXIDATION_LEVELS.put(exposed, 1);
        OXIDATION_LEVELS.put(weathered, 2);
        OXIDATION_LEVELS.put(oxidized, 3);
    }
    

    /**
     * True for every registered stage, including the last one, which has no next state.
     */
    public static boolean canOxidize(class_1792 item) {
        return OXIDATION_LEVELS.containsKey(item);
    }
    

    /**
     * -1 marks an unregistered item.
     */
    public static int getOxidationLevel(class_1792 item) {
        return OXIDATION_LEVELS.getOrDefault(item, -1);
    }
    

    public static class_1792 getNextState(class_1792 item) {
        return NEXT_OXIDATION.get(item);
    }
    

    public static class_1792 getPreviousState(class_1792 item) {
        return PREV_OXIDATION.get(item);
    }
    

    /**
     * A stack with no data counts as unwaxed.
     */
    public static boolean isWaxed(class_1799 stack) {
        OxidationData data = stack.method_57824(OXIDATION_DATA);
        return data != null && data.isWaxed();
    }
    

    /**
     * Returns false for unregistered items and already-waxed stacks. A stack with no data gets its
     * level from its item, zero progress and tick 0, so an unwaxed weathered stack gets (2, 0.0,
     * 0, true). Existing data keeps its level, progress and tick and only gains the flag.
     */
    public static boolean waxItem(class_1799 stack) {
        if (!canOxidize(stack.method_7909())) {
            return false;
        }
        
        OxidationData data = stack.method_57824(OXIDATION_DATA);
        if (data != null && data.isWaxed()) {
            return false; // already waxed
        }
        

        int level = getOxidationLevel(stack.method_7909());
        
        if (data == null) {

            stack.method_57379(OXIDATION_DATA, new OxidationData(level, 0.0f, 0L, true));
        } else if (!data.isWaxed()) {
            stack.method_57379(OXIDATION_DATA, new OxidationData(
                data.oxidationLevel(),
                data.oxidationProgress(),
                data.lastUpdateTick(),
                true
            ));
        }
        
        return true;
    }
    

    /**
     * Only waxed stacks change. Progress restarts at zero and the tick is taken from
     * world.method_8510(), the same value the tick handler passes as the current tick.
     */
    public static boolean unwaxItem(class_1799 stack, class_1937 world) {
        OxidationData data = stack.method_57824(OXIDATION_DATA);
        if (data == null || !data.isWaxed()) {
            return false; // not waxed
        }
        

        stack.method_57379(OXIDATION_DATA, new OxidationData(
            data.oxidationLevel(),
            0.0f, // Reset progress
            world.method_8510(),
            false // No longer waxed
        ));
        
        return true;
    }
    

    /**
     * Returns null for a base stage or an unregistered item. Otherwise it returns a new stack of
     * the previous stage with the same count.
     */
    public static class_1799 scrapeItem(class_1799 stack, class_1937 world) {
        class_1792 prevState = getPreviousState(stack.method_7909());
        if (prevState == null) {
            return null;
        }
        

        class_1799 newStack = new class_1799(prevState, stack.method_7947());
        

        // The stack's own components, not its old item's defaults, are copied before the new
        // oxidation data is set, so the copy cannot bring back the old data or its wax flag.
        newStack.method_57366(stack.method_57380());
        

        // Damage keeps its fraction of the max: 100 of 250 is 0.4, so a new max of 500 gets 200.
        // The cast truncates, and the oldMaxDamage check avoids dividing by zero.
        if (stack.method_7963() && newStack.method_7963()) {
            int oldMaxDamage = stack.method_7936();
            int newMaxDamage = newStack.method_7936();
            int oldDamage = stack.method_7919();
            
            if (oldMaxDamage > 0) {
                float damagePercent = (float) oldDamage / oldMaxDamage;
                newStack.method_7974((int)(damagePercent * newMaxDamage));
            }
        }
        
        // set oxidation level based on new state
        int newLevel = getOxidationLevel(prevState);
        // The level comes from the new item's place in its chain, not from the old data, so the
        // stored level matches the item after scraping.
        newStack.method_57379(OXIDATION_DATA, new OxidationData(
            newLevel,
            0.0f,
            world.method_8510(),
            false
        ));
        
        return newStack;
    }
}
