// Stand-in for Minecraft's ModelPredicateProviderRegistry (class_5272), plain: model predicates stored per item and id.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, provider);
    }

    /** Host path: the predicate registered for the item under the id, or null. */
    public static class_6395 get(class_1792 item, class_2960 id) {
        return PROVIDERS.getOrDefault(item, Collections.emptyMap()).get(id);
    }

    /** Host path: every predicate registered for the item, by id. */
    public static Map<class_2960, class_6395> getAll(class_1792 item) {
        return Collections.unmodifiableMap(PROVIDERS.getOrDefault(item, Collections.emptyMap()));
    }
}
