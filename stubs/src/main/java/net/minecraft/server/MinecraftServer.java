// Stand-in for Minecraft's MinecraftServer, plain: one overworld, its players and a tick counter.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

/**
 * A server with one overworld; each tick counts, ticks that world and fires only the end-of-tick
 * event, never the start-of-tick one.
 */
public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public MinecraftServer() {
        this.overworld = new class_3218(this);
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public List<class_3218> getWorlds() {
        return List.of(overworld);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public void addPlayer(class_3222 player) {
        playerManager.add(player);
        player.method_51469().method_8649(player);
    }

    public void tick() {
        ticks++;
        for (class_3218 world : getWorlds()) {
            world.tickWorld();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public int getTicks() {
        return ticks;
    }
}
