// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a map codec from named fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final BiConsumer<O, Map<String, Object>> encoder;
    private final Function<Map<String, ?>, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, Map<String, Object>> encoder, Function<Map<String, ?>, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>((value, map) -> codec.encode(getter.apply(value), map), codec::decode);
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new MapCodec<O>() {
            @Override
            public void encode(O value, Map<String, Object> map) {
                record.encoder.accept(value, map);
            }

            @Override
            public O decode(Map<String, ?> map) {
                return record.decoder.apply(map);
            }
        };
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
        /**
         * Only the four-field group exists in this stub, while DataFixerUpper's Instance offers
         * group for one through sixteen fields.
         */
        public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(
                App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2,
                App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        @Override
        public <T1, T2, T3, T4, R> App<RecordCodecBuilder.Mu<O>, R> apply4(Function4<T1, T2, T3, T4, R> function,
                App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2,
                App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            RecordCodecBuilder<O, T1> f1 = unbox(t1);
            RecordCodecBuilder<O, T2> f2 = unbox(t2);
            RecordCodecBuilder<O, T3> f3 = unbox(t3);
            RecordCodecBuilder<O, T4> f4 = unbox(t4);
            // Encoding writes the four fields in order into one shared map. Decoding feeds each
            // field decoder's result straight to the function with no DataResult, so an exception
            // from any field decoder propagates instead of becoming the collected error result
            // DataFixerUpper returns.
            return new RecordCodecBuilder<>(
                    (value, map) -> {
                        f1.encoder.accept(value, map);
                        f2.encoder.accept(value, map);
                        f3.encoder.accept(value, map);
                        f4.encoder.accept(value, map);
                    },
                    map -> function.apply(f1.decoder.apply(map), f2.decoder.apply(map), f3.decoder.apply(map), f4.decoder.apply(map)));
        }

        public static final class Mu<O> implements Applicative.Mu {
        }
    }
}
