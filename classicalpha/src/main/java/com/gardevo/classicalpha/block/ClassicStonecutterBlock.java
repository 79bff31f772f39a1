/*
 * Vanilla's stonecutter with two changes. Its shape is a full cube for every state, and its menu
 * re-checks its own validity. The open menu stays valid only while this exact block instance is
 * still at the position and the player is within reach, so breaking or replacing the block closes
 * it.
 */
package com.gardevo.classicalpha.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Vanilla's stonecutter GUI with a full-size hitbox instead of the modern
 * 9/16 tall outline.
 */
public class ClassicStonecutterBlock extends StonecutterBlock {
    private static final Component TITLE = Component.translatable("container.stonecutter");

    public ClassicStonecutterBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /** Full collision and outline box. */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Returns the same full cube for every state, position and collision context; nothing here
        // varies with the block state.
        return Shapes.block();
    }

    @Override
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        // The access captures this level and position, so the validity check below always looks at
        // the spot where the menu was opened.
        ContainerLevelAccess access = ContainerLevelAccess.create(level, pos);
        return new SimpleMenuProvider((id, inv, player) -> new StonecutterMenu(id, inv, access) {
            @Override
            public boolean stillValid(Player p) {
                // The check is against this block instance, so a vanilla stonecutter placed at the
                // same spot still closes the menu. The 4.0 extends the player's normal interaction
                // range, and `true` applies only to an access without a level.
                return access.evaluate(
                        (lvl, at) -> lvl.getBlockState(at).is(ClassicStonecutterBlock.this)
                                && p.isWithinBlockInteractionRange(at, 4.0),
                        true);
            }
        }, TITLE);
    }
}
