/*
 * Renders ClassicChicken on the vanilla chicken adult and baby models, with a 0.3 shadow. Each
 * frame, extractRenderState fills ClassicChickenRenderState with wing-flap values blended between
 * the last and current tick, plus the possessed flag. getTextureLocation uses that flag to pick
 * the classic or possessed skin, and PossessedEyesLayer draws over it.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicChicken;

import net.minecraft.client.model.animal.chicken.ChickenModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/** The classic chicken — classic skin + the shared possessed-glow layer. */
public class ClassicChickenRenderer
		extends AgeableMobRenderer<ClassicChicken, ClassicChickenRenderState, ChickenModel> {

	private static final Identifier TEXTURE =
			ClassicAlpha.id("textures/entity/classic_chicken.png");
	private static final Identifier POSSESSED =
			ClassicAlpha.id("textures/entity/possessed_classic_chicken.png");

	public ClassicChickenRenderer(EntityRendererProvider.Context context,
			ChickenModel adult, ChickenModel baby) {
		super(context, adult, baby, 0.3f);
		this.addLayer(new PossessedEyesLayer<>(this,
				ClassicAlpha.id("textures/entity/possessed_classic_chicken_eyes.png")));
	}

	@Override
	public ClassicChickenRenderState createRenderState() {
		return new ClassicChickenRenderState();
	}

	@Override
	public void extractRenderState(ClassicChicken chicken, ClassicChickenRenderState state,
			float partialTicks) {
		super.extractRenderState(chicken, state, partialTicks);
		// The wing values are blended for smooth motion between ticks; for example, partialTicks
		// 0.25 with oFlap 0 and flap 1 gives flap 0.25.
		state.flap = Mth.lerp(partialTicks, chicken.oFlap, chicken.flap);
		state.flapSpeed = Mth.lerp(partialTicks, chicken.oFlapSpeed, chicken.flapSpeed);
		state.possessed = chicken.isPossessed();
	}

	@Override
	public Identifier getTextureLocation(ClassicChickenRenderState state) {
		// The skin swaps wholesale when possessed rather than being layered.
		return state.possessed ? POSSESSED : TEXTURE;
	}
}
