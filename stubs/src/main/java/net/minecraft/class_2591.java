// Stand-in for Minecraft's BlockEntityType (class_2591), plain: a factory and the blocks whose block entities it makes.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    /**
     * Unlike Minecraft, where this type is registered under the id dispenser, the stub only builds
     * it and puts it in no registry.
     */
    public static final class_2591<class_2601> DISPENSER = class_2592.method_20528(class_2601::new, class_2246.DISPENSER).method_11034(null);

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    private class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    public T instantiate(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean supports(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** The argument is the data fixer type, which the stand-in has no use for. */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>(factory, blocks);
        }
    }
}
