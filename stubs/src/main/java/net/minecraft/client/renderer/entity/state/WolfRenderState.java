// Stand-in for Minecraft's WolfRenderState: mood, collar and the skin the wolf's state picks.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;

public class WolfRenderState extends LivingEntityRenderState {
	public boolean isAngry, isSitting;
	public DyeColor collarColor;
	public Identifier texture;
}
