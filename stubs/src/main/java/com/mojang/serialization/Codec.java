// Stand-in for DataFixerUpper's Codec: encodes a value to a plain structure (numbers, booleans, maps) and back.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<Float> FLOAT = of(value -> value, data -> ((Number) data).floatValue());
    Codec<Long> LONG = of(value -> value, data -> ((Number) data).longValue());
    Codec<Boolean> BOOL = of(value -> value, data -> data instanceof Boolean b ? b : ((Number) data).intValue() != 0);

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<A>() {
            @Override
            public void encode(A value, Map<String, Object> map) {
                map.put(name, codec.encode(value));
            }

            @Override
            public A decode(Map<String, ?> map) {
                // A missing key throws here; the library's field codec instead returns an error
                // result without throwing.
                if (!map.containsKey(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + map);
                }
                return codec.decode(map.get(name));
            }
        };
    }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<A>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }
}
