/*
 * Renders ClassicVillager with OldVillagerModel, baking separate adult and baby layers declared in
 * ClassicAlphaClient. A static table maps each profession index to a skin path built from
 * ClassicVillager.PROFESSIONS. extractRenderState copies the villager's profession index into the
 * state, and getTextureLocation indexes the table with it. Every villager is drawn at 15/16 size.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicVillager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

/** The classic villager — one skin per profession, separate adult and baby models. */
public class ClassicVillagerRenderer
		extends AgeableMobRenderer<ClassicVillager, ClassicVillagerRenderState, OldVillagerModel> {

	/**
	 * The table is sized from PROFESSIONS so that index i of both arrays refers to the same
	 * profession.
	 */
	private static final Identifier[] SKINS =
			new Identifier[ClassicVillager.PROFESSIONS.length];

	static {
		for (int i = 0; i < SKINS.length; i++) {
			// Entry i becomes textures/entity/villager/<PROFESSIONS[i]>.png, so each name needs a
			// matching file.
			SKINS[i] = ClassicAlpha.id(
					"textures/entity/villager/" + ClassicVillager.PROFESSIONS[i] + ".png");
		}
	}

	public ClassicVillagerRenderer(EntityRendererProvider.Context context) {
		super(context,
				new OldVillagerModel(context.bakeLayer(ClassicAlphaClient.VILLAGER)),
				new OldVillagerModel(context.bakeLayer(ClassicAlphaClient.VILLAGER_BABY)),
				0.5f);
	}

	@Override
	public ClassicVillagerRenderState createRenderState() {
		return new ClassicVillagerRenderState();
	}

	@Override
	public void extractRenderState(ClassicVillager villager, ClassicVillagerRenderState state,
			float partialTicks) {
		super.extractRenderState(villager, state, partialTicks);
		// Only the index is carried over; the name lookup happens through SKINS.
		state.profession = villager.getProfession();
	}

	/**
	 * super.scale is not called, and the 0.9375 factor applies to adults and babies alike.
	 */
	@Override
	protected void scale(ClassicVillagerRenderState state,
			PoseStack poseStack) {
		// Draw villagers at 15/16 size.
		poseStack.scale(0.9375f, 0.9375f, 0.9375f);
	}

	@Override
	public Identifier getTextureLocation(ClassicVillagerRenderState state) {
		// The index must lie in 0 to SKINS.length - 1; any other value makes this array access
		// throw.
		return SKINS[state.profession];
	}
}
