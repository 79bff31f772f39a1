/*
 * Draws a ClassicHuman as if it were a player, using the player model baked from the vanilla
 * player layer plus the vanilla ears layer. extractRenderState fills a player render state from
 * both the living and the humanoid extractors. It then forces a fixed skin, turns on every outer
 * skin part and the extra ears, and turns the cape off. getTextureLocation reads the body texture
 * of that same skin.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicHuman;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.Deadmau5EarsLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

/**
 * Renders a {@link ClassicHuman} with the player model, a fixed Deadmau5 skin, all outer skin
 * layers and the vanilla Deadmau5 ears, without a cape.
 */
public class Deadmau5Renderer extends LivingEntityRenderer<ClassicHuman, AvatarRenderState, PlayerModel> {
    /**
     * A wide-arm skin built from a body texture only; the two null arguments leave its other
     * textures unset, and only the body texture is read, by getTextureLocation.
     */
    private static final PlayerSkin SKIN = PlayerSkin.insecure(
            new ClientAsset.ResourceTexture(ClassicAlpha.id("entity/deadmau5")),
            null, null, PlayerModelType.WIDE);

    public Deadmau5Renderer(EntityRendererProvider.Context context) {
        // false selects the wide-arm player model, matching the WIDE skin; 0.5F is the shadow
        // radius.
        super(context, new PlayerModel(context.bakeLayer(ModelLayers.PLAYER), false), 0.5F);
        addLayer(new Deadmau5EarsLayer(this, context.getModelSet()));
    }

    @Override
    public AvatarRenderState createRenderState() {
        return new AvatarRenderState();
    }

    @Override
    public void extractRenderState(ClassicHuman avatar, AvatarRenderState reusedState, float partialTick) {
        super.extractRenderState(avatar, reusedState, partialTick);
        // Fills the pose and held-item fields that the living extractor leaves out, writing into
        // the same reused state after super.
        HumanoidMobRenderer.extractHumanoidRenderState(avatar, reusedState, partialTick, this.itemModelResolver);
        // The state object is reused between entities, so every forced field is set again on each
        // call rather than once.
        reusedState.skin = SKIN;
        reusedState.showRightPants = true;
        reusedState.showLeftPants = true;
        reusedState.showRightSleeve = true;
        reusedState.showLeftSleeve = true;
        reusedState.showJacket = true;
        reusedState.showHat = true;
        reusedState.showExtraEars = true;
        reusedState.showCape = false;
        reusedState.id = avatar.getId();
    }

    @Override
    public Identifier getTextureLocation(AvatarRenderState reusedState) {
        return SKIN.body().texturePath();
    }
}
