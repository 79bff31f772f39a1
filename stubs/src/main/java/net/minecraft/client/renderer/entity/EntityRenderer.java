// Stand-in for Minecraft's EntityRenderer: makes a render state, copies the entity into it, and submits what to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected final EntityRenderDispatcher entityRenderDispatcher;
	protected final ItemModelResolver itemModelResolver;
	protected float shadowRadius;
	protected EntityRenderer(EntityRendererProvider.Context context) {
		entityRenderDispatcher = context.getEntityRenderDispatcher();
		itemModelResolver = context.getItemModelResolver();
	}
	public abstract S createRenderState();
	public final S createRenderState(T entity, float partialTick) {
		S state = createRenderState();
		extractRenderState(entity, state, partialTick);
		return state;
	}
	public void extractRenderState(T entity, S state, float partialTick) {
		state.entityType = entity.getType();
		state.x = Mth.lerp(partialTick, entity.xo, entity.getX());
		state.y = Mth.lerp(partialTick, entity.yo, entity.getY());
		state.z = Mth.lerp(partialTick, entity.zo, entity.getZ());
		state.ageInTicks = entity.tickCount + partialTick;
		state.isInvisible = entity.isInvisible();
		state.shadowRadius = shadowRadius;
		BlockPos pos = BlockPos.containing(entity.getEyePosition());
		// Burning entities get no forced full block light here, as Minecraft gives them.
		state.lightCoords = entity.level().getBrightness(LightLayer.BLOCK, pos) << 4 | entity.level().getBrightness(LightLayer.SKY, pos) << 20;
	}
	/**
	 * Nothing is submitted here; Minecraft's base renderer also submits name tags and leashes.
	 */
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {}
}
