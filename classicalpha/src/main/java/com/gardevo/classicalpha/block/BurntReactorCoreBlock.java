/*
 * Core block that, when used on the server inside a complete ruby altar, summons a RedDragon above
 * itself and consumes the altar. validAltar checks the pattern, the use handler refuses while
 * another dragon is near, and breakAltar removes the blocks only after the dragon has been added.
 */
package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.entity.RedDragon;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class BurntReactorCoreBlock extends Block {
	public BurntReactorCoreBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	/**
	 * Checks a 3x3x3 shape centred on the core. All nine blocks below must be ruby. On the core's
	 * level the four corners are ruby and the four side neighbours are air. Above, the centre and
	 * sides are ruby and the corners are ignored, making 18 ruby blocks in all. For dx=1, dz=0 the
	 * side case applies: ruby below, air beside, ruby above.
	 */
	public static boolean validAltar(Level level, BlockPos c) {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				boolean corner = dx != 0 && dz != 0;
				boolean edge = (dx == 0) != (dz == 0);
				if (!ruby(level, c.offset(dx, -1, dz))) return false;
				if (corner && !ruby(level, c.offset(dx, 0, dz))) return false;
				if (edge && !level.getBlockState(c.offset(dx, 0, dz)).isAir()) return false;
				if (!corner && !ruby(level, c.offset(dx, 1, dz))) return false;
			}
		}
		return true;
	}

	/** Destroys the core and every ruby block in the 3x3x3 around it, with an explosion effect. */
	private static void breakAltar(ServerLevel level, BlockPos c) {
		// Every ruby block in the cube is removed, including ones the pattern ignores, and nothing
		// drops. The explosion is only particles and sound.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-1, -1, -1), c.offset(1, 1, 1))) {
			if (ruby(level, p) || p.equals(c)) {
				level.destroyBlock(p, false);
			}
		}
		level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, c.getX() + 0.5, c.getY() + 0.5, c.getZ() + 0.5, 1, 0, 0, 0, 0);
		level.playSound(null, c, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 2.0F, 0.8F);
	}

	private static boolean ruby(Level level, BlockPos p) {
		return level.getBlockState(p).is(ModBlocks.RUBY_BLOCK);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The client reports success without acting, so the pattern check and the spawn happen
		// only on the server.
		if (!(level instanceof ServerLevel server)) {
			return InteractionResult.SUCCESS;
		}
		if (!validAltar(level, pos)) {
			player.sendSystemMessage(Component.translatable("message.classicalpha.altar.wrong_pattern"));
			return InteractionResult.SUCCESS;
		}
		// The 1x1x1 box grows by 256 blocks each way, so any RedDragon inside a 513-block cube
		// blocks a new summon.
		if (!server.getEntitiesOfClass(RedDragon.class, new AABB(pos).inflate(256)).isEmpty()) {
			player.sendSystemMessage(Component.translatable("message.classicalpha.altar.busy"));
			return InteractionResult.SUCCESS;
		}
		RedDragon dragon = ModEntities.RED_DRAGON.create(server, EntitySpawnReason.TRIGGERED);
		// If creation returns null, the altar stays intact and no message is sent.
		if (dragon != null) {
			dragon.snapTo(pos.getX() + 0.5, pos.getY() + 25, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
			dragon.setAltar(pos);
			server.addFreshEntity(dragon);
			breakAltar(server, pos);
			server.playSound(null, pos, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 5.0F, 0.8F);
			player.sendSystemMessage(Component.translatable("message.classicalpha.altar.awakened"));
		}
		return InteractionResult.SUCCESS;
	}
}
