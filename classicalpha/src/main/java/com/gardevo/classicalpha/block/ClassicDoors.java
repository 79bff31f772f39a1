/*
 * Registers one attack handler that makes left-clicking the classic oak door toggle it. Any other
 * block, a sneaking player or a spectator gets PASS, so normal breaking proceeds.
 */
package com.gardevo.classicalpha.block;

import com.gardevo.classicalpha.init.ModBlocks;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Left-clicking a classic oak door toggles it instead of breaking it, unless the
 * player is sneaking or spectating.
 */
public final class ClassicDoors {
    private ClassicDoors() {}

    public static void register() {
        AttackBlockCallback.EVENT.register((player, level, hand, pos, direction) -> {
            BlockState state = level.getBlockState(pos);
            if (!state.is(ModBlocks.CLASSIC_OAK_DOOR) || player.isShiftKeyDown() || player.isSpectator()) {
                return InteractionResult.PASS;
            }
            // Both sides return SUCCESS, which cancels the attack, but only the server flips the
            // door, so the toggle happens once.
            if (!level.isClientSide()) {
                DoorBlock door = (DoorBlock) state.getBlock();
                door.setOpen(player, level, state, pos, !door.isOpen(state));
            }
            return InteractionResult.SUCCESS;
        });
    }
}
