// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
	V decode(B buf);
	void encode(B buf, V value);
	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> factory) {
		return new StreamCodec<>() {
			@Override public C decode(B buf) { T1 a = c1.decode(buf); return factory.apply(a, c2.decode(buf)); }
			@Override public void encode(B buf, C value) { c1.encode(buf, g1.apply(value)); c2.encode(buf, g2.apply(value)); }
		};
	}
}
