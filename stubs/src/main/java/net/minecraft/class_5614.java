// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614), plain: makes a block entity renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    class class_5615 {
        private final class_310 client;

        public class_5615(class_310 client) {
            this.client = client;
        }

        public class_310 getClient() {
            return client;
        }
    }
}
