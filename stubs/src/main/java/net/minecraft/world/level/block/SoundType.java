// Stand-in for Minecraft's SoundType: a block's volume, pitch and place sound.
package net.minecraft.world.level.block;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
public class SoundType {
	public static final SoundType EMPTY = new SoundType(1, "intentionally_empty"), STONE = of("stone"), WOOD = of("wood"), GRAVEL = of("gravel"), GRASS = of("grass"), SAND = of("sand"), GLASS = of("glass"), WOOL = of("wool"), METAL = new SoundType(1.5F, "block.metal.place"), NETHERRACK = of("netherrack");
	/**
	 * Unlike Minecraft's SoundType, keeps no volume or break, step, hit and fall sounds.
	 */
	private final float pitch; private final SoundEvent placeSound;
	private SoundType(float pitch, String placeSound) { this.pitch = pitch; this.placeSound = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(placeSound)); }
	private static SoundType of(String name) { return new SoundType(1, "block." + name + ".place"); }
	public float getVolume() { return 1; }
	public float getPitch() { return pitch; }
	public SoundEvent getPlaceSound() { return placeSound; }
}
