// Stand-in for Minecraft's HumanoidRenderState: a humanoid's pose and held item.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState extends LivingEntityRenderState {
	public boolean isCrouching;
	public ItemStack mainHandItem = ItemStack.EMPTY;
}
