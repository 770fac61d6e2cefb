/*
 * Draws the pulverizer's container screen with a recipe panel that can be shown or hidden. Each
 * init centres the title and adds a recipe button whose click flips recipesOpen and resets
 * recipeScroll. It then builds a fixed list of input/output stack pairs and hands it to a
 * MachineRecipePanelWidget, along with suppliers for the open flag, the scroll value and the
 * current origin and size. Each background pass redraws the texture, the flame and the arrow from
 * progress values read through the handler. Mouse-wheel events over the open panel go to the panel
 * instead of the screen.
 */
package com.landevio.screen;

import com.landevio.PulverizerMod;
import com.landevio.screen.widget.MachineRecipePanelWidget;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_3545;
import net.minecraft.class_465;
import net.minecraft.class_507;
import net.minecraft.class_8666;

public class PulverizerScreen extends class_465<PulverizerScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("pulverizer", "textures/gui/pulverizer_gui.png");
    /**
     * The flame sprite sits at u 176, v 0 and is 15 wide and up to 14 tall. The arrow sprite
     * starts just below it at v 15, is 15 tall, and takes its width from the cook progress.
     */
    private static final int FUEL_U = 176;
    private static final int FUEL_V = 0;
    private static final int FUEL_WIDTH = 15;
    private static final int FUEL_HEIGHT = 14;
    private static final int ARROW_U = 176;
    private static final int ARROW_V = 15;
    private static final int ARROW_HEIGHT = 15;

    /**
     * Shared by every instance and stored on the first call, whichever path below fills it, so
     * later calls return it without reflection.
     */
    private static class_8666 RECIPE_BUTTON_TEXTURES;

    /**
     * The panel reads this through a supplier, so toggling it here shows or hides the panel
     * without rebuilding it.
     */
    private boolean recipesOpen = false;
    /**
     * Owned by this screen but written by the panel through the setter lambda; it is reset to 0
     * whenever the panel is opened.
     */
    private int recipeScroll = 0;
    private MachineRecipePanelWidget recipePanel;
    private class_344 recipeButton;

    private List<class_3545<class_1799, class_1799>> recipes;

    public PulverizerScreen(PulverizerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // field_25267 becomes half the gap between field_2792 and what method_27525 returns for
        // field_22785: with 176 and 60 it is 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;

        // Centring offsets: with field_22789 400 and field_2792 176, x is (400 - 176) / 2 = 112; y
        // comes the same way from field_22790 and field_2779.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // The button sits 20 right and 18 down from the origin; method_2389 puts it back at that
        // offset on every draw, so it follows the origin when the origin changes.
        this.recipeButton = this.method_37063(new class_344(x + 20, y + 18, 20, 18,
            getRecipeButtonTextures(),
            b -> { this.recipesOpen = !this.recipesOpen; if (this.recipesOpen) { this.recipeScroll = 0; } },
            class_2561.method_43471("gui.recipebook")));

        // Rebuilt on every init. Each pair is the input stack followed by the output stack, and
        // the output stack carries the yield count, such as 2 or 4.
        this.recipes = new ArrayList<>();
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_20391), new class_1799(class_1802.field_20412)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_20412), new class_1799(class_1802.field_8110, 2)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_8110), new class_1799(class_1802.field_8145, 4)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_8145), new class_1799(PulverizerMod.SAND_DUST)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_33400), new class_1799(PulverizerMod.RAW_IRON_DUST, 2)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_33402), new class_1799(PulverizerMod.RAW_GOLD_DUST, 2)));
        this.recipes.add(new class_3545<>(new class_1799(class_1802.field_33401), new class_1799(PulverizerMod.RAW_COPPER_DUST, 2)));

        // The panel gets suppliers rather than values. It reads the open flag, the scroll and the
        // same centring arithmetic at the moment it needs them, and writes scroll back through the
        // setter.
        this.recipePanel = new MachineRecipePanelWidget(this.field_22793,
            class_2561.method_43471("gui.pulverizer.recipes"),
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

    // Reuses the vanilla recipe book button sprites, falling back to their default ids.
    private static class_8666 getRecipeButtonTextures() {
        if (RECIPE_BUTTON_TEXTURES != null) return RECIPE_BUTTON_TEXTURES;
        try {
            Field f;
            // The named field is tried first and the intermediary name second. A missing field, an
            // access failure or a value of another type all fall through to the fixed identifiers
            // below.
            try {
                f = class_507.class.getDeclaredField("BUTTON_TEXTURES");
            } catch (NoSuchFieldException e) {
                f = class_507.class.getDeclaredField("field_45550");
            }
            f.setAccessible(true);
            // The field is static, so null is passed as the receiver.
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
            // Re-applied each frame from the freshly computed origin, using the same offset as at
            // creation.
            this.recipeButton.method_48229(x + 20, y + 18);
        }

		context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

		// The flame is anchored at the bottom. If getBurnProgress gives 7, both the screen y and
		// the texture v shift down by 14 - 7 = 7 and 7 rows are drawn, so the flame shrinks from
		// the top.
		if (this.field_2797.isBurning()) {
			int fireHeight = Math.min(FUEL_HEIGHT, Math.max(0, this.field_2797.getBurnProgress()));
			if (fireHeight > 0) {
				context.method_25302(TEXTURE, x + 56, y + 36 + (FUEL_HEIGHT - fireHeight), FUEL_U, FUEL_V + (FUEL_HEIGHT - fireHeight), FUEL_WIDTH, fireHeight);
			}
		}

		// Clamped to 0..24, the full arrow width; a cook progress of 12 draws the left half, and 0
		// draws nothing.
		int arrowWidth = Math.min(24, Math.max(0, this.field_2797.getCookProgress()));
		if (arrowWidth > 0) {
			context.method_25302(TEXTURE, x + 79, y + 34, ARROW_U, ARROW_V, arrowWidth, ARROW_HEIGHT);
		}
	}

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Wheel input is taken here just while the panel is open and the pointer is over it;
        // otherwise the superclass handles it.
        if (this.recipesOpen && this.recipePanel != null && this.recipePanel.isMouseOverPanel(mouseX, mouseY)) {
            // A negative verticalAmount steps the panel forward by one. Any other value, zero
            // included, steps it back by one, and returning true consumes the event.
            int delta = verticalAmount < 0 ? 1 : -1;
            this.recipePanel.scrollBy(delta);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

}
