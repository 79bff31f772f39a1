// Stand-in for GeckoLib's GeoRenderLayer: adds data at extraction and submits extra things in the render pass.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import net.minecraft.client.renderer.SubmitNodeCollector;

public abstract class GeoRenderLayer<T extends GeoEntity, R extends GeoRenderState> {
	public void addRenderData(T animatable, R renderState, float partialTick) {}
	public abstract void submitRenderTask(RenderPassInfo<R> pass, SubmitNodeCollector collector);
}
