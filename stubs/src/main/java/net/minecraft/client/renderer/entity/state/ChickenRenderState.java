// Stand-in for Minecraft's ChickenRenderState: the wing flap values.
package net.minecraft.client.renderer.entity.state;

public class ChickenRenderState extends LivingEntityRenderState {
	public float flap, flapSpeed;
}
