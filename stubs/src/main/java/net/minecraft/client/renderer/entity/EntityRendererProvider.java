// Stand-in for Minecraft's EntityRendererProvider: makes an entity's renderer from the shared context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);
	class Context {
		private final EntityRenderDispatcher dispatcher;
		private final EntityModelSet modelSet;
		private final ResourceManager resourceManager;
		/**
		 * Each context makes its own ItemModelResolver; Minecraft's context passes in the game's
		 * shared one.
		 */
		private final ItemModelResolver itemModelResolver = new ItemModelResolver();
		public Context(EntityRenderDispatcher dispatcher, EntityModelSet modelSet, ResourceManager resourceManager) {
			this.dispatcher = dispatcher; this.modelSet = modelSet; this.resourceManager = resourceManager;
		}
		public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
		public EntityModelSet getModelSet() { return modelSet; }
		public ResourceManager getResourceManager() { return resourceManager; }
		public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
		public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
	}
}
