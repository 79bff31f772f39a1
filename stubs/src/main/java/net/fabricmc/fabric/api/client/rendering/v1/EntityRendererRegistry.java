// Stand-in for Fabric API's EntityRendererRegistry: renderer providers by entity type, read by the client's entity render dispatcher.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public static <E extends Entity> void register(EntityType<? extends E> entityType, EntityRendererProvider<E> provider) { PROVIDERS.put(entityType, provider); }
}
