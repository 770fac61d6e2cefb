// Stand-in for Minecraft's ServerPlayerEntity (class_3222), plain: the server player with its network handler and the host's use, screen and click paths.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private static int nextSyncId;

    public final MinecraftServer server;
    public final class_3244 field_13987;
    public class_1703 currentScreenHandler;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
        this.field_13987 = new class_3244(server, this);
    }

    /** The host's server cooldown manager: each cooldown it starts is set on the client player that plays this one too. */
    @Override
    protected class_1796 createCooldownManager() {
        return new class_1796() {
            @Override
            protected void onCooldownUpdate(class_1792 item, int duration) {
                class_310 client = class_310.method_1551();
                if (client != null && client.field_1724 != null && client.field_1724.getServerPlayer() == class_3222.this) {
                    client.field_1724.method_7357().method_7906(item, duration);
                }
            }
        };
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Fabric's UseBlockCallback first; when it passes, the block's own use. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, method_37908(), hand, hit);
        if (result != class_1269.field_5811) {
            return result;
        }
        class_2680 state = method_37908().method_8320(hit.method_17777());
        return state.onUse(method_37908(), this, hit);
    }

    /** Item.use on the held stack; a different stack in the result goes into the hand; a plain success swings the hand again, seen by this player too. */
    public class_1269 interactItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
        class_1799 newStack = result.getValue();
        if (newStack != stack) {
            method_6122(hand, newStack);
        }
        if (newStack.method_7960()) {
            method_6122(hand, class_1799.field_8037);
        }
        if (result.getResult() == class_1269.field_5812) {
            method_23667(hand, true);
        }
        return result.getResult();
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        nextSyncId = nextSyncId % 100 + 1;
        int syncId = nextSyncId;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        this.currentScreenHandler = handler;
        if (class_310.method_1551() != null) {
            class_3929.openScreen(handler, class_310.method_1551(), factory.method_5476());
        }
        return OptionalInt.of(syncId);
    }

    /** A left click on a slot of the open handler. */
    public void clickSlot(int slot) {
        currentScreenHandler.onSlotClick(slot, 0, false, this);
    }

    /** A shift-click on a slot of the open handler. */
    public void quickMove(int slot) {
        currentScreenHandler.onSlotClick(slot, 0, true, this);
    }
}
