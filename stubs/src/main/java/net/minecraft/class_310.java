// Stand-in for Minecraft's MinecraftClient (class_310), plain: the client of this JVM: world, player twin, options, screen, renderers and sounds; ticks input, player and sounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_310 implements Executor {
    private static class_310 instance;

    @Nullable
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    @Nullable
    public class_746 field_1724;
    @Nullable
    public class_636 field_1761;
    @Nullable
    public class_437 currentScreen;
    public final class_327 textRenderer = new class_327();
    public int scaledWidth = 427;
    public int scaledHeight = 240;

    private final class_1144 soundManager = new class_1144();
    private final class_918 itemRenderer = new class_918();
    private final class_759 heldItemRenderer = new class_759(itemRenderer);
    private final class_898 entityRenderDispatcher = new class_898(itemRenderer);
    private final class_3283 resourcePackManager = new class_3283();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();
    @Nullable
    private class_634 networkHandler;
    private int itemUseCooldown;

    public class_310(MinecraftServer server, class_3222 serverPlayer) {
        this.field_1687 = new class_638(server.getOverworld());
        this.field_1724 = new class_746(field_1687, serverPlayer);
        this.field_1761 = new class_636(serverPlayer);
        this.networkHandler = new class_634(server);
        instance = this;
        field_1724.syncFromServer();
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the task now: everything here runs on the one thread. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_759 getHeldItemRenderer() {
        return heldItemRenderer;
    }

    public class_898 getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_3283 method_1520() {
        return resourcePackManager;
    }

    @Nullable
    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(@Nullable class_437 screen) {
        this.currentScreen = screen;
        if (screen != null) {
            screen.init(this, scaledWidth, scaledHeight);
        }
    }

    /** One client tick: the player twin takes the server's state, input is handled (when no screen is open), the player, particles and sounds tick, then END_CLIENT_TICK. */
    public void tick() {
        if (itemUseCooldown > 0) {
            itemUseCooldown--;
        }
        if (field_1724 != null) {
            field_1724.syncFromServer();
        }
        if (currentScreen == null) {
            method_1508();
        }
        if (field_1724 != null) {
            field_1724.method_5773();
        }
        if (field_1687 != null) {
            field_1687.tickParticles();
        }
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Key presses: attack swings the main hand; use uses the held items (again every 4 ticks while held); letting use go stops using. */
    private void method_1508() {
        if (field_1724 == null || field_1761 == null) {
            return;
        }
        class_304 attackKey = field_1690.field_1886;
        class_304 useKey = field_1690.field_1904;
        if (field_1724.method_6115()) {
            if (!useKey.method_1434()) {
                field_1761.method_2897(field_1724);
            }
            while (attackKey.wasPressed()) {
            }
            while (useKey.wasPressed()) {
            }
        } else {
            while (attackKey.wasPressed()) {
                field_1724.method_6104(class_1268.field_5808);
            }
            while (useKey.wasPressed()) {
                doItemUse();
            }
        }
        if (useKey.method_1434() && itemUseCooldown == 0 && !field_1724.method_6115()) {
            doItemUse();
        }
    }

    private void doItemUse() {
        itemUseCooldown = 4;
        for (class_1268 hand : class_1268.values()) {
            if (field_1724.method_5998(hand).method_7960()) {
                continue;
            }
            class_1269 result = field_1761.method_2919(field_1724, hand);
            if (result.method_23665()) {
                if (result == class_1269.field_5812) {
                    field_1724.method_6104(hand);
                }
                return;
            }
        }
    }

    /** Host path: draws the player's held items in first person. */
    public void renderHands(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (field_1724 != null) {
            heldItemRenderer.renderItemInFirstPerson(field_1724, tickDelta, matrices, vertexConsumers, light);
        }
    }

    /** Host path: draws the block entity through the renderer registered for its type; false when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends class_2586> boolean renderBlockEntity(T blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay) {
        class_2591<T> type = (class_2591<T>) blockEntity.getType();
        class_827<T> renderer = (class_827<T>) blockEntityRenderers.get(type);
        if (renderer == null) {
            class_5614<T> factory = class_5616.getFactory(type);
            if (factory == null) {
                return false;
            }
            renderer = factory.create(new class_5614.class_5615(this));
            blockEntityRenderers.put(type, renderer);
        }
        renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers, light, overlay);
        return true;
    }

    /** Host path: draws the entity through the renderer registered for its type; false when there is none. */
    public boolean renderEntity(class_1297 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        return entityRenderDispatcher.render(entity, tickDelta, matrices, vertexConsumers, light);
    }

    /** Host path: draws the open screen into a new DrawContext and returns it. */
    public class_332 renderScreen(int mouseX, int mouseY, float delta) {
        class_332 context = new class_332(scaledWidth, scaledHeight);
        if (currentScreen != null) {
            currentScreen.method_25394(context, mouseX, mouseY, delta);
        }
        return context;
    }

    /** Host path: leaving the server: DISCONNECT fires, then the world, player, screen and sounds go. */
    public void disconnect() {
        if (networkHandler != null) {
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        }
        networkHandler = null;
        method_1507(null);
        soundManager.stopAll();
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
    }
}
