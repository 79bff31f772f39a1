// Stand-in for Minecraft's BlockSetType: a named door/trapdoor/button set with its sounds.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows, PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType,
		SoundEvent doorClose, SoundEvent doorOpen, SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn, SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
	public enum PressurePlateSensitivity { EVERYTHING, MOBS }
}
