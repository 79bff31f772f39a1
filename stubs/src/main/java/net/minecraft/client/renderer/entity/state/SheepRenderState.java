// Stand-in for Minecraft's SheepRenderState: shorn flag and wool colour.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.DyeColor;

public class SheepRenderState extends LivingEntityRenderState {
	public boolean isSheared;
	public DyeColor woolColor = DyeColor.WHITE;
	public int getWoolColor() { return woolColor.getTextureDiffuseColor(); }
}
