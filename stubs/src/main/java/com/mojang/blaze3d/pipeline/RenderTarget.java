// Stand-in for Mojang's RenderTarget: a frame buffer's size (no GPU).
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
	public final int width, height;
	public RenderTarget(int width, int height) { this.width = width; this.height = height; }
}
