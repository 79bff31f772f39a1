// Stand-in for GeckoLib's BoneSnapshot: a bone's rotation (radians) and scale for one render pass.
package com.geckolib.renderer.base;

public class BoneSnapshot {
	public float rotX, rotY, rotZ, scaleX = 1, scaleY = 1, scaleZ = 1;
	public BoneSnapshot setRotX(float r) { rotX = r; return this; }
	public BoneSnapshot setRotY(float r) { rotY = r; return this; }
	public BoneSnapshot setRotZ(float r) { rotZ = r; return this; }
	public BoneSnapshot setScale(float x, float y, float z) { scaleX = x; scaleY = y; scaleZ = z; return this; }
}
