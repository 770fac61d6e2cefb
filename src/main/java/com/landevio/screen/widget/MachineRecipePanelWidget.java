/*
 * While its open flag is set, draws a background, a title and one row per visible recipe just
 * right of the GUI, each row showing input, an arrow and output. visibleRows and maxScroll are
 * derived from the supplied height and the list size. Both scrollBy and the render method clamp
 * scroll to [0, maxScroll]. New scroll values go back through scrollSetter, so the owning screen
 * keeps the state. A click inside the open panel is reported as handled.
 */
package com.landevio.screen.widget;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3545;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

/**
 * Recipe list drawn beside a machine GUI while its open flag is set. Open state, scroll and the
 * GUI's origin and size are read through the suppliers on every call.
 */
public class MachineRecipePanelWidget implements class_4068, class_364, class_6379 {
    private static final int PANEL_WIDTH = 96;
    private static final int GAP = 4;
    private static final int TITLE_HEIGHT = 20;
    private static final int ROW_HEIGHT = 20;
    private static final int BACKGROUND_COLOR = 0xC0101010;
    private static final int TEXT_COLOR = 0xFFFFFF;

    private final class_327 textRenderer;
    private final class_2561 title;
    private final List<class_3545<class_1799, class_1799>> recipes;
    private final BooleanSupplier open;
    private final IntSupplier scroll;
    private final IntConsumer scrollSetter;
    private final IntSupplier originX;
    private final IntSupplier originY;
    private final IntSupplier backgroundWidth;
    private final IntSupplier backgroundHeight;
    private boolean focused;

    public MachineRecipePanelWidget(class_327 textRenderer, class_2561 title, List<class_3545<class_1799, class_1799>> recipes,
            BooleanSupplier open, IntSupplier scroll, IntConsumer scrollSetter,
            IntSupplier originX, IntSupplier originY, IntSupplier backgroundWidth, IntSupplier backgroundHeight) {
        this.textRenderer = textRenderer;
        this.title = title;
        this.recipes = recipes;
        this.open = open;
        this.scroll = scroll;
        this.scrollSetter = scrollSetter;
        this.originX = originX;
        this.originY = originY;
        this.backgroundWidth = backgroundWidth;
        this.backgroundHeight = backgroundHeight;
    }

    private int panelX() {
        // The panel sits GAP pixels right of the GUI. For example, origin 100 with width 176 gives
        // x = 280.
        return originX.getAsInt() + backgroundWidth.getAsInt() + GAP;
    }

    private int panelY() {
        return originY.getAsInt();
    }

    private int visibleRows() {
        // Counts the rows that fit under the title. A height of 166 gives (166 - 20) / 20 = 7; the
        // result is never below 1.
        return Math.max(1, (backgroundHeight.getAsInt() - TITLE_HEIGHT) / ROW_HEIGHT);
    }

    private int maxScroll() {
        // For example, 2 recipes with 7 visible rows give 0, so no scrolling occurs.
        return Math.max(0, recipes.size() - visibleRows());
    }

    public boolean isMouseOverPanel(double mouseX, double mouseY) {
        if (!open.getAsBoolean()) {
            return false;
        }
        int x = panelX();
        int y = panelY();
        return mouseX >= x && mouseX < x + PANEL_WIDTH && mouseY >= y && mouseY < y + backgroundHeight.getAsInt();
    }

    public void scrollBy(int delta) {
        if (!open.getAsBoolean()) {
            return;
        }
        // Clamps the new value to the valid range. For example, scroll 0 with delta -1 stays 0.
        scrollSetter.accept(Math.max(0, Math.min(maxScroll(), scroll.getAsInt() + delta)));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!open.getAsBoolean()) {
            return;
        }
        int x = panelX();
        int y = panelY();
        context.method_25294(x, y, x + PANEL_WIDTH, y + backgroundHeight.getAsInt(), BACKGROUND_COLOR);
        context.method_27535(textRenderer, title, x + 6, y + 6, TEXT_COLOR);

        // Clamped again because the stored scroll may exceed maxScroll after a size change.
        int first = Math.max(0, Math.min(maxScroll(), scroll.getAsInt()));
        int last = Math.min(recipes.size(), first + visibleRows());
        for (int i = first; i < last; i++) {
            class_3545<class_1799, class_1799> recipe = recipes.get(i);
            // Row i is placed (i - first) rows below the title. For example, first 2 and i 3 give
            // y + 40.
            int rowY = y + TITLE_HEIGHT + (i - first) * ROW_HEIGHT;
            context.method_51427(recipe.method_15442(), x + 8, rowY);
            context.method_27535(textRenderer, class_2561.method_43470("->"), x + 32, rowY + 4, TEXT_COLOR);
            context.method_51427(recipe.method_15441(), x + 52, rowY);
            context.method_51431(textRenderer, recipe.method_15441(), x + 52, rowY);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Returns true only when the panel is open and the point is inside it, and false
        // everywhere else.
        return isMouseOverPanel(mouseX, mouseY);
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    @Override
    public class_6379.class_6380 method_37018() {
        return class_6379.class_6380.field_33784;
    }

    @Override
    public void method_37020(class_6382 builder) {
    }
}
