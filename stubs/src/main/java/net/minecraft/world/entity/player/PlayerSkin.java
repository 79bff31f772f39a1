// Stand-in for Minecraft's PlayerSkin: the textures and model type a player-shaped entity is drawn with.
package net.minecraft.world.entity.player;
import net.minecraft.core.*;
public record PlayerSkin(ClientAsset.ResourceTexture body, ClientAsset.ResourceTexture cape, ClientAsset.ResourceTexture elytra, PlayerModelType model, boolean secure) {
	public static PlayerSkin insecure(ClientAsset.ResourceTexture body, ClientAsset.ResourceTexture cape, ClientAsset.ResourceTexture elytra, PlayerModelType model) { return new PlayerSkin(body, cape, elytra, model, false); }
}
