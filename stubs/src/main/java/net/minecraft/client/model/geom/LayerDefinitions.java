// Stand-in for Minecraft's LayerDefinitions: the layer definition of every vanilla layer, plus those mods registered (Fabric adds them here).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.animal.chicken.ChickenModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Most layers get an empty 64 by 32 mesh, and player, zombie and skeleton share one plain humanoid
 * mesh; the real class builds each entity's own mesh.
 */
public class LayerDefinitions {
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		Map<ModelLayerLocation, LayerDefinition> m = new HashMap<>();
		LayerDefinition plain = LayerDefinition.create(new MeshDefinition(), 64, 32);
		LayerDefinition humanoid = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0), 64, 64);
		for (ModelLayerLocation l : ModelLayers.ALL) m.put(l, plain);
		for (ModelLayerLocation l : List.of(ModelLayers.PLAYER, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_BABY, ModelLayers.SKELETON)) m.put(l, humanoid);
		m.put(ModelLayers.CHICKEN, ChickenModel.createBodyLayer());
		m.put(ModelLayers.CHICKEN_BABY, ChickenModel.createBodyLayer());
		EntityModelLayerRegistry.LAYERS.forEach((l, d) -> m.put(l, d.createLayerDefinition()));
		return m;
	}
}
