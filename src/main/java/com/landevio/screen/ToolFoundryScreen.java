/*
 * Draws the tool foundry's container screen with the same layout as the pulverizer screen: a
 * centred background, a flame anchored at the bottom, a growing arrow and a recipe panel that can
 * be shown or hidden. Each init builds the recipe list from ToolFoundryBlockEntity.getRecipeMap,
 * one input/output pair of single-item stacks per entry. That list goes to a
 * MachineRecipePanelWidget with live suppliers for the open flag, the scroll and the origin. The
 * recipe button flips recipesOpen and resets recipeScroll. The wheel handler forwards scrolling to
 * the panel just while it is open and under the pointer.
 */
package com.landevio.screen;

import com.landevio.blockentity.ToolFoundryBlockEntity;
import com.landevio.screen.widget.MachineRecipePanelWidget;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_3545;
import net.minecraft.class_465;
import net.minecraft.class_507;
import net.minecraft.class_8666;

public class ToolFoundryScreen extends class_465<ToolFoundryScreenHandler> {
	private static final class_2960 TEXTURE = class_2960.method_60655("pulverizer", "textures/gui/tool_foundry_gui.png");
	/**
	 * Sprite coordinates in tool_foundry_gui.png: the flame is at u 176, v 0 and is 15 by up to
	 * 14; the arrow is at u 176, v 15 and is 15 tall, with its width taken from the cook progress.
	 */
	private static final int FUEL_U = 176;
	private static final int FUEL_V = 0;
	private static final int FUEL_WIDTH = 15;
	private static final int FUEL_HEIGHT = 14;
	private static final int ARROW_U = 176;
	private static final int ARROW_V = 15;
	private static final int ARROW_HEIGHT = 15;

    /**
     * Shared across instances and stored on the first call, whichever path fills it.
     */
    private static class_8666 RECIPE_BUTTON_TEXTURES;

    private boolean recipesOpen = false;
    /**
     * Written by the panel through the setter lambda and reset to 0 whenever the panel opens.
     */
    private int recipeScroll = 0;
    private MachineRecipePanelWidget recipePanel;
    private class_344 recipeButton;
    private List<class_3545<class_1799, class_1799>> recipes;

	public ToolFoundryScreen(ToolFoundryScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// Half the gap between field_2792 and what method_27525 returns for field_22785: 176 and
		// 80 give 48.
		this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;

        // Centring offsets: with field_22789 320 and field_2792 176, x is 72; y uses field_22790
        // and field_2779 the same way.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // The button sits 20 right and 18 down from the origin, and method_2389 restores that
        // offset every frame.
        this.recipeButton = this.method_37063(new class_344(x + 20, y + 18, 20, 18, getRecipeButtonTextures(), b -> { this.recipesOpen = !this.recipesOpen; if (this.recipesOpen) { this.recipeScroll = 0; } }, class_2561.method_43471("gui.recipebook")));

        // Rebuilt on each init. The order follows the map's entry order, and each key and value
        // becomes a one-item stack.
        this.recipes = new ArrayList<>();
        for (Map.Entry<class_1792, class_1792> e : ToolFoundryBlockEntity.getRecipeMap().entrySet()) {
            this.recipes.add(new class_3545<>(new class_1799(e.getKey()), new class_1799(e.getValue())));
        }

        // The suppliers let the panel read state and recompute the origin when it needs them,
        // instead of holding copies taken now.
        this.recipePanel = new MachineRecipePanelWidget(this.field_22793,
            class_2561.method_43471("gui.tool_foundry.recipes"),
            this.recipes,
            () -> this.recipesOpen,
            () -> this.recipeScroll,
            v -> this.recipeScroll = v,
            () -> (this.field_22789 - this.field_2792) / 2,
            () -> (this.field_22790 - this.field_2779) / 2,
            () -> this.field_2792,
            () -> this.field_2779);
        this.method_37063(this.recipePanel);
	}

    // Reuses the vanilla recipe book button sprites, falling back to their default ids.
    private static class_8666 getRecipeButtonTextures() {
        if (RECIPE_BUTTON_TEXTURES != null) return RECIPE_BUTTON_TEXTURES;
        try {
            Field f;
            // The named field is tried first and the intermediary name second. Any failure or a
            // value of another type leads to the fixed identifiers.
            try {
                f = class_507.class.getDeclaredField("BUTTON_TEXTURES");
            } catch (NoSuchFieldException e) {
                f = class_507.class.getDeclaredField("field_45550");
            }
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof class_8666 bt) { RECIPE_BUTTON_TEXTURES = bt; return bt; }
        } catch (Throwable ignored) {}
        RECIPE_BUTTON_TEXTURES = new class_8666(class_2960.method_60655("minecraft", "recipe_book/button"), class_2960.method_60655("minecraft", "recipe_book/button_highlighted"));
        return RECIPE_BUTTON_TEXTURES;
    }

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

        // Keeps the button at its offset from the current origin.
        if (this.recipeButton != null) this.recipeButton.method_48229(x + 20, y + 18);

		context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

		if (this.field_2797.isBurning()) {
			// The flame is anchored at the bottom: a progress of 10 shifts both the screen y and
			// the texture v down by 4 and draws 10 rows.
			int burnProgress = Math.min(FUEL_HEIGHT, Math.max(0, this.field_2797.getBurnProgress()));
			if (burnProgress > 0) {
				context.method_25302(TEXTURE, x + 56, y + 36 + (FUEL_HEIGHT - burnProgress), FUEL_U, FUEL_V + (FUEL_HEIGHT - burnProgress), FUEL_WIDTH, burnProgress);
			}
		}

		// Clamped to the 24-pixel arrow width; 0 draws nothing.
		int cookProgress = Math.min(24, Math.max(0, this.field_2797.getCookProgress()));
		if (cookProgress > 0) {
			context.method_25302(TEXTURE, x + 79, y + 34, ARROW_U, ARROW_V, cookProgress, ARROW_HEIGHT);
		}
	}

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (this.recipesOpen && this.recipePanel != null && this.recipePanel.isMouseOverPanel(mouseX, mouseY)) {
            // A negative verticalAmount steps forward by one; any other value, zero included,
            // steps back by one. The event is consumed.
            int delta = verticalAmount < 0 ? 1 : -1;
            this.recipePanel.scrollBy(delta);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }
}
