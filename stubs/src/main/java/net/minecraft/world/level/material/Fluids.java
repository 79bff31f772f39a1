// Stand-in for Minecraft's Fluids: the empty fluid and water/lava in source and flowing form, registered under their vanilla ids.
package net.minecraft.world.level.material;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid() {
		protected boolean isEmpty() { return true; }
		public boolean isSource(FluidState s) { return false; }
		public int getAmount(FluidState s) { return 0; }
		protected BlockState createLegacyBlock(FluidState s) { return Blocks.AIR.defaultBlockState(); }
	});
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Flowing(true)), WATER = register("water", new Source(true)), FLOWING_LAVA = register("flowing_lava", new Flowing(false)), LAVA = register("lava", new Source(false));
	private static <T extends Fluid> T register(String name, T fluid) { return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), fluid); }
	/**
	 * Lava keeps the base tick delay of 5, the same as water, whereas Minecraft's lava ticks more
	 * slowly than water.
	 */
	private static class Source extends FlowingFluid {
		final boolean water;
		Source(boolean water) { this.water = water; }
		public Fluid getFlowing() { return water ? FLOWING_WATER : FLOWING_LAVA; }
		public Fluid getSource() { return water ? WATER : LAVA; }
		public boolean isSource(FluidState s) { return true; }
		public int getAmount(FluidState s) { return 8; }
		protected BlockState createLegacyBlock(FluidState s) { return (water ? Blocks.WATER : Blocks.LAVA).defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(s)); }
	}
	private static final class Flowing extends Source {
		Flowing(boolean water) { super(water); }
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { super.createFluidStateDefinition(builder); builder.add(LEVEL); }
		public boolean isSource(FluidState s) { return false; }
		public int getAmount(FluidState s) { return s.getValue(LEVEL); }
	}
}
