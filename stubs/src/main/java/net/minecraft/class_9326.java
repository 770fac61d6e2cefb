// Stand-in for Minecraft's ComponentChanges (class_9326), plain: the components a stack sets beyond its item's defaults.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9326 {
    final Map<class_9331<?>, Object> values;

    class_9326(Map<class_9331<?>, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }
}
