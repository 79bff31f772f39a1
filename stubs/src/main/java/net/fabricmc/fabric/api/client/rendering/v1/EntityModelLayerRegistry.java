// Stand-in for Fabric API's EntityModelLayerRegistry: mod model layer definitions by layer location, read by the client's model set when it bakes layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelLayerRegistry {
	public static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> LAYERS = new LinkedHashMap<>();

	public static void registerModelLayer(ModelLayerLocation modelLayer, TexturedLayerDefinitionProvider provider) { LAYERS.put(modelLayer, provider); }

	public interface TexturedLayerDefinitionProvider { LayerDefinition createLayerDefinition(); }
}
