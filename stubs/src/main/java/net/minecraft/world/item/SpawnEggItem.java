// Stand-in for Minecraft's SpawnEggItem: an item bound to an entity type that spawns it where used.
package net.minecraft.world.item;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties p) { super(p); }
    public static EntityType<?> getType(ItemStack stack) { return stack.getItem().spawnEggType; }
    @Override public InteractionResult useOn(UseOnContext ctx) {
        if (!(ctx.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // Unlike Minecraft, this stub ignores spawner blocks and always spawns past the clicked
        // face, even when the clicked block has no collision shape.
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());
        Entity e = spawnEggType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (e == null) return InteractionResult.FAIL;
        e.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), EntitySpawnReason.SPAWN_ITEM_USE, null);
        level.addFreshEntity(e);
        if (ctx.getPlayer() == null || !ctx.getPlayer().hasInfiniteMaterials()) ctx.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
