/*
 * Draws the Alpha zombie pigman with the humanoid renderer on the baked pigman layer. Each frame,
 * extractRenderState copies the entity's skull flag into a State, the Model poses the arms after
 * the standard humanoid pose, and getTextureLocation picks one of two textures from that flag,
 * reading only the State and never the entity.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.AlphaZombiePigman;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.UndeadRenderState;
import net.minecraft.resources.Identifier;

/**
 * Renders the Alpha zombie pigman on the pigman model layer, with zombie arm animation and a
 * separate texture for the skull variant.
 */
public class AlphaZombiePigmanRenderer extends HumanoidMobRenderer<AlphaZombiePigman, AlphaZombiePigmanRenderer.State, AlphaZombiePigmanRenderer.Model> {
    private static final Identifier TEXTURE = ClassicAlpha.id("textures/entity/alpha_zombie_pigman.png");
    private static final Identifier SKULL_TEXTURE = ClassicAlpha.id("textures/entity/alpha_zombie_pigman_skull.png");

    /**
     * The undead render state plus the skull flag, which is overwritten on each extraction, so it
     * always matches the current entity.
     */
    public static class State extends UndeadRenderState {
        public boolean skull;
    }

    public static class Model extends HumanoidModel<State> {
        public Model(ModelPart root) {
            super(root);
        }

        @Override
        public void setupAnim(State state) {
            super.setupAnim(state);
            // Runs after the humanoid pose so the zombie arm pose replaces the arm rotations; the
            // constant false means the pose never varies with aggression.
            AnimationUtils.animateZombieArms(this.leftArm, this.rightArm, false, state);
        }
    }

    public AlphaZombiePigmanRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new Model(context.bakeLayer(ClassicAlphaClient.PIGMAN)), 0.5F);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(AlphaZombiePigman entity, State state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        // Set after super, which fills the shared undead fields; this call only adds the flag that
        // picks the texture.
        state.skull = entity.isSkull();
    }

    @Override
    public Identifier getTextureLocation(State state) {
        return state.skull ? SKULL_TEXTURE : TEXTURE;
    }
}
