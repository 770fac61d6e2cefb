// Stand-in for Fabric API's PayloadTypeRegistry, plain: remembers which payload ids each direction may carry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Set<class_8710.class_9154<?>> ids = new HashSet<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /**
     * Only the id is kept and the codec is ignored. A repeated id is accepted silently, whereas
     * Fabric API throws on a duplicate registration.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        ids.add(id);
    }

    public boolean isRegistered(class_8710.class_9154<?> id) {
        return ids.contains(id);
    }
}
