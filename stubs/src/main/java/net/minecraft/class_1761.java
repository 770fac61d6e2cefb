// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab; only its Entries sink is used.
package net.minecraft;

public abstract class class_1761 {
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) {
            add(new class_1799(item));
        }
    }
}
