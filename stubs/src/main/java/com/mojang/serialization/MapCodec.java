// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as fields of a map.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface MapCodec<A> {
	void encode(A value, Map<String, Object> map);
	A decode(Map<String, Object> map);
	static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>() {
			@Override public void encode(A v, Map<String, Object> map) {}
			@Override public A decode(Map<String, Object> map) { return value.get(); }
		};
	}
	@SuppressWarnings("unchecked")
	default Codec<A> codec() { return Codec.of(v -> { Map<String, Object> m = new LinkedHashMap<>(); encode(v, m); return m; }, o -> decode((Map<String, Object>) o)); }
}
