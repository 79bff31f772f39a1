// Stand-in for Minecraft's FluidState: an immutable fluid + property values (amount, source, falling).
package net.minecraft.world.level.material;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
public final class FluidState extends StateHolder<Fluid, FluidState> {
	public FluidState(Fluid fluid, Map<Property<?>, Comparable<?>> values) { super(fluid, values); }
	public Fluid getType() { return owner; }
	public boolean isSource() { return owner.isSource(this); }
	public boolean isEmpty() { return owner.isEmpty(); }
	public int getAmount() { return owner.getAmount(this); }
	public boolean is(Fluid fluid) { return owner == fluid; }
	public boolean is(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.wrapAsHolder(owner).is(tag); }
	public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }
}
