// Stand-in for Minecraft's ServerPlayerGameMode: a player's use and attack actions on blocks and entities, with Fabric API's player callbacks fired first.
package net.minecraft.server.level;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
public class ServerPlayerGameMode {
	private final ServerPlayer player;
	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		InteractionResult r = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
		if (r != InteractionResult.PASS) return r;
		// This stub lets sneaking skip the block's use only when this stack is non-empty, while
		// Minecraft checks both hands.
		if (!player.isShiftKeyDown() || stack.isEmpty()) {
			r = level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
			if (r != InteractionResult.PASS) return r;
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(level, player, hand, stack, hit));
	}
	public void handleBlockBreakAction(BlockPos pos, Direction face) {
		// This stub breaks the block at once, while Minecraft tracks mining progress unless the
		// player is in creative mode.
		if (AttackBlockCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, pos, face) == InteractionResult.PASS)
			player.level().destroyBlock(pos, !player.isCreative(), player);
	}
	public InteractionResult interact(Entity entity, InteractionHand hand) {
		InteractionResult r = UseEntityCallback.EVENT.invoker().interact(player, player.level(), hand, entity, null);
		return r != InteractionResult.PASS ? r : player.interactOn(entity, hand);
	}
}
