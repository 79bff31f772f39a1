// Stand-in for GeckoLib's GeoModel: names the geo model, texture and animation file; reads the bones and animation names from the class path.
package com.geckolib.model;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.renderer.base.BoneSnapshot;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class GeoModel<T extends GeoEntity> {
	private static final Map<Identifier, JsonObject> FILES = new HashMap<>();
	public abstract Identifier getModelResource(GeoRenderState renderState);
	public abstract Identifier getTextureResource(GeoRenderState renderState);
	public abstract Identifier getAnimationResource(T animatable);
	private static JsonObject load(ResourceManager resources, Identifier id) {
		return FILES.computeIfAbsent(id, k -> {
			try (Reader r = new InputStreamReader(resources.open(k), StandardCharsets.UTF_8)) { return new JsonParser().parse(r).getAsJsonObject(); }
			catch (IOException e) { throw new IllegalStateException("Unable to load GeckoLib resource " + k, e); }
		});
	}
	/**
	 * Reads only the first geometry's bone names and rotations, turning degrees into radians;
	 * GeckoLib bakes the whole model, cubes and pivots included.
	 */
	public BoneSnapshots getBones(ResourceManager resources, GeoRenderState renderState) {
		Identifier id = getModelResource(renderState);
		JsonObject geo = load(resources, id.withPath("geckolib/models/" + id.getPath() + ".geo.json"));
		Map<String, BoneSnapshot> bones = new LinkedHashMap<>();
		for (JsonElement e : geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
			JsonObject b = e.getAsJsonObject();
			BoneSnapshot s = new BoneSnapshot();
			JsonArray rot = b.getAsJsonArray("rotation");
			if (rot != null) s.setRotX((float) Math.toRadians(rot.get(0).getAsFloat())).setRotY((float) Math.toRadians(rot.get(1).getAsFloat())).setRotZ((float) Math.toRadians(rot.get(2).getAsFloat()));
			bones.put(b.get("name").getAsString(), s);
		}
		return new BoneSnapshots(id, bones);
	}
	public boolean hasAnimation(ResourceManager resources, T animatable, String name) {
		Identifier id = getAnimationResource(animatable);
		return load(resources, id.withPath("geckolib/animations/" + id.getPath() + ".animation.json")).getAsJsonObject("animations").has(name);
	}
}
