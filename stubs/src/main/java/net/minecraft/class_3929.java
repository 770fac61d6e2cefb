// Stand-in for Minecraft's HandledScreens (class_3929), plain: screen providers by screen handler type; opens the client screen over a handler.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate screen provider for " + type);
        }
    }

    /** Host path: the screen registered for the handler's type is created over that handler and set on the client; null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_437 openScreen(T handler, class_310 client, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(handler.getType());
        if (provider == null || client.field_1724 == null) {
            return null;
        }
        class_437 screen = provider.create(handler, client.field_1724.method_31548(), title);
        client.method_1507(screen);
        return screen;
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
