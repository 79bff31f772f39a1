/*
 * One class serves two registered blocks, told apart by the activated flag. On the server, using
 * the unactivated core calls NetherReactor.tryActivate, which swaps in the activated core. Placing
 * the activated core schedules the first tick. Each tick advances one counter stored in the block
 * state, LAYER while the spire is built and then STAGE, and reschedules itself. The chain ends
 * when finish replaces the core.
 */
package com.gardevo.classicalpha.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The reactor core. Unactivated, using it tries to start the reactor; activated, it
 * drives the spire and the stages of {@link NetherReactor} with scheduled ticks.
 */
public class ReactorCoreBlock extends Block {
    /** Stages run so far, 0..STAGES. */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, NetherReactor.STAGES);
    /** Spire layers grown so far, 0..SPIRE_LAYERS. */
    public static final IntegerProperty LAYER = IntegerProperty.create("layer", 0, NetherReactor.SPIRE_LAYERS);

    private final boolean activated;

    public ReactorCoreBlock(BlockBehaviour.Properties props, boolean activated) {
        super(props);
        this.activated = activated;
        if (activated) {
            // Both counters start at 0, so the first scheduled tick builds layer 0.
            registerDefaultState(stateDefinition.any().setValue(STAGE, 0).setValue(LAYER, 0));
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (activated) {
            return InteractionResult.PASS;
        }
        // Activation runs only on the server. The client still returns SUCCESS so the use counts
        // as handled there.
        if (level instanceof ServerLevel server) {
            NetherReactor.tryActivate(server, pos, player);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // A newly placed activated core starts building the spire.
        if (activated && !oldState.is(this)) {
            // The oldState check matters because tick's own setBlock calls change LAYER and STAGE
            // on this same block and trigger onPlace again. Without the check, each update would
            // schedule an extra tick.
            level.scheduleTick(pos, this, NetherReactor.LAYER_TICKS);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!activated) return;
        // Placed at tick 0, layers 0 to 34 are built at ticks 5, 10, …, 175. After layer 34, LAYER
        // reads 35, and the next delay is STAGE_TICKS instead of LAYER_TICKS.
        int layer = state.getValue(LAYER);
        if (layer < NetherReactor.SPIRE_LAYERS) {
            NetherReactor.buildLayer(level, pos, layer);
            level.setBlock(pos, state.setValue(LAYER, layer + 1), Block.UPDATE_CLIENTS);
            // After the last layer, wait a full stage before the first stage runs.
            level.scheduleTick(pos, this, layer + 1 < NetherReactor.SPIRE_LAYERS
                    ? NetherReactor.LAYER_TICKS : NetherReactor.STAGE_TICKS);
            return;
        }
        // Stage 1 runs at tick 275 and stage 8 at tick 975. At tick 1075 the computed stage is 9,
        // which exceeds STAGES, so finish replaces the core and no further tick is scheduled.
        int stage = state.getValue(STAGE) + 1;
        if (stage > NetherReactor.STAGES) {
            NetherReactor.finish(level, pos);
            return;
        }
        NetherReactor.runStage(level, pos, stage);
        // UPDATE_CLIENTS only syncs the new counter to clients without notifying neighbours. The
        // stored stage is what the next tick increments.
        level.setBlock(pos, state.setValue(STAGE, stage), Block.UPDATE_CLIENTS);
        level.scheduleTick(pos, this, NetherReactor.STAGE_TICKS);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STAGE, LAYER);
    }
}
