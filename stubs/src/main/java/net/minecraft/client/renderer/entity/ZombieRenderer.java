// Stand-in for Minecraft's ZombieRenderer: the zombie on the humanoid model with raised arms.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

/**
 * Unlike Minecraft's zombie renderer, this stub adds no armour layer and does not shake the zombie
 * while it is converting.
 */
public class ZombieRenderer extends HumanoidMobRenderer<Zombie, ZombieRenderState, HumanoidModel<ZombieRenderState>> {
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/zombie/zombie.png");
	public ZombieRenderer(EntityRendererProvider.Context context) {
		super(context, new Model(context.bakeLayer(ModelLayers.ZOMBIE)), new Model(context.bakeLayer(ModelLayers.ZOMBIE_BABY)), 0.5F);
	}
	static class Model extends HumanoidModel<ZombieRenderState> {
		Model(ModelPart root) { super(root); }
		@Override public void setupAnim(ZombieRenderState s) { super.setupAnim(s); AnimationUtils.animateZombieArms(leftArm, rightArm, s.isAggressive, s); }
	}
	@Override public ZombieRenderState createRenderState() { return new ZombieRenderState(); }
	@Override
	public void extractRenderState(Zombie zombie, ZombieRenderState state, float partialTick) {
		super.extractRenderState(zombie, state, partialTick);
		state.isAggressive = zombie.isAggressive();
	}
	@Override public Identifier getTextureLocation(ZombieRenderState state) { return TEXTURE; }
}
