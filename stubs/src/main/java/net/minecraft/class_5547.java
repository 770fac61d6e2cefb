// Stand-in for Minecraft's Degradable (class_5547), plain: a block that steps to its next stage on some random ticks.
package net.minecraft;

import java.util.Optional;

public interface class_5547<T extends Enum<T>> {
    default Optional<class_2680> method_31639(class_2680 state) {
        return Optional.empty();
    }

    T method_33622();

    default void method_54764(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // One random tick in twenty moves the block one stage on.
        if (random.method_43057() < 0.05F) {
            this.method_31639(state).ifPresent(next -> world.method_8501(pos, next));
        }
    }
}
