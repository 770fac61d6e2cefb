// Stand-in for Minecraft's ServerWorld (class_3218), plain: the server's world; ticks block entities and entities.
package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false, null);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** One server tick: block entity tickers, then every entity ages a tick and ticks, then removed entities leave. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickWorld() {
        advanceTime();
        for (class_2586 blockEntity : getBlockEntities()) {
            if (blockEntity.isRemoved()) {
                continue;
            }
            class_2338 pos = blockEntity.method_11016();
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, pos, state, blockEntity);
                }
            }
        }
        for (class_1297 entity : new ArrayList<>(storage.entities)) {
            if (!entity.isRemoved()) {
                entity.field_6012++;
                entity.method_5773();
            }
        }
        storage.entities.removeIf(class_1297::isRemoved);
    }

    /** A random tick at the position, if its state takes random ticks. */
    public void randomTickAt(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.hasRandomTicks()) {
            state.randomTick(this, pos, field_9229);
        }
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY,
            double deltaZ, double speed) {
        spawnedParticles.add(particle.getType().toString());
        return server.method_3760().method_14571().size();
    }
}
