// Stand-in for Fabric API's ParticleFactoryRegistry, plain: particle factories by particle type; a pending factory gets the type's sprite provider.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public interface ParticleFactoryRegistry {
    static ParticleFactoryRegistry getInstance() {
        return Registry.INSTANCE;
    }

    <T extends class_2394> void register(class_2396<T> type, class_707<T> factory);

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor);

    /** Host path: the factory registered for the type, or null. */
    <T extends class_2394> class_707<T> getFactory(class_2396<T> type);

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    /** The one registry; sprites of a type are the "textures" of assets/<ns>/particles/<path>.json, else the type id itself. */
    final class Registry implements ParticleFactoryRegistry {
        static final Registry INSTANCE = new Registry();
        private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

        @Override
        public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
            factories.put(type, factory);
        }

        @Override
        public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
            // The sprites are read once, here at registration. In the game, the provider's sprites
            // come from the particle atlas and are filled again on each resource reload.
            factories.put(type, constructor.create(spritesOf(type)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_2394> class_707<T> getFactory(class_2396<T> type) {
            return (class_707<T>) factories.get(type);
        }

        private static FabricSpriteProvider spritesOf(class_2396<?> type) {
            class_2960 id = class_7923.field_41180.method_10221(type);
            List<class_2960> sprites = new ArrayList<>();
            if (id != null) {
                String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
                try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                    if (in != null) {
                        JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                        for (JsonElement texture : json.getAsJsonArray("textures")) {
                            sprites.add(class_2960.parse(texture.getAsString()));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    sprites.clear();
                }
                if (sprites.isEmpty()) {
                    sprites.add(id);
                }
            }
            // The stub picks a sprite as age·size/(maxAge+1), capped at the last one, so three
            // sprites at age 5 of 10 give 15/11 = 1. The game's sprite set uses
            // age·(size−1)/maxAge.
            return (age, maxAge) -> sprites.isEmpty() ? null : sprites.get(Math.min(sprites.size() - 1, age * sprites.size() / Math.max(1, maxAge + 1)));
        }
    }
}
