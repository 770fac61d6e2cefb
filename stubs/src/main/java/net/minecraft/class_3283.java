// Stand-in for Minecraft's ResourcePackManager (class_3283): the list of enabled resource packs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class class_3283 {
    private final List<class_3288> enabled = new ArrayList<>();

    public void enable(class_3288 profile) {
        // Adds duplicates too; Minecraft's enable ignores an already enabled pack.
        enabled.add(profile);
    }

    public void disable(String id) {
        enabled.removeIf(profile -> profile.method_14463().equals(id));
    }

    public Collection<class_3288> method_14444() {
        return Collections.unmodifiableList(enabled);
    }
}
