// Stand-in for Minecraft's ComponentType (class_9331): the key of one item stack component, with its codec.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Component types made by a builder that keeps only a codec, with no packet codec as in vanilla.
 */
public interface class_9331<T> {
    Codec<T> getCodec();

    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() {
            Codec<T> built = codec;
            return new class_9331<T>() {
                @Override
                public Codec<T> getCodec() {
                    return built;
                }

                @Override
                public String toString() {
                    return String.valueOf(class_7923.field_49658.method_10221(this));
                }
            };
        }
    }
}
