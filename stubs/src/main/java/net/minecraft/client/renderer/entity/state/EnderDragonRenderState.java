// Stand-in for Minecraft's EnderDragonRenderState: the dragon's heading and hurt flash.
package net.minecraft.client.renderer.entity.state;

public class EnderDragonRenderState extends EntityRenderState {
	public float yRot;
	public boolean hasRedOverlay;
}
