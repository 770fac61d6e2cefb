// Stand-in for Minecraft's EntityRendererFactory (class_5617), plain: makes an entity renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /**
     * Carries only the render dispatcher and item renderer; Minecraft's context holds more
     * services.
     */
    class class_5618 {
        private final class_898 dispatcher;
        private final class_918 itemRenderer;

        public class_5618(class_898 dispatcher, class_918 itemRenderer) {
            this.dispatcher = dispatcher;
            this.itemRenderer = itemRenderer;
        }

        public class_898 getRenderDispatcher() {
            return dispatcher;
        }

        public class_918 getItemRenderer() {
            return itemRenderer;
        }
    }
}
