// Stand-in for Minecraft's SynchedEntityData: an entity's defined data values; setting one tells the holder.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
	private static int nextId;
	private final SyncedDataHolder holder;
	private final Map<EntityDataAccessor<?>, Object> values;
	private SynchedEntityData(SyncedDataHolder holder, Map<EntityDataAccessor<?>, Object> values) { this.holder = holder; this.values = values; }
	/**
	 * Ids come from one global counter and owner is ignored. Minecraft numbers ids per entity
	 * class, continuing from its superclass, and caps them.
	 */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++, serializer); }
	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data id " + key.id() + " for " + holder);
		return (T) values.get(key);
	}
	public <T> void set(EntityDataAccessor<T> key, T value) {
		if (!value.equals(get(key))) { values.put(key, value); holder.onSyncedDataUpdated(key); }
	}
	@SuppressWarnings("unchecked") public void assignValues(SynchedEntityData from) { from.values.forEach((k, v) -> set((EntityDataAccessor<Object>) k, v)); }
	public static class Builder {
		private final SyncedDataHolder holder;
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
		public Builder(SyncedDataHolder holder) { this.holder = holder; }
		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate id " + key.id());
			return this;
		}
		public SynchedEntityData build() { return new SynchedEntityData(holder, values); }
	}
}
