// Stand-in for Minecraft's SheepRenderer: the sheep, adult or baby, with its wool layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.animal.sheep.SheepFurModel;
import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.sheep.Sheep;

public class SheepRenderer extends AgeableMobRenderer<Sheep, SheepRenderState, SheepModel> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/sheep/sheep.png"),
		WOOL = Identifier.withDefaultNamespace("textures/entity/sheep/sheep_wool.png");
	public SheepRenderer(EntityRendererProvider.Context context) {
		super(context, new SheepModel(context.bakeLayer(ModelLayers.SHEEP)), new SheepModel(context.bakeLayer(ModelLayers.SHEEP_BABY)), 0.7F);
		SheepFurModel wool = new SheepFurModel(context.bakeLayer(ModelLayers.SHEEP_WOOL));
		addLayer(new RenderLayer<>(this) {
			@Override
			public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, SheepRenderState state, float yRot, float xRot) {
				// Wool is tinted only by its dye colour here; Minecraft's wool layer also cycles
				// colours for the rainbow name-tag case.
				if (!state.isSheared && !state.isBaby) coloredCutoutModelCopyLayerRender(wool, WOOL, poseStack, collector, light, state, state.getWoolColor(), 1);
			}
		});
	}
	@Override public SheepRenderState createRenderState() { return new SheepRenderState(); }
	@Override
	public void extractRenderState(Sheep sheep, SheepRenderState state, float partialTick) {
		super.extractRenderState(sheep, state, partialTick);
		state.isSheared = sheep.isSheared();
		state.woolColor = sheep.getColor();
	}
	@Override public Identifier getTextureLocation(SheepRenderState state) { return TEXTURE; }
}
