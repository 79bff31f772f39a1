package com.gardevo.classicalpha.item;

import com.gardevo.classicalpha.entity.CameraEntity;
import com.gardevo.classicalpha.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

// Camera. Using it on a block places a camera on the clicked face, facing the player.
public class CameraItem extends Item {
    public CameraItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // The client returns SUCCESS at once so the hand swings; only the server places the camera.
        if (!(ctx.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());
        CameraEntity camera = ModEntities.CAMERA.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (camera == null) return InteractionResult.FAIL;
        // Turned 180 degrees from the player's facing so it looks back at the player. Head and body
        // are turned too, since a mob is drawn by its body's rotation.
        float yaw = ctx.getRotation() + 180F;
        camera.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yaw, 0F);
        camera.setYHeadRot(yaw);
        camera.setYBodyRot(yaw);
        level.addFreshEntity(camera);

        Player player = ctx.getPlayer();
        // Creative players keep the item.
        if (player == null || !player.hasInfiniteMaterials()) {
            ctx.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
