// Stand-in for Minecraft's SpiderRenderer: the spider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.spider.Spider;

public class SpiderRenderer<T extends Spider> extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/spider/spider.png");
	/**
	 * No glowing-eyes layer is added here, unlike Minecraft's spider renderer.
	 */
	public SpiderRenderer(EntityRendererProvider.Context context) { super(context, new EntityModel<>(context.bakeLayer(ModelLayers.SPIDER)) {}, 0.8F); }
	@Override public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
	@Override public Identifier getTextureLocation(LivingEntityRenderState state) { return TEXTURE; }
}
