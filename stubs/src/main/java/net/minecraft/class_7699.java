// Stand-in for Minecraft's FeatureSet (class_7699), plain: a set of feature flag names.
package net.minecraft;

import java.util.Set;

public final class class_7699 {
    private final Set<String> flags;

    private class_7699(Set<String> flags) {
        this.flags = Set.copyOf(flags);
    }

    public static class_7699 of(String... flags) {
        return new class_7699(Set.of(flags));
    }

    public Set<String> getFlags() {
        return flags;
    }
}
