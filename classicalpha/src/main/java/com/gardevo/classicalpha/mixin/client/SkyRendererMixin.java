/*
 * Turns the sun, moon, stars and sunrise glow a quarter turn about the vertical axis while the
 * client level is the BygonePortals.BYGONE_ERA dimension. Each of the two render methods gets a
 * HEAD hook that pushes a pose and applies the turn, and a RETURN hook that pops it. The rotation
 * therefore covers only that method's drawing, and the caller's PoseStack is left as it was.
 */
package com.gardevo.classicalpha.mixin.client;

import com.gardevo.classicalpha.world.BygonePortals;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.world.level.MoonPhase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SkyRenderer.class)
public abstract class SkyRendererMixin {
    @Unique
    private static boolean classicalpha$inBygoneEra() {
        Minecraft mc = Minecraft.getInstance();
        // With no level loaded, the client counts as outside the era, so no turn is applied.
        return mc.level != null && mc.level.dimension() == BygonePortals.BYGONE_ERA;
    }

    @Unique
    private static void classicalpha$turn(PoseStack stack) {
        // This push must be matched by a popPose in the RETURN hook; both hooks test the same
        // condition, so each push gets its pop.
        stack.pushPose();
        stack.mulPose(Axis.YP.rotationDegrees(90));
    }

    @Inject(method = "renderSunMoonAndStars", at = @At("HEAD"))
    private void classicalpha$turnSky(PoseStack stack, float level, float starBrightness, float skyDarkness,
                                      MoonPhase moonPhase, float starAngle, float skyColorArgb, CallbackInfo ci) {
        if (classicalpha$inBygoneEra()) classicalpha$turn(stack);
    }

    @Inject(method = "renderSunMoonAndStars", at = @At("RETURN"))
    private void classicalpha$unturnSky(PoseStack stack, float level, float starBrightness, float skyDarkness,
                                        MoonPhase moonPhase, float starAngle, float skyColorArgb, CallbackInfo ci) {
        // Pops only when the HEAD hook pushed, which keeps the pose stack balanced.
        if (classicalpha$inBygoneEra()) stack.popPose();
    }

    @Inject(method = "renderSunriseAndSunset", at = @At("HEAD"))
    private void classicalpha$turnSunrise(PoseStack stack, float timeOfDay, int skyColor, CallbackInfo ci) {
        if (classicalpha$inBygoneEra()) classicalpha$turn(stack);
    }

    @Inject(method = "renderSunriseAndSunset", at = @At("RETURN"))
    private void classicalpha$unturnSunrise(PoseStack stack, float timeOfDay, int skyColor, CallbackInfo ci) {
        if (classicalpha$inBygoneEra()) stack.popPose();
    }
}
