// Stand-in for Minecraft's ItemCooldownManager (class_1796), plain: per-item cooldown windows counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new int[] {tick, tick + duration});
        onCooldownUpdate(item, duration);
    }

    /** Called when a cooldown starts; the server player's manager hands it on to its client. */
    protected void onCooldownUpdate(class_1792 item, int duration) {
    }

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] entry = entries.get(item);
        if (entry == null) {
            return 0.0F;
        }
        float total = entry[1] - entry[0];
        float left = entry[1] - (tick + tickDelta);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void update() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }
}
