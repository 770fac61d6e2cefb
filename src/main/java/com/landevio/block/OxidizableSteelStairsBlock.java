/*
 * A stairs block that ages through oxidation stages like the other steel classes, differing only
 * in that its constructor also takes a base class_2680 for the class_2510 parent. The stored level
 * controls method_9640 and random ticking, ticks go to method_54764, and SteelBlocks supplies the
 * successor block.
 */
package com.landevio.block;

import java.util.Optional;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

public class OxidizableSteelStairsBlock extends class_2510 implements class_5955 {
    private final class_5955.class_5811 oxidationLevel;
    
    public OxidizableSteelStairsBlock(class_5955.class_5811 oxidationLevel, class_2680 baseBlockState, class_4970.class_2251 settings) {
        // baseBlockState is passed through to the parent unchanged; only the settings argument
        // depends on the level, with method_9640 applied below field_28707.
        super(baseBlockState, oxidationLevel == class_5955.class_5811.field_28707 ? settings : settings.method_9640());
        this.oxidationLevel = oxidationLevel;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        this.method_54764(state, world, pos, random);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return this.oxidationLevel != class_5955.class_5811.field_28707;
    }

    @Override
    public Optional<class_2680> method_31639(class_2680 state) {
        class_2248 nextBlock = SteelBlocks.getNextOxidationBlock(state.method_26204());
        if (nextBlock != null) {
            // The successor's state is built from the current state via method_34725, and a null
            // lookup from SteelBlocks yields Optional.empty().
            return Optional.of(nextBlock.method_34725(state));
        }
        return Optional.empty();
    }

    public class_5955.class_5811 getDegradationLevel() {
        return this.oxidationLevel;
    }

    @Override
    public class_5955.class_5811 method_33622() {
        return getDegradationLevel();
    }
}
