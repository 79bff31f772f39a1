// Stand-in for Minecraft's ModelLayers: the vanilla model layers the mod and the stand-in renderers bake.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class ModelLayers {
	public static final List<ModelLayerLocation> ALL = new ArrayList<>();
	/**
	 * Only these layers exist in this stub; Minecraft's ModelLayers defines many more.
	 */
	public static final ModelLayerLocation PLAYER = register("player"), PLAYER_EARS = register("player", "ears"),
		ZOMBIE = register("zombie"), ZOMBIE_BABY = register("zombie_baby"), SKELETON = register("skeleton"),
		CREEPER = register("creeper"), SPIDER = register("spider"), SHEEP = register("sheep"), SHEEP_BABY = register("sheep_baby"),
		SHEEP_WOOL = register("sheep", "wool"), SHEEP_BABY_WOOL = register("sheep_baby", "wool"),
		WOLF = register("wolf"), WOLF_BABY = register("wolf_baby"), CHICKEN = register("chicken"), CHICKEN_BABY = register("chicken_baby"),
		COW = register("cow"), COW_BABY = register("cow_baby"), PIG = register("pig"), PIG_BABY = register("pig_baby"),
		ENDER_DRAGON = register("ender_dragon");
	private static ModelLayerLocation register(String model) { return register(model, "main"); }
	private static ModelLayerLocation register(String model, String layer) {
		ModelLayerLocation l = new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
		ALL.add(l);
		return l;
	}
}
