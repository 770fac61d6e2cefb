// The host's start: loads the mods as Fabric Loader would, then runs a server world with one player and the client.
package standin;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Game {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private static Game game;

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;

    private Game() {
        server = new MinecraftServer();
        world = server.getOverworld();
        player = new class_3222(server, world);
        player.method_5814(0.5, 64, 0.5);
        server.addPlayer(player);
        client = new class_310(server, player);
    }

    /** Runs every mod's `main` then `client` entrypoint once, then builds the server, its world, a player and the client. */
    public static synchronized Game start() {
        if (game == null) {
            for (ModInitializer mod : Loader.INSTANCE.entrypoints("main", ModInitializer.class)) {
                mod.onInitialize();
            }
            for (ClientModInitializer mod : Loader.INSTANCE.entrypoints("client", ClientModInitializer.class)) {
                mod.onInitializeClient();
            }
            game = new Game();
        }
        return game;
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
    }

    /** ModMenu's part: opens the config screen of each `modmenu` entrypoint over the parent; returns the last one opened. */
    public static class_437 openModConfigScreen(class_437 parent) {
        class_437 screen = null;
        for (ModMenuApi api : Loader.INSTANCE.entrypoints("modmenu", ModMenuApi.class)) {
            ConfigScreenFactory<?> factory = api.getModConfigScreenFactory();
            if (factory != null) {
                screen = factory.create(parent);
                class_310.method_1551().method_1507(screen);
            }
        }
        return screen;
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        Game game = start();
        game.tick(ticks);
        LOGGER.info("Ran {} server ticks: {} entities in the world, {} sounds played, {} particles spawned",
                game.server.getTicks(), game.world.getEntities().size(), game.world.playedSounds.size(),
                game.world.spawnedParticles.size());
    }
}
