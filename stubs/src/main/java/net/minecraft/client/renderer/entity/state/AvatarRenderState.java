// Stand-in for Minecraft's AvatarRenderState: a player-like body with its skin and which outer layers show.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.player.PlayerSkin;

public class AvatarRenderState extends HumanoidRenderState {
	public PlayerSkin skin;
	public boolean showHat, showJacket, showLeftPants, showRightPants, showLeftSleeve, showRightSleeve, showCape, showExtraEars;
	public int id;
}
