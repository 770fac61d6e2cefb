// Stand-in for Fabric Loader's loader, plain: knows the mods whose fabric.mod.json is on the class path and builds their entrypoints.
package standin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.loader.api.FabricLoader;
import standin.boot.ModFiles;

public final class Loader implements FabricLoader {
    public static final Loader INSTANCE = new Loader();

    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private Loader() {
        for (JsonObject mod : ModFiles.all()) {
            mods.put(mod.get("id").getAsString(), mod);
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    /** The working directory, unless the system property standin.gameDir names another. */
    @Override
    public Path getGameDir() {
        return Path.of(System.getProperty("standin.gameDir", "")).toAbsolutePath();
    }

    @Override
    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    /** A new instance of every class that the mods name under this entrypoint key, in mod order. */
    public <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    result.add(type.cast(Class.forName(className, true, Loader.class.getClassLoader())
                            .getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + className + " of mod " + mod.get("id"), e);
                }
            }
        }
        return result;
    }
}
