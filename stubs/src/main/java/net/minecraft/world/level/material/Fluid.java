// Stand-in for Minecraft's Fluid: a fluid kind with its state definition; states answer amount, source and block form.
package net.minecraft.world.level.material;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public abstract class Fluid {
	protected final StateDefinition<Fluid, FluidState> stateDefinition; private FluidState defaultFluidState;
	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> b = new StateDefinition.Builder<>(this);
		createFluidStateDefinition(b);
		stateDefinition = b.create(FluidState::new);
		registerDefaultState(stateDefinition.any());
	}
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {}
	protected final void registerDefaultState(FluidState state) { defaultFluidState = state; }
	public final FluidState defaultFluidState() { return defaultFluidState; }
	public boolean isSame(Fluid fluid) { return fluid == this; }
	protected boolean isEmpty() { return false; }
	/**
	 * No fluid here overrides this, so water and lava also give Items.AIR, whereas Minecraft's
	 * water and lava return their buckets.
	 */
	public Item getBucket() { return Items.AIR; }
	public int getTickDelay(LevelReader level) { return 5; }
	protected float getExplosionResistance() { return 100; }
	protected boolean canBeReplacedWith(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) { return false; }
	public abstract boolean isSource(FluidState state);
	public abstract int getAmount(FluidState state);
	protected abstract BlockState createLegacyBlock(FluidState state);
}
