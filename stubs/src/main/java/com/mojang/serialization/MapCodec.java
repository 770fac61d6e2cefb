// Stand-in for DataFixerUpper's MapCodec: encodes a value into entries of a map and back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Decoding casts the input straight to a map and returns no DataResult, so input that is not a map
 * throws here instead of giving an error result as in DataFixerUpper.
 */
public abstract class MapCodec<A> {
    public abstract void encode(A value, Map<String, Object> map);

    public abstract A decode(Map<String, ?> map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> mapCodec = this;
        return new Codec<A>() {
            @Override
            public Object encode(A value) {
                Map<String, Object> map = new LinkedHashMap<>();
                mapCodec.encode(value, map);
                return map;
            }

            @Override
            @SuppressWarnings("unchecked")
            public A decode(Object data) {
                return mapCodec.decode((Map<String, ?>) data);
            }
        };
    }
}
