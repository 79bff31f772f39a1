// Stand-in for Minecraft's ValueInput: reads an entity's saved values back from a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public class ValueInput {
	private final CompoundTag tag;
	public ValueInput(CompoundTag tag) { this.tag = tag; }
	public int getIntOr(String key, int def) { return tag.getIntOr(key, def); }
	public float getFloatOr(String key, float def) { return tag.getFloatOr(key, def); }
	public Optional<String> getString(String key) { return tag.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
	public Optional<ValueInput> child(String key) { return tag.get(key) instanceof CompoundTag c ? Optional.of(new ValueInput(c)) : Optional.empty(); }
	public boolean getBooleanOr(String key, boolean def) { return tag.getBooleanOr(key, def); }
	public <T> Optional<T> read(String key, Codec<T> codec) {
		if (!tag.contains(key)) return Optional.empty();
		try { return Optional.ofNullable(codec.decode(tag.get(key))); } catch (RuntimeException e) { return Optional.empty(); }
	}
}
