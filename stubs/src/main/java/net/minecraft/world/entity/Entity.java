// Stand-in for Minecraft's Entity: position, motion and bounding box from its type's size, synced data, ticking with simple collision, removal, save/load.
package net.minecraft.world.entity;
import java.util.*;
import java.util.concurrent.atomic.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.portal.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
public abstract class Entity implements SyncedDataHolder, AttachmentTarget {
	private static final AtomicInteger IDS = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = IDS.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public double xo, yo, zo;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private AABB bb;
	private EntityDimensions dimensions;
	protected boolean onGround;
	public boolean horizontalCollision;
	public double fallDistance;
	private RemovalReason removalReason;
	private Component customName;
	private boolean invulnerable, silent, noGravity;
	private int remainingFireTicks, portalTime, portalCooldown;
	private Portal portal;
	private BlockPos portalPos;
	private boolean insidePortal;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	public Entity(EntityType<?> type, Level level) {
		this.type = type; this.level = level; dimensions = type.getDimensions();
		SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
		defineSynchedData(b);
		entityData = b.build();
		setPos(0, 0, 0);
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
	public Map<AttachmentType<?>, Object> attachmentMap() { return attachments; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public int getId() { return id; }
	public SynchedEntityData getEntityData() { return entityData; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return level.damageSources(); }
	public void tick() { baseTick(); }
	public void baseTick() {
		xo = getX(); yo = getY(); zo = getZ(); yRotO = yRot; xRotO = xRot;
		tickCount++;
		if (getY() < level.getMinY() - 64) { discard(); return; }
		// Fire only counts down here, while in Minecraft touching water also puts it out.
		if (remainingFireTicks > 0 && --remainingFireTicks % 20 == 0 && level instanceof ServerLevel sl && !type.fireImmune()) hurtServer(sl, damageSources().onFire(), 1);
		for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(bb.minX + 1.0E-5, bb.minY + 1.0E-5, bb.minZ + 1.0E-5), BlockPos.containing(bb.maxX - 1.0E-5, bb.maxY - 1.0E-5, bb.maxZ - 1.0E-5)))
			level.getBlockState(p).entityInside(level, p.immutable(), this, new InsideBlockEffectApplier() {}, true);
		handlePortal();
	}
	public boolean canUsePortal(boolean allowPassengers) { return isAlive(); }
	public void setAsInsidePortal(Portal portal, BlockPos pos) {
		if (portalCooldown > 0) { portalCooldown = 300; return; }
		if (this.portal != portal) portalTime = 0;
		this.portal = portal; portalPos = pos; insidePortal = true;
	}
	protected void handlePortal() {
		if (portalCooldown > 0) portalCooldown--;
		if (portal == null) return;
		if (!insidePortal) { portal = null; portalTime = 0; return; }
		insidePortal = false;
		if (level instanceof ServerLevel sl && portalTime++ >= portal.getPortalTransitionTime(sl, this)) {
			TeleportTransition t = portal.getPortalDestination(sl, this, portalPos);
			portal = null; portalTime = 0; portalCooldown = 300;
			if (t != null) teleport(t);
		}
	}
	public Entity teleport(TeleportTransition t) {
		// The same object just changes level and is added there, while Minecraft creates a copy in
		// the new dimension and removes this one with CHANGED_DIMENSION.
		if (t.newLevel() != level) { setLevel(t.newLevel()); t.newLevel().addFreshEntity(this); }
		snapTo(t.position().x, t.position().y, t.position().z, t.yRot(), t.xRot());
		setDeltaMovement(t.deltaMovement());
		t.postTeleportTransition().onTransition(this);
		return this;
	}
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public boolean isOnFire() { return remainingFireTicks > 0 && !type.fireImmune(); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean v) { invulnerable = v; }
	/**
	 * Silent and no-gravity are plain fields here, while Minecraft keeps both in synced entity
	 * data so clients see them.
	 */
	public void setSilent(boolean v) { silent = v; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean v) { noGravity = v; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (sound != null && !silent) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public double getY(double part) { return getY() + getBbHeight() * part; }
	public int getBlockX() { return Mth.floor(getX()); }
	public int getBlockY() { return Mth.floor(getY()); }
	public int getBlockZ() { return Mth.floor(getZ()); }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
	public float getEyeHeight() { return dimensions.eyeHeight(); }
	public double getEyeY() { return getY() + getEyeHeight(); }
	public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
	public float getBbWidth() { return dimensions.width(); }
	public float getBbHeight() { return dimensions.height(); }
	public AABB getBoundingBox() { return bb; }
	public EntityDimensions getDimensions() { return type.getDimensions(); }
	public void refreshDimensions() { dimensions = getDimensions(); setPos(getX(), getY(), getZ()); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.makeBoundingBox(position); }
	public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
	public void snapTo(double x, double y, double z, float yRot, float xRot) { snapTo(x, y, z); setYRot(yRot); setXRot(xRot); }
	public void snapTo(double x, double y, double z) { setPos(x, y, z); xo = x; yo = y; zo = z; }
	public void snapTo(Vec3 pos) { snapTo(pos.x, pos.y, pos.z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float v) { yRot = v; }
	public float getXRot() { return xRot; }
	public float getXRot(float partial) { return Mth.lerp(partial, xRotO, xRot); }
	public float getYRot(float partial) { return Mth.rotLerp(partial, yRotO, yRot); }
	public void setXRot(float v) { xRot = v; }
	/**
	 * This gives the body yaw, while Minecraft's base Entity returns 0 and leaves a separate head
	 * yaw to LivingEntity.
	 */
	public float getYHeadRot() { return yRot; }
	public void setYHeadRot(float v) {}
	public void setYBodyRot(float v) {}
	public Direction getDirection() { return Direction.fromYRot(getYRot()); }
	/**
	 * The partial tick is ignored here, while Minecraft interpolates both rotations by it.
	 */
	public Vec3 getViewVector(float partial) { return calculateViewVector(getXRot(), getYRot()); }
	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		float p = xRot * Mth.DEG_TO_RAD, y = -yRot * Mth.DEG_TO_RAD, c = Mth.cos(p);
		return new Vec3(Mth.sin(y) * c, -Mth.sin(p), Mth.cos(y) * c);
	}
	public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
	public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
	public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
	public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
	public boolean onGround() { return onGround; }
	public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
	/**
	 * This and isInvisible are fixed to false here, while Minecraft reads the sneaking and
	 * invisible bits of the shared flags.
	 */
	public boolean isShiftKeyDown() { return false; }
	public boolean isCrouching() { return isShiftKeyDown(); }
	public boolean isInvisible() { return false; }
	public boolean isSpectator() { return false; }
	public boolean isPushable() { return false; }
	public boolean onClimbable() { return false; }
	/**
	 * Every entity may step up 0.6 blocks here, while Minecraft's base Entity steps 0 and
	 * LivingEntity takes its step height attribute (0.6 by default).
	 */
	public float maxUpStep() { return 0.6F; }
	/** Moves by d, stopping each axis at blocks (Level.noCollision), may step up by maxUpStep; the motion becomes d less its blocked parts. */
	public void move(Vec3 d) {
		// Only block collisions count here, while Minecraft's move also takes a mover type,
		// collides with entity shapes and the world border, and applies block speed factors.
		AABB b = bb;
		double dx = d.x, dy = d.y, dz = d.z;
		if (dy != 0 && !level.noCollision(this, b.move(0, dy, 0))) {
			double land = Math.floor(getY()) - getY();
			dy = dy < 0 && land > dy && level.noCollision(this, b.move(0, land, 0)) ? land : 0;
		}
		b = b.move(0, dy, 0);
		boolean hx = dx != 0 && !level.noCollision(this, b.move(dx, 0, 0)), hz = dz != 0 && !level.noCollision(this, b.move(dx, 0, dz));
		if ((hx || hz) && (onGround || dy != d.y) && level.noCollision(this, b.move(dx, maxUpStep(), dz))) { dy += maxUpStep(); hx = hz = false; }
		if (hx) dx = 0;
		if (hz && !level.noCollision(this, b.move(dx, 0, dz))) dz = 0;
		horizontalCollision = dx != d.x || dz != d.z;
		onGround = d.y < 0 && dy != d.y;
		setDeltaMovement(dx == d.x ? d.x : 0, dy == d.y ? d.y : 0, dz == d.z ? d.z : 0);
		if (onGround) checkFall(); else if (dy < 0) fallDistance -= dy;
		setPos(getX() + dx, getY() + dy, getZ() + dz);
	}
	protected void checkFall() {
		if (fallDistance > 0 && level instanceof ServerLevel) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
		fallDistance = 0;
	}
	public void resetFallDistance() { fallDistance = 0; }
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
	public void discard() { remove(RemovalReason.DISCARDED); }
	public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }
	public void remove(RemovalReason reason) { if (removalReason == null) { removalReason = reason; onRemoval(reason); } }
	public void onRemoval(RemovalReason reason) {}
	public boolean isRemoved() { return removalReason != null; }
	public boolean isAlive() { return !isRemoved(); }
	public boolean shouldBeSaved() { return removalReason == null || removalReason.shouldSave(); }
	public void startSeenByPlayer(ServerPlayer player) {}
	public void stopSeenByPlayer(ServerPlayer player) {}
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		if (stack.isEmpty()) return null;
		ItemEntity e = new ItemEntity(level, getX(), getY(), getZ(), stack);
		e.setDefaultPickUpDelay();
		level.addFreshEntity(e);
		return e;
	}
	public ItemStack getPickResult() { return null; }
	public void setCustomName(Component name) { customName = name; }
	protected Component getTypeName() { return type.getDescription(); }
	public Component getName() { return customName != null ? customName : getTypeName(); }
	public Component getDisplayName() { return getName(); }
	public void saveWithoutId(ValueOutput out) {
		out.store("Pos", Vec3.CODEC, position);
		out.store("Motion", Vec3.CODEC, deltaMovement);
		out.putFloat("Yaw", yRot);
		out.putFloat("Pitch", xRot);
		// Both the UUID and the custom name are plain strings here, and NoGravity is not saved,
		// while Minecraft stores the UUID as an int array and the name as a serialized component
		// with its styling.
		out.putString("UUID", uuid.toString());
		if (customName != null) out.putString("CustomName", customName.getString());
		out.putBoolean("Invulnerable", invulnerable);
		out.putBoolean("Silent", silent);
		out.putInt("Fire", remainingFireTicks);
		writeAttachments(out);
		addAdditionalSaveData(out);
	}
	public void load(ValueInput in) {
		in.read("Pos", Vec3.CODEC).ifPresent(this::snapTo);
		in.read("Motion", Vec3.CODEC).ifPresent(this::setDeltaMovement);
		yRot = in.getFloatOr("Yaw", 0);
		xRot = in.getFloatOr("Pitch", 0);
		in.getString("UUID").ifPresent(s -> uuid = UUID.fromString(s));
		in.getString("CustomName").ifPresent(s -> customName = Component.literal(s));
		invulnerable = in.getBooleanOr("Invulnerable", false);
		silent = in.getBooleanOr("Silent", false);
		remainingFireTicks = in.getIntOr("Fire", 0);
		readAttachments(in);
		readAdditionalSaveData(in);
	}
	protected void addAdditionalSaveData(ValueOutput out) {}
	protected void readAdditionalSaveData(ValueInput in) {}
	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;
		public boolean shouldSave() { return this == UNLOADED_TO_CHUNK; }
	}
}
