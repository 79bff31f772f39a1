// Stand-in for Minecraft's CreeperRenderState: swelling and charge.
package net.minecraft.client.renderer.entity.state;

public class CreeperRenderState extends LivingEntityRenderState {
	public float swelling;
	public boolean isPowered;
}
