package com.landevio.oxidation;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Interface for items that can oxidize
 */
public interface OxidizableItem {
    /**
     * Get the next oxidation state
     * @return Next item state, or null if fully oxidized
     */
    class_1792 getNextOxidationState();
    

    class_1792 getPreviousOxidationState();
    

    class_1792 getBaseState();
    

    int getOxidationLevel();
    

    String getMaterialType();
    

    /**
     * Get durability-based oxidation multiplier
     * Items with more damage oxidize faster
     * 
     * @param stack The item stack
     * @return Multiplier (1.0 to 3.0)
     */
    default float getDurabilityOxidationMultiplier(class_1799 stack) {
        // Stacks that can't take damage get the lowest multiplier.
        if (!stack.method_7963()) return 1.0f;
        
        int maxDamage = stack.method_7936();
        int currentDamage = stack.method_7919();
        float damagePercent = (float) currentDamage / maxDamage;
        

        // Scales from 1.0 at no damage to 3.0 at full damage; 50% damage gives 2.0.
        return 1.0f + (damagePercent * 2.0f);
    }
    
    /**
     * Get base oxidation ticks (how long it takes to oxidize without durability damage)
     * Default: 72000 ticks
     */
    default int getBaseOxidationTicks() {
        return 72000;
    }
}
