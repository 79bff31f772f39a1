// Stand-in for Minecraft's SkeletonRenderState: a skeleton's render state.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends HumanoidRenderState {
	public boolean isAggressive;
}
