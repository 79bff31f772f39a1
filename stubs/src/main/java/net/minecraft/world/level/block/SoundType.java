// Stand-in for Minecraft's SoundType: a block's volume, pitch and break/step/place/hit/fall sounds.
package net.minecraft.world.level.block;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
public class SoundType {
	public static final SoundType EMPTY = new SoundType(1, 1, "intentionally_empty"), STONE = of("stone"), WOOD = of("wood"), GRAVEL = of("gravel"), GRASS = of("grass"), SAND = of("sand"), GLASS = of("glass"), WOOL = of("wool"), METAL = new SoundType(1, 1.5F, "block.metal"), NETHERRACK = of("netherrack");
	private final float volume, pitch; private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;
	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; this.stepSound = stepSound; this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
	}
	private SoundType(float volume, float pitch, String base) { this(volume, pitch, ev(base, "break"), ev(base, "step"), ev(base, "place"), ev(base, "hit"), ev(base, "fall")); }
	private static SoundType of(String name) { return new SoundType(1, 1, "block." + name); }
	private static SoundEvent ev(String base, String kind) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(base.startsWith("block.") ? base + "." + kind : base)); }
	public float getVolume() { return volume; }
	public float getPitch() { return pitch; }
	public SoundEvent getBreakSound() { return breakSound; }
	public SoundEvent getStepSound() { return stepSound; }
	public SoundEvent getPlaceSound() { return placeSound; }
	public SoundEvent getHitSound() { return hitSound; }
	public SoundEvent getFallSound() { return fallSound; }
}
