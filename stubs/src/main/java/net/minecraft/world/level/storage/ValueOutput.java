// Stand-in for Minecraft's ValueOutput: writes an entity's saved values into a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
	private final CompoundTag tag;
	public ValueOutput(CompoundTag tag) { this.tag = tag; }
	public void putInt(String key, int v) { tag.putInt(key, v); }
	public void putFloat(String key, float v) { tag.putFloat(key, v); }
	public void putString(String key, String v) { tag.putString(key, v); }
	public ValueOutput child(String key) { CompoundTag child = new CompoundTag(); tag.put(key, child); return new ValueOutput(child); }
	public void putBoolean(String key, boolean v) { tag.putBoolean(key, v); }
	public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }
}
