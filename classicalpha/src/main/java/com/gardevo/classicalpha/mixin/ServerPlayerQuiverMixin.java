/*
 * When a server player entity is rebuilt from an older one, copies both quiver slots from the old
 * entity into the new one, regardless of restoreAll.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.quiver.QuiverHolder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// carries the quiver contents over to the new player entity
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerQuiverMixin {
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void classicalpha$keepQuiver(ServerPlayer old, boolean restoreAll, CallbackInfo ci) {
        SimpleContainer from = QuiverHolder.of(old);
        SimpleContainer to = QuiverHolder.of((ServerPlayer) (Object) this);
        for (int i = 0; i < 2; i++) {
            // Each stack is copied so the old and new players never share item instances. After a
            // death drop the old slots are already empty.
            to.setItem(i, from.getItem(i).copy());
        }
    }
}
