/*
 * Renders an IndevMob from an MD3 model that is read once, at construction; if loading fails, the
 * model stays null and only the base entity rendering runs. Each frame, extractRenderState records
 * the interpolated body yaw, walk-cycle position and speed, and a hurt flag. submit turns these
 * into pose transforms, a pair of keyframes and a blend factor. It then queues draw as custom
 * geometry, which blends every surface vertex between the two frames.
 */
package com.gardevo.classicalpha.client.md3;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.IndevMob;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.InputStream;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Generic renderer for a {@link IndevMob} driven by a Quake&nbsp;III {@code .md3}
 * model loaded from the mod's resources. The model and its texture are
 * supplied per mob, so one class draws them all.
 */
public class IndevMobRenderer extends EntityRenderer<IndevMob, IndevMobRenderer.State> {

    /**
     * Snapshot filled by extractRenderState and read only by submit, so rendering never touches
     * the live mob.
     */
    public static class State extends EntityRenderState {
        float bodyRot;
        float walkPos;
        float walkSpeed;
        /** Whether to flash the model red (recently hurt or dying). */
        boolean hurt;
    }

    private final Md3Model model;
    private final Identifier texture;

    public IndevMobRenderer(EntityRendererProvider.Context ctx, String modelName, String textureName) {
        super(ctx);
        this.shadowRadius = 0.5F;
        this.texture = ClassicAlpha.id("textures/entity/indev/" + textureName + ".png");

        // Any failure, such as a missing resource or a bad MD3 header, is logged and leaves the
        // model null, so submit skips the mesh instead of throwing.
        Md3Model loaded = null;
        try (InputStream in = ctx.getResourceManager().open(ClassicAlpha.id("models/md3/" + modelName + ".md3"))) {
            loaded = Md3Model.load(in);
        } catch (Exception e) {
            ClassicAlpha.LOGGER.error("Could not load MD3 model {}", modelName, e);
        }
        this.model = loaded;
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(IndevMob mob, State state, float partialTick) {
        super.extractRenderState(mob, state, partialTick);
        state.bodyRot = Mth.rotLerp(partialTick, mob.yBodyRotO, mob.yBodyRot);
        state.hurt = mob.hurtTime > 0 || mob.deathTime > 0;
        state.walkPos = mob.walkAnimation.position(partialTick);
        // Capped at 1, which bounds the fake walk roll in submit to 8 degrees.
        state.walkSpeed = Math.min(1.0F, mob.walkAnimation.speed(partialTick));
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraRenderState) {
        if (model != null) {
            poseStack.pushPose();
            // Face the mob's body yaw.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.bodyRot));
            // Used only for single-frame models; the roll angle is sin(walkPos * 0.6662) * 8 *
            // walkSpeed, so walkSpeed 0.5 sways at most 4 degrees each way.
            if (model.frames <= 1 && state.walkSpeed > 0.01F) {
                // No animation frames, so fake a walk with a side-to-side roll.
                poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.sin(state.walkPos * 0.6662F) * 8.0F * state.walkSpeed));
            }
            // Stand the Z-up model upright.
            poseStack.mulPose(Axis.XP.rotationDegrees(-90.0F));
            // Scale the model down and flip Y.
            poseStack.scale(1.0F / 50.0F, -1.0F / 50.0F, 1.0F / 50.0F);

            // Maps walk position to a fractional frame index, where one full cycle of about 9.43
            // walkPos units steps through every frame; an idle mob stays on frame 0.
            float time = state.walkSpeed > 0.01F ? state.walkPos * model.frames * 0.6662F / (float)(Math.PI * 2.0) : 0.0F;
            // floorMod keeps frameA within 0..frames-1; for example, with 10 frames and time 23.4,
            // frameA is 3, frameB is 4 and t is 0.4.
            int frameA = Math.floorMod(Mth.floor(time), model.frames);
            // Wraps after the last frame, so frameA 9 of 10 blends into frame 0, giving a seamless
            // loop.
            int frameB = (frameA + 1) % model.frames;
            float t = time - Mth.floor(time);
            int light = state.lightCoords;
            // OverlayTexture.v(hurt) picks the red-flash row when hurt and the normal row
            // otherwise.
            int overlay = OverlayTexture.pack(OverlayTexture.u(0.0F), OverlayTexture.v(state.hurt));

            // The frames, blend factor, light and overlay are captured as locals, because the
            // lambda runs later, when the collector draws.
            collector.submitCustomGeometry(poseStack, RenderTypes.entityCutout(texture),
                    (pose, vc) -> draw(pose, vc, frameA, frameB, t, light, overlay));
            poseStack.popPose();
        }
        // Runs even when the model failed to load, so the base renderer's own output is still
        // submitted.
        super.submit(state, poseStack, collector, cameraRenderState);
    }

    private void draw(PoseStack.Pose pose, VertexConsumer vc, int frameA, int frameB, float t, int light, int overlay) {
        // One scratch array is reused for every vertex: Surface.vertex writes the position into
        // slots 0-2 and the normal into 3-5.
        float[] v = new float[6];
        for (Md3Model.Surface surface : model.surfaces) {
            // Clamped to this surface's own frame count, so a surface with fewer frames than the
            // model holds on its last frame.
            int fa = Math.min(frameA, surface.frames() - 1);
            int fb = Math.min(frameB, surface.frames() - 1);
            int[] tri = surface.triangles();
            for (int i = 0; i < tri.length; i += 3) {
                // MD3 meshes are triangles; emit each as a degenerate quad by
                // repeating the last corner, to keep the consumer on the quad pipeline.
                for (int corner = 0; corner < 4; corner++) {
                    // The corners read indices 0, 1, 2, 2: Math.min repeats the third vertex to
                    // close the quad.
                    int idx = tri[i + Math.min(corner, 2)];
                    surface.vertex(idx, fa, fb, t, v);
                    // Texture coordinates are stored once per vertex, not per frame, so they come
                    // straight from uv at idx*2.
                    vc.addVertex(pose, v[0], v[1], v[2])
                            .setColor(0xFFFFFFFF)
                            .setUv(surface.uv()[idx * 2], surface.uv()[idx * 2 + 1])
                            .setOverlay(overlay)
                            .setLight(light)
                            .setNormal(pose, v[3], v[4], v[5]);
                }
            }
        }
    }
}
