// Stand-in for Minecraft's TexturedButtonWidget (class_344), plain: a button drawn with the sprite its textures give for its state.
package net.minecraft;

public class class_344 extends class_4185 {
    protected final class_8666 textures;

    public class_344(int x, int y, int width, int height, class_8666 textures, class_4185.class_4241 pressAction, class_2561 text) {
        super(x, y, width, height, text, pressAction);
        this.textures = textures;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!visible) {
            return;
        }
        context.drawGuiTexture(textures.get(active, isMouseOver(mouseX, mouseY)), x, y, width, height);
    }
}
