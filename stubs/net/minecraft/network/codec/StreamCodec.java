// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    static <B, V, T1, T2> StreamCodec<B, V> composite(StreamCodec<? super B, T1> codec1, Function<V, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<V, T2> getter2, BiFunction<T1, T2, V> factory) {
        return new StreamCodec<>() {
            public V decode(B buf) { return factory.apply(codec1.decode(buf), codec2.decode(buf)); }

            public void encode(B buf, V value) {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }
}
