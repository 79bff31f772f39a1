// Stand-in for GeckoLib's BoneSnapshots: the bones of a geo model by name, for one render pass.
package com.geckolib.renderer.base;

import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.resources.Identifier;

public record BoneSnapshots(Identifier model, Map<String, BoneSnapshot> bones) {
	public void ifPresent(String name, Consumer<BoneSnapshot> action) { BoneSnapshot b = bones.get(name); if (b != null) action.accept(b); }
}
