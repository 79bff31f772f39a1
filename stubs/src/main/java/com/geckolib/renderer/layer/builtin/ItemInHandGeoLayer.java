// Stand-in for GeckoLib's ItemInHandGeoLayer: submits the held items at the named hand bones.
package com.geckolib.renderer.layer.builtin;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.GeoRenderLayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandGeoLayer<T extends LivingEntity & GeoEntity, R extends EntityRenderState & GeoRenderState> extends GeoRenderLayer<T, R> {
	private static final DataTicket<ItemStack> MAIN_HAND = DataTicket.create("main_hand_item", ItemStack.class), OFF_HAND = DataTicket.create("off_hand_item", ItemStack.class);
	private final String rightHandBone, leftHandBone;
	/**
	 * The context and renderer are ignored here, unlike GeckoLib, where a layer keeps its
	 * renderer.
	 */
	public ItemInHandGeoLayer(EntityRendererProvider.Context context, GeoEntityRenderer<T, R> renderer, String rightHandBone, String leftHandBone) {
		this.rightHandBone = rightHandBone; this.leftHandBone = leftHandBone;
	}
	@Override
	public void addRenderData(T animatable, R state, float partialTick) {
		state.addGeckolibData(MAIN_HAND, animatable.getMainHandItem().copy());
		state.addGeckolibData(OFF_HAND, animatable.getOffhandItem().copy());
	}
	@Override
	public void submitRenderTask(RenderPassInfo<R> pass, SubmitNodeCollector collector) {
		submitItem(pass, collector, rightHandBone, MAIN_HAND);
		submitItem(pass, collector, leftHandBone, OFF_HAND);
	}
	private void submitItem(RenderPassInfo<R> pass, SubmitNodeCollector collector, String bone, DataTicket<ItemStack> ticket) {
		ItemStack stack = pass.renderState().getOrDefaultGeckolibData(ticket, ItemStack.EMPTY);
		// Records the item at the pass's pose without moving to bone b, unlike GeckoLib, which
		// places it at the hand bone.
		if (bone != null && !stack.isEmpty()) pass.bones().ifPresent(bone, b -> collector.record(stack, bone, pass.poseStack(), null, pass.renderState().lightCoords, OverlayTexture.NO_OVERLAY, -1, 0));
	}
}
