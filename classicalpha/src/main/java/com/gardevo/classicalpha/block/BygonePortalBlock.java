package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.world.BygonePortals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.redstone.Orientation;

/**
 * The Bygone Era portal. An entity standing in it is handed to the host's portal handling, which
 * sends it on to {@link BygonePortals#destination}; the portal goes when its frame is broken.
 */
public class BygonePortalBlock extends Block implements Portal {
    /** The horizontal axis the portal's plane runs along, X or Z. */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;

    /** Ticks a player in survival must stand in the portal before travelling, as at a nether portal. */
    private static final int PLAYER_DELAY = 80;

    public BygonePortalBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any().setValue(AXIS, Direction.Axis.X));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean isPrecise) {
        // The host counts the entity's time in the portal and then asks getPortalDestination.
        if (entity.canUsePortal(false)) {
            entity.setAsInsidePortal(this, pos);
        }
    }

    @Override
    public int getPortalTransitionTime(ServerLevel level, Entity entity) {
        // Invulnerable players travel at once; other entities travel on their first tick inside.
        return entity instanceof Player player ? (player.getAbilities().invulnerable ? 1 : PLAYER_DELAY) : 0;
    }

    @Override
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        return BygonePortals.destination(level, entity);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, Orientation orientation, boolean movedByPiston) {
        // Only neighbours in the portal's own plane hold it: along its axis, above and below. Once
        // one of them is neither portal nor frame, this block goes, and the update that sends
        // reaches its portal neighbours, so the whole portal follows.
        Direction.Axis axis = state.getValue(AXIS);
        for (Direction direction : Direction.values()) {
            if (direction.getAxis() != Direction.Axis.Y && direction.getAxis() != axis) continue;
            BlockState next = level.getBlockState(pos.relative(direction));
            if (!next.is(this) && !next.is(ModBlocks.CLASSIC_OBSIDIAN)) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                return;
            }
        }
    }
}
