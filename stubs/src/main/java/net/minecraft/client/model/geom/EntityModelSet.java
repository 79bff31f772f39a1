// Stand-in for Minecraft's EntityModelSet: bakes model layers from their layer definitions.
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots;
	public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) { this.roots = roots; }
	public ModelPart bakeLayer(ModelLayerLocation layer) {
		LayerDefinition d = roots.get(layer);
		if (d == null) throw new IllegalArgumentException("No model for layer " + layer);
		return d.bakeRoot();
	}
}
