// Stand-in for Minecraft's EntityRenderDispatcher: creates the renderers once (after the client entry points) and extracts and submits entities through them.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	private final ResourceManager resourceManager;
	private Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
	public EntityRenderDispatcher(ResourceManager resourceManager) { this.resourceManager = resourceManager; }
	private EntityRenderer<?, ?> renderer(EntityType<?> type) {
		// Renderers are built on first lookup, not on resource reload as in Minecraft, so they are
		// made once and never rebuilt.
		if (renderers == null) renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this, new EntityModelSet(LayerDefinitions.createRoots()), resourceManager));
		EntityRenderer<?, ?> r = renderers.get(type);
		if (r == null) throw new IllegalStateException("No entity renderer for " + type);
		return r;
	}
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) { return (EntityRenderer<? super T, ?>) renderer(entity.getType()); }
	public <E extends Entity> EntityRenderState extractEntity(E entity, float partialTick) { return getRenderer(entity).createRenderState(entity, partialTick); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <S extends EntityRenderState> void submit(S state, CameraRenderState camera, double x, double y, double z, PoseStack poseStack, SubmitNodeCollector collector) {
		EntityRenderer r = renderer(state.entityType);
		poseStack.pushPose();
		poseStack.translate(x, y, z);
		r.submit(state, poseStack, collector, camera);
		poseStack.popPose();
	}
}
