// Stand-in for Minecraft's WalkAnimationState: the limb swing position and speed from how far a living entity moved.
package net.minecraft.world.entity;
import net.minecraft.util.*;
public class WalkAnimationState {
	private float speedOld, speed, position;
	public void update(float movement, float factor) { speedOld = speed; speed += (movement - speed) * factor; position += speed; }
	public float speed(float partial) { return Mth.lerp(partial, speedOld, speed); }
	public float position(float partial) { return position - speed * (1 - partial); }
	public float speed() { return speed; }
	public float position() { return position; }
}
