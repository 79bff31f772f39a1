/*
 * Opens vanilla's 3x3 crafting menu but swaps in its own validity check. The open menu stays valid
 * only while the block at the position is still this exact block instance and the player remains
 * within reach.
 */
package com.gardevo.classicalpha.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Vanilla's 3x3 crafting grid, kept open only while this block is still in place
 * and the player is within reach.
 */
public class ClassicCraftingTableBlock extends CraftingTableBlock {
    private static final Component TITLE = Component.translatable("container.crafting");

    public ClassicCraftingTableBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        // The access ties the menu to this level and position. The `true` passed to evaluate is
        // only a fallback for an access with no level, which create does not return here.
        ContainerLevelAccess access = ContainerLevelAccess.create(level, pos);
        return new SimpleMenuProvider((id, inv, player) -> new CraftingMenu(id, inv, access) {
            @Override
            public boolean stillValid(Player p) {
                // The check compares against this block instance, so any other block at the spot,
                // the vanilla crafting table included, closes the menu. The 4.0 is added on top of
                // the player's normal block interaction range.
                return access.evaluate(
                        (lvl, at) -> lvl.getBlockState(at).is(ClassicCraftingTableBlock.this)
                                && p.isWithinBlockInteractionRange(at, 4.0),
                        true);
            }
        }, TITLE);
    }
}
