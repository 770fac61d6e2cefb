/*
 * Draws a fuelled machine's GUI from the handler's progress values and adds a recipe toggle button
 * plus a MachineRecipePanelWidget. method_25426 creates the button, fills the recipe list through
 * the subclass's addRecipes, and connects the panel to this screen's recipesOpen and recipeScroll
 * fields through lambdas, so the button and panel share that state. Each background draw moves the
 * button to the current origin, then draws the fire and arrow slices from the texture. Scroll
 * input over the open panel goes to the panel before the superclass sees it.
 */
package com.landevio.screen;

import com.landevio.screen.widget.MachineRecipePanelWidget;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_3545;
import net.minecraft.class_465;
import net.minecraft.class_507;
import net.minecraft.class_8666;

/**
 * Shared screen for the fuelled machines: background with fire and arrow progress, a recipe book
 * button and a scrollable recipe panel. Subclasses supply the texture, panel title key and recipes.
 */
public abstract class FuelMachineScreen<T extends FuelMachineScreenHandler> extends class_465<T> {
    /**
     * These are texture regions: the fire sprite is 15x14 at (176,0), and the arrow sits at
     * (176,15), 15 tall and at most 24 wide (the width is clamped in method_2389).
     */
    private static final int FUEL_U = 176;
    private static final int FUEL_V = 0;
    private static final int FUEL_WIDTH = 15;
    private static final int FUEL_HEIGHT = 14;
    private static final int ARROW_U = 176;
    private static final int ARROW_V = 15;
    private static final int ARROW_HEIGHT = 15;

    /**
     * A static cache shared by every machine screen, filled on the first getRecipeButtonTextures
     * call.
     */
    private static class_8666 RECIPE_BUTTON_TEXTURES;

    private final class_2960 texture;
    private final String recipesTitleKey;

    private boolean recipesOpen = false;
    private int recipeScroll = 0;
    private MachineRecipePanelWidget recipePanel;
    private class_344 recipeButton;

    private List<class_3545<class_1799, class_1799>> recipes;

    protected FuelMachineScreen(T handler, class_1661 inventory, class_2561 title, class_2960 texture, String recipesTitleKey) {
        super(handler, inventory, title);
        this.texture = texture;
        this.recipesTitleKey = recipesTitleKey;
    }

    protected abstract void addRecipes(List<class_3545<class_1799, class_1799>> recipes);

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title. For example, a 176-wide background with a 60-wide title gives x = 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;

        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Opening the panel resets scroll to 0, so it always reopens at the first row.
        this.recipeButton = this.method_37063(new class_344(x + 20, y + 18, 20, 18,
            getRecipeButtonTextures(),
            b -> { this.recipesOpen = !this.recipesOpen; if (this.recipesOpen) { this.recipeScroll = 0; } },
            class_2561.method_43471("gui.recipebook")));

        // A fresh list is made on each method_25426 run, so repeated runs do not duplicate rows.
        this.recipes = new ArrayList<>();
        this.addRecipes(this.recipes);

        // Origin and size are passed as suppliers rather than numbers, so the panel follows these
        // fields if they change after this call.
        this.recipePanel = new MachineRecipePanelWidget(this.field_22793,
            class_2561.method_43471(this.recipesTitleKey),
            recipes,
            () -> this.recipesOpen,
            () -> this.recipeScroll,
            v -> this.recipeScroll = v,
            () -> (this.field_22789 - this.field_2792) / 2,
            () -> (this.field_22790 - this.field_2779) / 2,
            () -> this.field_2792,
            () -> this.field_2779);
        this.method_37063(this.recipePanel);
    }

    /**
     * Reads the static class_8666 from class_507 reflectively, trying the name BUTTON_TEXTURES and
     * then field_45550, and caches it. If neither field exists, the value has another type, or any
     * Throwable occurs, it caches a pair built from minecraft:recipe_book/button and
     * recipe_book/button_highlighted instead.
     */
    private static class_8666 getRecipeButtonTextures() {
        if (RECIPE_BUTTON_TEXTURES != null) return RECIPE_BUTTON_TEXTURES;
        try {
            Field f;
            try {
                f = class_507.class.getDeclaredField("BUTTON_TEXTURES");
            } catch (NoSuchFieldException e) {
                f = class_507.class.getDeclaredField("field_45550");
            }
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof class_8666 bt) {
                RECIPE_BUTTON_TEXTURES = bt;
                return bt;
            }
        } catch (Throwable ignored) {
        }
        RECIPE_BUTTON_TEXTURES = new class_8666(
            class_2960.method_60655("minecraft", "recipe_book/button"),
            class_2960.method_60655("minecraft", "recipe_book/button_highlighted"));
        return RECIPE_BUTTON_TEXTURES;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        if (this.recipeButton != null) {
            // Repositioned every frame because x and y depend on field_22789 and field_22790,
            // which can differ from their values in method_25426.
            this.recipeButton.method_48229(x + 20, y + 18);
        }

        context.method_25302(this.texture, x, y, 0, 0, this.field_2792, this.field_2779);

        if (this.field_2797.isBurning()) {
            // getBurnProgress gives 0..14; the clamp keeps the slice inside the 14-pixel sprite.
            int fireHeight = Math.min(FUEL_HEIGHT, Math.max(0, this.field_2797.getBurnProgress()));
            if (fireHeight > 0) {
                // Drawn from the bottom up. With fireHeight 7, both the screen y and the texture v
                // shift down by 7, so the flame shrinks from its top.
                context.method_25302(this.texture, x + 56, y + 36 + (FUEL_HEIGHT - fireHeight), FUEL_U, FUEL_V + (FUEL_HEIGHT - fireHeight), FUEL_WIDTH, fireHeight);
            }
        }

        // getCookProgress maps progress onto 0..24 pixels; for example, progress 25 of 50 gives
        // 12.
        int arrowWidth = Math.min(24, Math.max(0, this.field_2797.getCookProgress()));
        if (arrowWidth > 0) {
            context.method_25302(this.texture, x + 79, y + 34, ARROW_U, ARROW_V, arrowWidth, ARROW_HEIGHT);
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (this.recipesOpen && this.recipePanel != null && this.recipePanel.isMouseOverPanel(mouseX, mouseY)) {
            // Only the sign matters: a negative verticalAmount moves one row down (delta +1), and
            // a positive one moves one row up.
            int delta = verticalAmount < 0 ? 1 : -1;
            this.recipePanel.scrollBy(delta);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }
}
