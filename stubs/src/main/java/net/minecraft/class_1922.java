// Stand-in for Minecraft's BlockView (class_1922): read access to block states, block entities and fluids.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    @Nullable
    class_2586 method_8321(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    class_3965 method_17742(class_3959 context);
}
