// Stand-in for Minecraft's HandledScreen (class_465), plain: a screen over a screen handler; draws background, slots' items, widgets, then title.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T field_2797;
    protected final class_1661 playerInventory;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int titleY = 6;
    protected int x;
    protected int y;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.playerInventory = inventory;
    }

    @Override
    public T getScreenHandler() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        this.x = (field_22789 - field_2792) / 2;
        this.y = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
        // Only slot items are drawn, without Minecraft's slot highlight, carried stack or tooltip.
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51427(slot.method_7677(), x + slot.x, y + slot.y);
        }
        super.method_25394(context, mouseX, mouseY, delta);
        drawForeground(context, mouseX, mouseY);
    }

    /**
     * Only the title is drawn, whereas Minecraft also draws the player inventory title.
     */
    protected void drawForeground(class_332 context, int mouseX, int mouseY) {
        context.method_27535(field_22793, field_22785, x + field_25267, y + titleY, 0x404040);
    }
}
