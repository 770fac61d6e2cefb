// Stand-in for Minecraft's TagKey (class_6862): a named tag whose members are read from data/<ns>/tags/<registry>/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<String, Set<class_2960>> LOADED = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the value with this id is in the tag. */
    public boolean contains(class_2960 valueId) {
        return values().contains(valueId);
    }

    public Set<class_2960> values() {
        return resolve(registry.getValue().method_12832(), id, new HashSet<>());
    }

    /**
     * Unlike Minecraft, which fills tags from loaded data packs and rejects missing or cyclic
     * references, this reads class path JSON on demand. A missing file gives an empty set, and a
     * tag met again while resolving adds nothing.
     */
    private static synchronized Set<class_2960> resolve(String dir, class_2960 tagId, Set<class_2960> visiting) {
        String path = "data/" + tagId.method_12836() + "/tags/" + dir + "/" + tagId.method_12832() + ".json";
        Set<class_2960> cached = LOADED.get(path);
        if (cached != null) {
            return cached;
        }
        Set<class_2960> values = new LinkedHashSet<>();
        if (!visiting.add(tagId)) {
            return values;
        }
        try {
            Enumeration<URL> files = class_6862.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        values.clear();
                    }
                    JsonArray entries = json.getAsJsonArray("values");
                    for (JsonElement entry : entries) {
                        // An object entry's required flag is not read.
                        String ref = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (ref.startsWith("#")) {
                            values.addAll(resolve(dir, class_2960.parse(ref.substring(1)), visiting));
                        } else {
                            values.add(class_2960.parse(ref));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOADED.put(path, values);
        return values;
    }
}
