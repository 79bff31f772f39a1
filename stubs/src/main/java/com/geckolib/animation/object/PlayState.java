// Stand-in for GeckoLib's PlayState: whether a controller keeps playing.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
