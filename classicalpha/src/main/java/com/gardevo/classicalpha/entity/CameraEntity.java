/*
 * A stationary prop mob that a player interacts with only by hitting it: a sneaking hit picks it
 * up, a normal hit starts a synced countdown. The server owns the countdown, emitting smoke each
 * tick and a flash and click on its last step. Clients watch the synced value and, when it reaches
 * zero, pass the photographer's entity id to ClientHooks.cameraPicture. The same value drives the
 * looping take_picture animation, so the server's decrements are the only clock.
 */
package com.gardevo.classicalpha.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.util.GeckoLibUtil;
import com.gardevo.classicalpha.ClientHooks;
import com.gardevo.classicalpha.init.ModItems;
import com.gardevo.classicalpha.init.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CameraEntity extends Mob implements GeoEntity {
	/**
	 * Ticks left in the countdown; 0 means idle. It is synced so clients can animate and detect
	 * the end.
	 */
	private static final EntityDataAccessor<Integer> FUSE = SynchedEntityData
			.defineId(CameraEntity.class, EntityDataSerializers.INT);
	/**
	 * Entity id of the player whose hit started the latest countdown, -1 until the first one; it
	 * is not cleared afterwards.
	 */
	private static final EntityDataAccessor<Integer> PHOTOGRAPHER = SynchedEntityData
			.defineId(CameraEntity.class, EntityDataSerializers.INT);

	/**
	 * At 20 ticks per second this makes a 1.5 second countdown.
	 */
	public static final int FUSE_TICKS = 30;

	private static final RawAnimation TAKE_PICTURE = RawAnimation.begin().thenLoop("take_picture");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Client-side only: the fuse value seen on the previous client tick, used to spot the step
	 * from positive to zero.
	 */
	private int lastFuse;

	public CameraEntity(EntityType<? extends CameraEntity> type, Level level) {
		super(type, level);
	}

	/**
	 * One health and zero speed keep the camera fragile and immobile.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 1.0D).add(Attributes.MOVEMENT_SPEED, 0.0D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(FUSE, 0);
		builder.define(PHOTOGRAPHER, -1);
	}

	public int getFuse() {
		return this.entityData.get(FUSE);
	}

	/**
	 * Only damage tagged as bypassing invulnerability reaches the normal health logic; player hits
	 * are turned into actions and every other source is ignored, so each of these paths returns
	 * false.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY))
			return super.hurtServer(level, source, amount);

		if (source.getEntity() instanceof Player player) {
			if (player.isShiftKeyDown()) {
				// Creative players get no item back.
				if (!player.getAbilities().instabuild)
					spawnAtLocation(level, new ItemStack(ModItems.CAMERA));
				playSound(ModSounds.OLD_WOOD_CLICK, 1.0F, 1.0F);
				discard();
			} else if (getFuse() == 0) {
				this.entityData.set(FUSE, FUSE_TICKS);
				this.entityData.set(PHOTOGRAPHER, player.getId());
				level.playSound(null, blockPosition(), ModSounds.OLD_CLICK, SoundSource.NEUTRAL, 1.0F, 1.0F);
			}
			return false;
		}
		return false;
	}

	@Override
	public void tick() {
		super.tick();
		int fuse = getFuse();
		if (level() instanceof ServerLevel server) {
			// Example: a hit sets 30, the next 30 server ticks each emit smoke and store 29 down
			// to 0, and the tick that reads 1 also fires the flash and the higher-pitched click.
			if (fuse > 0) {
				server.sendParticles(ParticleTypes.SMOKE, getX(), getY() + 1.6D, getZ(), 2, 0.15D, 0.1D, 0.15D, 0.01D);
				this.entityData.set(FUSE, fuse - 1);
				if (fuse == 1) {
					server.sendParticles(ParticleTypes.EXPLOSION, getX(), getY() + 1.6D, getZ(), 1, 0.0D, 0.0D, 0.0D,
							0.0D);
					server.playSound(null, blockPosition(), ModSounds.OLD_CLICK, SoundSource.NEUTRAL, 1.0F, 1.6F);
				}
			}
		} else {
			// Comparing with the previous value makes the hook fire once per finished countdown
			// rather than on every idle tick.
			if (lastFuse > 0 && fuse == 0)
				ClientHooks.cameraPicture.accept(this.entityData.get(PHOTOGRAPHER));
			lastFuse = fuse;
		}
	}

	/**
	 * Placed cameras never despawn because players are far away.
	 */
	@Override
	public boolean removeWhenFarAway(double distance) {
		return false;
	}

	/**
	 * Other entities cannot push the camera.
	 */
	@Override
	public boolean isPushable() {
		return false;
	}

	/**
	 * Left empty so the camera never pushes entities that touch it.
	 */
	@Override
	protected void doPush(Entity entity) {
	}

	@Override
	public ItemStack getPickResult() {
		return new ItemStack(ModItems.CAMERA);
	}

	/**
	 * Loops take_picture while the countdown runs and stops it once the fuse is back to 0.
	 */
	private PlayState animate(AnimationTest<CameraEntity> test) {
		if (getFuse() > 0)
			return test.setAndContinue(TAKE_PICTURE);
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition time of 0 makes the animation start and stop with no blending.
		controllers.add(new AnimationController<>("picture", 0, this::animate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
