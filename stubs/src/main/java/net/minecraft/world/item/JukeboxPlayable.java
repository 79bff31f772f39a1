// Stand-in for Minecraft's JukeboxPlayable component: the jukebox song a disc plays.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceKey;
public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
