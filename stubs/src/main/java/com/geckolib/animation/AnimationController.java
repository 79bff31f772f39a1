// Stand-in for GeckoLib's AnimationController: runs its handler to pick the animation to play (or stop).
package com.geckolib.animation;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;

public class AnimationController<T extends GeoEntity> {
	@FunctionalInterface public interface AnimationStateHandler<A extends GeoEntity> { PlayState handle(AnimationTest<A> test); }
	private final String name;
	/**
	 * Stored but never read in this stub; GeckoLib uses it to blend into a newly set animation.
	 */
	private final int transitionTicks;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.transitionTicks = transitionTicks; this.handler = handler; }
	public String getName() { return name; }
	public RawAnimation getCurrentRawAnimation() { return current; }
	public void setAnimation(RawAnimation animation) { current = animation; }
	public void stop() { current = null; }
	public void process(AnimationTest<T> test) { if (handler.handle(test) == PlayState.STOP) stop(); }
}
