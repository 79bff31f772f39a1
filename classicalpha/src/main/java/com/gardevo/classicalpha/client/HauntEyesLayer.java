/*
 * Adds an eye overlay to selected mob renderers. register builds the entity-type-to-mask map once,
 * then, as each living renderer's layers are registered, attaches a layer bound to that type's
 * mask. At draw time, submit reads the white-eyes flag by casting the render state to
 * HauntRenderState, so every living render state reaching this layer must implement it. If the
 * flag is set, it draws the parent model a second time with the eyes render type.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;

/**
 * Glowing white eyes for haunted mobs. The layer is added to every entity type that has an eye
 * mask, and draws only when the render state's white-eyes flag is set and the mob is neither a
 * baby nor invisible.
 */
public class HauntEyesLayer<S extends LivingEntityRenderState, M extends EntityModel<S>> extends RenderLayer<S, M> {
    /** Eye mask textures per entity type; types without one get no layer. */
    private static Map<EntityType<?>, Identifier> masks() {
        // Builds a new map on each call; register calls it once and keeps the result.
        // Map.ofEntries rejects duplicate keys, so each type appears once. Most masks follow the
        // haunt_eyes pattern through eyes(), while the classic cow, pig and chicken use their
        // possessed eye textures.
        return Map.ofEntries(
                Map.entry(EntityTypes.PIG, eyes("pig")),
                Map.entry(EntityTypes.COW, eyes("cow")),
                Map.entry(EntityTypes.CHICKEN, eyes("chicken")),
                Map.entry(EntityTypes.SHEEP, eyes("sheep")),
                Map.entry(EntityTypes.WOLF, eyes("wolf")),
                Map.entry(EntityTypes.ZOMBIE, eyes("zombie")),
                Map.entry(EntityTypes.HUSK, eyes("husk")),
                Map.entry(EntityTypes.SKELETON, eyes("skeleton")),
                Map.entry(EntityTypes.CREEPER, eyes("creeper")),
                Map.entry(ModEntities.CLASSIC_ZOMBIE, eyes("classic_zombie")),
                Map.entry(ModEntities.CLASSIC_SKELETON, eyes("classic_skeleton")),
                Map.entry(ModEntities.CLASSIC_CREEPER, eyes("classic_creeper")),
                Map.entry(ModEntities.CLASSIC_SHEEP, eyes("classic_sheep")),
                Map.entry(ModEntities.CLASSIC_WOLF, eyes("classic_wolf")),
                Map.entry(ModEntities.CLASSIC_COW, ClassicAlpha.id("textures/entity/possessed_classic_cow_eyes.png")),
                Map.entry(ModEntities.CLASSIC_PIG, ClassicAlpha.id("textures/entity/possessed_classic_pig_eyes.png")),
                Map.entry(ModEntities.CLASSIC_CHICKEN, ClassicAlpha.id("textures/entity/possessed_classic_chicken_eyes.png")));
    }

    /**
     * For example, "pig" becomes textures/entity/haunt_eyes/pig.png in the mod namespace.
     */
    private static Identifier eyes(String mob) {
        return ClassicAlpha.id("textures/entity/haunt_eyes/" + mob + ".png");
    }

    /**
     * Built once per layer from its mask, so each entity type's layer holds its own render type.
     */
    private final RenderType eyes;

    public HauntEyesLayer(RenderLayerParent<S, M> parent, Identifier mask) {
        super(parent);
        // The vanilla eyes render type draws the mask full-bright, whatever the light level.
        this.eyes = RenderTypes.eyes(mask);
    }

    public static void register() {
        Map<EntityType<?>, Identifier> masks = masks();
        // Called for each living entity renderer; types absent from the map get no layer at all.
        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, registrationHelper, context) -> {
            Identifier mask = masks.get(entityType);
            if (mask != null) registrationHelper.register(new HauntEyesLayer<>(renderer, mask));
        });
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S renderState, float yRot, float xRot) {
        // Any one of these three, an unset flag, a baby or an invisible mob, suppresses the
        // overlay.
        if (((HauntRenderState) renderState).classicalpha$whiteEyes()
                && !renderState.isBaby && !renderState.isInvisible) {
            // Submitted at order 1, after the default order of the parent model, so the eyes land
            // over the body; NO_OVERLAY keeps the hurt tint off the eyes.
            collector.order(1).submitModel(this.getParentModel(), renderState, poseStack, this.eyes, lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor, null);
        }
    }
}
