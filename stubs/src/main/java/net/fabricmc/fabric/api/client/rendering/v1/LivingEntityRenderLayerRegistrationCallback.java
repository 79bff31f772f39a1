// Stand-in for Fabric API's LivingEntityRenderLayerRegistrationCallback: fired when the client creates a living entity renderer, to add layers to it.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public interface LivingEntityRenderLayerRegistrationCallback {
	Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>(ls -> (type, renderer, helper, context) -> ls.forEach(l -> l.registerRenderers(type, renderer, helper, context)));

	void registerRenderers(EntityType<? extends LivingEntity> entityType, @SuppressWarnings("rawtypes") LivingEntityRenderer entityRenderer, RegistrationHelper registrationHelper, EntityRendererProvider.Context context);

	interface RegistrationHelper {
		<S extends LivingEntityRenderState, M extends EntityModel<? super S>> void register(RenderLayer<S, M> renderLayer);
	}
}
