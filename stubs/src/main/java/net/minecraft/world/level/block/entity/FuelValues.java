// Stand-in for Minecraft's FuelValues: burn times by item, built with the mods' fuel events.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class FuelValues {
	private final Map<Item, Integer> values;
	private FuelValues(Map<Item, Integer> values) { this.values = values; }
	public int burnDuration(ItemStack stack) { return values.getOrDefault(stack.getItem(), 0); }
	public static FuelValues vanillaBurnTimes() {
		// Only fuels added by event listeners exist in this stub; Minecraft first adds its own,
		// such as coal and logs.
		Builder builder = new Builder();
		FuelValueEvents.BUILD.invoker().build(builder, new FuelValueEvents.Context() {});
		return builder.build();
	}
	public static class Builder {
		private final Map<Item, Integer> values = new LinkedHashMap<>();
		public Builder add(ItemLike item, int time) { values.put(item.asItem(), time); return this; }
		public FuelValues build() { return new FuelValues(values); }
	}
}
