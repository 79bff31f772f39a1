// Stand-in for Minecraft's RandomState: the per-level noise state, holding its noise router.
package net.minecraft.world.level.levelgen;
public final class RandomState {
	private final NoiseRouter router;
	public RandomState(NoiseRouter router) { this.router = router; }
	public NoiseRouter router() { return router; }
}
