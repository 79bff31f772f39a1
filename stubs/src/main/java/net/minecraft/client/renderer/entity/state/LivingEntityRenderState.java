// Stand-in for Minecraft's LivingEntityRenderState: body and head turn, walk animation, baby and hurt flags.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
	public float bodyRot, yRot, xRot, walkAnimationPos, walkAnimationSpeed, deathTime;
	public boolean isBaby, hasRedOverlay;
}
