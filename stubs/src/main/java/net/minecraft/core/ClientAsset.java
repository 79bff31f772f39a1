// Stand-in for Minecraft's ClientAsset: a client resource named by id, a texture resolving to textures/<path>.png.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
	Identifier id();
	record ResourceTexture(Identifier id, Identifier texturePath) implements ClientAsset {
		public ResourceTexture(Identifier id) { this(id, id.withPath("textures/" + id.getPath() + ".png")); }
	}
}
