/*
 * Draws an emissive eyes pass over a living mob's model. The layer turns the given texture into an
 * eyes render type once, at construction. On each submit it re-submits the parent model with that
 * type, but only when the render state reports possessed and the mob is not invisible.
 */
package com.gardevo.classicalpha.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/**
 * Draws a glowing eyes texture over the parent model for any mob whose render
 * state is flagged as possessed (see {@link PossessedState}).
 */
public class PossessedEyesLayer<S extends LivingEntityRenderState & PossessedState, M extends EntityModel<? super S>>
        extends RenderLayer<S, M> {

    private final RenderType eyes;

    public PossessedEyesLayer(RenderLayerParent<S, M> parent, Identifier texture) {
        super(parent);
        // Built once here so every frame reuses the same render type instead of creating one per
        // submit.
        this.eyes = RenderTypes.eyes(texture);
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, S state, float yRot, float xRot) {
        if (!state.possessed() || state.isInvisible) return;
        // Queued at order 1 with the parent model's own pose, so the glow lines up with the base
        // model; NO_OVERLAY keeps the hurt tint off the eyes.
        collector.order(1).submitModel(getParentModel(), state, pose, eyes, light, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
    }
}
