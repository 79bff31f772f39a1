// Stand-in for GeckoLib's AnimationTest: what a controller's handler sees this frame; setting an animation continues it.
package com.geckolib.animation.state;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.renderer.base.GeoRenderState;

public record AnimationTest<T extends GeoEntity>(T animatable, GeoRenderState renderState, AnimationController<T> controller, float partialTick, boolean isMoving) {
	public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
}
