// Stand-in for Minecraft's LevelAccessor: read/write access to a level (blocks, entities, ticks, sounds, events).
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
public interface LevelAccessor extends LevelReader, ScheduledTickAccess {
	boolean setBlock(BlockPos pos, BlockState state, int flags);
	boolean destroyBlock(BlockPos pos, boolean drop);
	boolean addFreshEntity(Entity entity);
	RandomSource getRandom();
	long getGameTime();
	MinecraftServer getServer();
	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
	void levelEvent(int type, BlockPos pos, int data);
	void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
}
