// Stand-in for GeckoLib's AnimatableManager: the animatable's controllers by name, registered when the manager is made.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;
import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager<T extends GeoEntity> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoEntity animatable) { animatable.registerControllers(new ControllerRegistrar(c -> controllers.put(c.getName(), (AnimationController<T>) c))); }
	public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }
	public record ControllerRegistrar(java.util.function.Consumer<AnimationController<?>> sink) {
		public ControllerRegistrar add(AnimationController<?> controller) { sink.accept(controller); return this; }
	}
}
