// Stand-in for Minecraft's Attributes: the attributes the mod's mobs use.
package net.minecraft.world.entity.ai.attributes;
/**
 * These attributes have no minimum or maximum, unlike vanilla's ranged attributes, so nothing
 * clamps their values.
 */
public class Attributes {
	public static final Attribute MAX_HEALTH = new Attribute("max_health", 20);
	public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.7);
	public static final Attribute FOLLOW_RANGE = new Attribute("follow_range", 32);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 2);
	public static final Attribute ATTACK_SPEED = new Attribute("attack_speed", 4);
	public static final Attribute STEP_HEIGHT = new Attribute("step_height", 0.6);
	public static final Attribute FLYING_SPEED = new Attribute("flying_speed", 0.4);
}
