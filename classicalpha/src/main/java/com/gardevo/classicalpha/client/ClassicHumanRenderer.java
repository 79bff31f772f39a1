/*
 * Renders humanoid PathfinderMob GeckoLib entities from a model path and a texture name, with one
 * animation file shared by every instance. Data moves from entity to render pass through two data
 * tickets: extractRenderState stores the baby flag and, for a Notch, its cape angles, and the
 * later scaling and bone passes read them back with defaults. A state without the baby flag
 * renders at full size, and one without cape angles leaves the cape untouched.
 */
package com.gardevo.classicalpha.client;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.builtin.ItemInHandGeoLayer;
import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.Notch;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;

/**
 * A GeckoLib renderer for the classic humanoid mobs. Babies are drawn at half size with an
 * enlarged head, an optional layer renders the right-hand item, and a Notch gets its cape
 * angled from the entity's cape motion.
 */
public class ClassicHumanRenderer<T extends PathfinderMob & GeoEntity> extends GeoEntityRenderer<T, LivingEntityRenderState> {
    /**
     * Keys into the render state's GeckoLib data that link extraction to the scaling and bone
     * steps.
     */
    private static final DataTicket<Boolean> BABY = DataTicket.create("classicalpha_baby", Boolean.class);
    private static final DataTicket<float[]> CAPE = DataTicket.create("classicalpha_cape", float[].class);

    public ClassicHumanRenderer(EntityRendererProvider.Context context, String model, String texture, boolean heldItem) {
        // The texture name is wrapped into a path under the mod namespace, so "notch" becomes
        // textures/entity/notch.png.
        super(context, new Model<>(ClassicAlpha.id(model), ClassicAlpha.id("textures/entity/" + texture + ".png")));
        this.shadowRadius = 0.5F;
        // When requested, the held item is drawn on the model bone named RightHandItem.
        if (heldItem) withRenderLayer(new ItemInHandGeoLayer<>(context, this, "RightHandItem", null));
    }

    @Override
    public void extractRenderState(T animatable, LivingEntityRenderState renderState, float partialTick) {
        super.extractRenderState(animatable, renderState, partialTick);
        renderState.addGeckolibData(BABY, animatable.isBaby());
        // Only a Notch gets the cape ticket, with angles evaluated at the partial tick; for other
        // mobs it stays absent and the bone step skips the cape.
        if (animatable instanceof Notch notch) renderState.addGeckolibData(CAPE, notch.capeAngles(partialTick));
    }

    @Override
    public void scaleModelForRender(RenderPassInfo<LivingEntityRenderState> pass, float widthScale, float heightScale) {
        // Babies halve both axes, so a width and height scale of 1.0 become 0.5 each.
        float baby = pass.renderState().getOrDefaultGeckolibData(BABY, false) ? 0.5F : 1.0F;
        super.scaleModelForRender(pass, widthScale * baby, heightScale * baby);
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<LivingEntityRenderState> pass, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(pass, snapshots);
        // The head is scaled 1.6 inside a body already halved, so a baby's head ends up at 0.5 ×
        // 1.6 = 0.8 of adult size.
        if (pass.renderState().getOrDefaultGeckolibData(BABY, false))
            snapshots.ifPresent("Head", head -> head.setScale(1.6f, 1.6f, 1.6f));

        float[] cape = pass.renderState().getOrDefaultGeckolibData(CAPE, null);
        if (cape != null) {
            // Cape angles are in degrees; the sway is halved and tilted back by a fixed 6 degrees.
            // Models without a "Cape" bone are left alone. Example: angles {0, 20, 10} give rotX
            // −(6 + 10 + 0) = −16°, rotZ 5° and rotY −5°.
            snapshots.ifPresent("Cape", c -> c
                    .setRotX(-(6 + cape[1] / 2 + cape[0]) * Mth.DEG_TO_RAD)
                    .setRotZ(cape[2] / 2 * Mth.DEG_TO_RAD)
                    .setRotY(-cape[2] / 2 * Mth.DEG_TO_RAD));
        }
    }

    /**
     * Returns the same geo and texture whatever the render state, so every entity drawn by one
     * renderer looks alike, and every renderer uses the human_mob animations.
     */
    static class Model<T extends GeoEntity> extends GeoModel<T> {
        private static final Identifier ANIMATIONS = ClassicAlpha.id("human_mob");

        private final Identifier geo;
        private final Identifier texture;

        Model(Identifier geo, Identifier texture) {
            this.geo = geo;
            this.texture = texture;
        }

        public Identifier getModelResource(GeoRenderState renderState) {
            return geo;
        }

        public Identifier getTextureResource(GeoRenderState renderState) {
            return texture;
        }

        @Override
        public Identifier getAnimationResource(T animatable) {
            return ANIMATIONS;
        }
    }
}
