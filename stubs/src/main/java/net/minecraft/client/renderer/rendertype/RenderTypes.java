// Stand-in for Minecraft's RenderTypes: the entity render types the mod and the stand-in renderers use.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderTypes {
	public static RenderType eyes(Identifier texture) { return new RenderType("eyes", texture); }
	public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
	public static RenderType entityCutoutNoCull(Identifier texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
