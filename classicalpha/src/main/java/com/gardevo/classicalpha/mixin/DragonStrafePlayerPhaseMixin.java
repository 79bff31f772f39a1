/*
 * Wraps the level's addFreshEntity call inside the strafe phase's server tick, so every entity
 * spawned there passes through one handler. Only a DragonFireball whose owner is a RedDragon is
 * replaced. Any other entity, including fireballs from other dragons, is passed through unchanged.
 */
package com.gardevo.classicalpha.mixin;

import com.gardevo.classicalpha.entity.RedDragon;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.phases.DragonStrafePlayerPhase;
import net.minecraft.world.entity.projectile.hurtingprojectile.DragonFireball;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// The red dragon's strafe fires ghast-style fireballs instead of
// DragonFireballs: swap each one it spawns for a LargeFireball aimed
// along the fireball's actual flight path.
@Mixin(DragonStrafePlayerPhase.class)
public abstract class DragonStrafePlayerPhaseMixin {

    @WrapOperation(method = "doServerTick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerLevel;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean classicalpha$ghastFireball(ServerLevel level, Entity entity,
                                               Operation<Boolean> original) {
        if (entity instanceof DragonFireball purple
                && purple.getOwner() instanceof RedDragon dragon) {
            // A near-still fireball (squared speed at or below 1.0E-6) has no usable direction to
            // normalize, so the dragon's head look vector is used instead.
            Vec3 dir = purple.getDeltaMovement().lengthSqr() > 1.0E-6
                    ? purple.getDeltaMovement().normalize()
                    : dragon.getHeadLookVector(1F).normalize();
            // The dragon is set as owner, and the final argument 1 is the explosion power.
            LargeFireball fireball = new LargeFireball(level, dragon, dir, 1);
            // Puts the replacement where the purple fireball would have spawned; rotation is left
            // at zero.
            fireball.snapTo(purple.getX(), purple.getY(), purple.getZ(), 0F, 0F);
            // The purple fireball itself is never added to the level. The replacement still goes
            // through the wrapped call, so other wrappers run and the returned flag reports
            // whether it was added.
            return original.call(level, fireball);
        }
        return original.call(level, entity);
    }
}
