// Stand-in for Fabric API's FuelValueEvents: fired while the host builds its fuel map.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.level.block.entity.FuelValues;

public final class FuelValueEvents {
	public static final Event<BuildCallback> BUILD = new Event<>(ls -> (builder, context) -> ls.forEach(l -> l.build(builder, context)));

	public interface BuildCallback { void build(FuelValues.Builder builder, Context context); }
	public interface Context {}
}
