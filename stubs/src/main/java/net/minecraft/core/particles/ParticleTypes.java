// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod shows.
package net.minecraft.core.particles;

/**
 * These are records compared by name, not registered objects compared by identity as in Minecraft.
 */
public class ParticleTypes {
	public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("large_smoke");
	public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
	public static final SimpleParticleType HEART = new SimpleParticleType("heart");
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
	public static final SimpleParticleType SQUID_INK = new SimpleParticleType("squid_ink");
	public static final SimpleParticleType EXPLOSION = new SimpleParticleType("explosion");
	public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("explosion_emitter");
	public static final SimpleParticleType MYCELIUM = new SimpleParticleType("mycelium");
}
