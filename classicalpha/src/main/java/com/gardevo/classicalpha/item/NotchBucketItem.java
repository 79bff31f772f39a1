package com.gardevo.classicalpha.item;

import com.gardevo.classicalpha.entity.Notch;
import com.gardevo.classicalpha.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;

// Notch Bucket. Right-clicking a block places a Notch; the bucket carries
// her saved state via CUSTOM_DATA so she comes back as she was captured.
public class NotchBucketItem extends Item {
    public NotchBucketItem(Properties properties) {
        super(properties);
    }

    // useOn, not use: we need the targeted face, like vanilla buckets do
    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // The client returns SUCCESS at once so the hand swings; only the server spawns Notch.
        if (!(ctx.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // She spawns in the block next to the clicked face, so clicking the top of a block at y=64
        // places her at y=65.
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());

        Notch notch = ModEntities.NOTCH.create(level, EntitySpawnReason.BUCKET);
        if (notch == null) return InteractionResult.FAIL;
        // Centred on the block (x+0.5, z+0.5) and turned 180 degrees so she faces the player.
        notch.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5,
                ctx.getRotation() + 180F, 0F);
        notch.finalizeSpawn(level, level.getCurrentDifficultyAt(pos),
                EntitySpawnReason.BUCKET, null);

        // restore the carried state (a blank bucket spawns a fresh Notch)
        ItemStack bucket = ctx.getItemInHand();
        CustomData data = bucket.get(DataComponents.CUSTOM_DATA);
        // Runs after finalizeSpawn so the carried state overrides the spawn defaults.
        notch.fromBucketData(data != null ? data.copyTag() : new CompoundTag());
        level.addFreshEntity(notch);
        level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.NEUTRAL, 1f, 1f);

        Player player = ctx.getPlayer();
        // Creative players keep the full bucket. With no player the bucket is used up and no empty
        // bucket is handed back.
        if (player == null || !player.hasInfiniteMaterials()) {
            bucket.shrink(1);
            ItemStack empty = new ItemStack(Items.BUCKET); // blank: no captive tag
            if (player != null) {
                // A last bucket is swapped in place; otherwise the empty one goes to the
                // inventory, or is dropped when that is full.
                if (bucket.isEmpty()) player.setItemInHand(ctx.getHand(), empty);
                else if (!player.getInventory().add(empty)) player.drop(empty, false);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
