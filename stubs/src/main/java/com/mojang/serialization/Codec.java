// Stand-in for DataFixerUpper's Codec: turns a value into a plain tree (Boolean, Number, String, int[], List, Map) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
	Object encode(A value);
	/**
	 * Bad input throws ClassCastException here, where DFU returns an error DataResult.
	 */
	A decode(Object tree);
	Codec<Boolean> BOOL = of(b -> b, o -> o instanceof Number n ? n.intValue() != 0 : (Boolean) o);
	Codec<Long> LONG = of(l -> l, o -> ((Number) o).longValue());
	Codec<String> STRING = of(s -> s, o -> (String) o);
	static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
		return new Codec<>() {
			@Override public Object encode(A value) { return encoder.apply(value); }
			@Override public A decode(Object tree) { return decoder.apply(tree); }
		};
	}
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return of(b -> encode(from.apply(b)), o -> to.apply(decode(o))); }
	default Codec<List<A>> listOf() { return of(l -> l.stream().map(this::encode).toList(), o -> ((List<?>) o).stream().map(this::decode).toList()); }
}
