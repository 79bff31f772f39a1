// Stand-in for Minecraft's PoiTypes: which registered POI type a block state stands for.
package net.minecraft.world.entity.ai.village.poi;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
public final class PoiTypes {
	public static Optional<Holder<PoiType>> forState(BlockState state) {
		return BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements().filter(h -> h.value().is(state)).findFirst().map(h -> h);
	}
}
