// Stand-in for Minecraft's ItemModelResolver: resolves item models (none without a GPU; renderers only carry it).
package net.minecraft.client.renderer.item;

public class ItemModelResolver {}
