/*
 * Generic renderer for the mod's ageable, possessable animal mobs. The constructor turns one name
 * into three texture ids: the normal skin, the possessed skin and the eyes texture handed to
 * PossessedEyesLayer. Each frame, extractRenderState copies isPossessed into a
 * ClassicMobRenderState, and getTextureLocation reads that flag to swap skins. For name "pig" the
 * ids are textures/entity/pig.png, possessed_pig.png and possessed_pig_eyes.png.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.Possessable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

/** Renderer for classic animals: texture + the shared possessed-glow layer. */
public class ClassicAnimalRenderer<T extends Mob & Possessable>
		extends AgeableMobRenderer<T, ClassicMobRenderState, EntityModel<LivingEntityRenderState>> {

	private final Identifier texture;
	private final Identifier possessedTexture;

	public ClassicAnimalRenderer(EntityRendererProvider.Context context,
			EntityModel<LivingEntityRenderState> adult, EntityModel<LivingEntityRenderState> baby,
			float shadowRadius, String name) {
		super(context, adult, baby, shadowRadius);
		// The name must match the texture file names exactly, since it is concatenated into all
		// three paths.
		this.texture = ClassicAlpha.id("textures/entity/" + name + ".png");
		this.possessedTexture = ClassicAlpha.id("textures/entity/possessed_" + name + ".png");
		this.addLayer(new PossessedEyesLayer<>(this,
				ClassicAlpha.id("textures/entity/possessed_" + name + "_eyes.png")));
	}

	@Override
	public ClassicMobRenderState createRenderState() {
		return new ClassicMobRenderState();
	}

	@Override
	public void extractRenderState(T entity, ClassicMobRenderState state, float partialTicks) {
		// The vanilla fields are filled first; the possessed flag is then added on top of them.
		super.extractRenderState(entity, state, partialTicks);
		state.possessed = entity.isPossessed();
	}

	@Override
	public Identifier getTextureLocation(ClassicMobRenderState state) {
		return state.possessed ? this.possessedTexture : this.texture;
	}
}
