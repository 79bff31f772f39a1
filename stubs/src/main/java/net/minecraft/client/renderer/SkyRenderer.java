// Stand-in for Minecraft's SkyRenderer: records the sky objects it would draw, with their poses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.MoonPhase;
import org.joml.Matrix4f;

public class SkyRenderer {
	public record Drawn(String what, Matrix4f pose, Object detail) {}
	public final List<Drawn> drawn = new ArrayList<>();
	private void draw(String what, PoseStack stack, Object detail) { drawn.add(new Drawn(what, new Matrix4f(stack.last().pose()), detail)); }
	public void renderSunMoonAndStars(PoseStack stack, float sunAngle, float rainBrightness, float starBrightness, MoonPhase moonPhase, float starAngle, float skyColorArgb) {
		stack.pushPose();
		stack.mulPose(Axis.YP.rotationDegrees(-90));
		stack.pushPose();
		stack.mulPose(Axis.XP.rotation(sunAngle));
		draw("sun", stack, rainBrightness);
		draw("moon", stack, moonPhase);
		stack.popPose();
		if (starBrightness > 0) { stack.mulPose(Axis.XP.rotation(starAngle)); draw("stars", stack, starBrightness); }
		stack.popPose();
	}
	public void renderSunriseAndSunset(PoseStack stack, float timeOfDay, int skyColor) {
		stack.pushPose();
		stack.mulPose(Axis.XP.rotationDegrees(90));
		stack.mulPose(Axis.ZP.rotationDegrees(timeOfDay < 0.5F ? 180 : 0));
		draw("sunrise", stack, skyColor);
		stack.popPose();
	}
}
