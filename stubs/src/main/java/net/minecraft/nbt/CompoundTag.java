// Stand-in for Minecraft's CompoundTag: a map of named values (numbers, booleans, strings, int arrays, nested tags, lists).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public Object get(String key) { return values.get(key); }
	public void put(String key, Object value) { values.put(key, value); }
	public boolean contains(String key) { return values.containsKey(key); }
	public void putInt(String key, int v) { values.put(key, v); }
	public void putFloat(String key, float v) { values.put(key, v); }
	public void putBoolean(String key, boolean v) { values.put(key, v); }
	public void putString(String key, String v) { values.put(key, v); }
	public void putIntArray(String key, int[] v) { values.put(key, v.clone()); }
	public int getIntOr(String key, int def) { return values.get(key) instanceof Number n ? n.intValue() : def; }
	public float getFloatOr(String key, float def) { return values.get(key) instanceof Number n ? n.floatValue() : def; }
	public boolean getBooleanOr(String key, boolean def) { Object v = values.get(key); return v instanceof Boolean b ? b : v instanceof Number n ? n.intValue() != 0 : def; }
	public String getStringOr(String key, String def) { return values.get(key) instanceof String s ? s : def; }
	public Optional<int[]> getIntArray(String key) { return values.get(key) instanceof int[] a ? Optional.of(a.clone()) : Optional.empty(); }
	/**
	 * Only nested compounds are copied, so lists and arrays stay shared between the copies.
	 * Minecraft copies every nested tag.
	 */
	public CompoundTag copy() { CompoundTag t = new CompoundTag(); values.forEach((k, v) -> t.values.put(k, v instanceof CompoundTag c ? c.copy() : v)); return t; }
	@Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.keySet().equals(values.keySet()) && values.keySet().stream().allMatch(k -> java.util.Objects.deepEquals(values.get(k), t.values.get(k))); }
	@Override public int hashCode() { return values.keySet().hashCode(); }
	@Override public String toString() { return values.toString(); }
}
