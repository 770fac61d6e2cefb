/*
 * Gives the alloy forge its screen: the shared fuelled-machine GUI with the alloy forge texture
 * and a recipe panel titled by the gui.alloy_forge.recipes key.
 */
package com.landevio.screen;

import com.landevio.PulverizerMod;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3545;

public class AlloyForgeScreen extends FuelMachineScreen<AlloyForgeScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("pulverizer", "textures/gui/alloy_forge_gui.png");

    public AlloyForgeScreen(AlloyForgeScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, TEXTURE, "gui.alloy_forge.recipes");
    }

    @Override
    protected void addRecipes(List<class_3545<class_1799, class_1799>> recipes) {
        // Adds a single panel row: class_1802.field_8620 becomes one PulverizerMod.STEEL_INGOT.
        // The list only feeds the panel; slot acceptance is decided by
        // AlloyForgeBlockEntity.isValidInput.
        recipes.add(new class_3545<>(new class_1799(class_1802.field_8620), new class_1799(PulverizerMod.STEEL_INGOT)));
    }
}
