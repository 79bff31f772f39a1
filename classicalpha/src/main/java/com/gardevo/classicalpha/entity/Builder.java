package com.gardevo.classicalpha.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.util.GeckoLibUtil;
import com.gardevo.classicalpha.init.ModSounds;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A pickaxe-carrying worker who gathers nearby blocks and stacks them into a
 * square tower. Workers join a nearby site that is still being worked, and
 * workers standing close together speed each other up.
 */
public class Builder extends PathfinderMob implements GeoEntity {

    /** How many layers a site may rise before the worker moves on. */
    public static final int HEIGHT = 100;
    /** Most blocks carried before switching to building. */
    private static final int CAPACITY = 64;
    /** Search radii for the next block to take, near first, then far. */
    private static final int NEAR = 12;
    private static final int FAR = 32;
    /** Reach for breaking a block, measured from the eyes. */
    private static final double REACH = 4.5;

    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    private enum Mode { GATHER, BUILD, TRAVEL, IDLE }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private Mode mode = Mode.GATHER;
    private BlockPos site;          // corner at ground level, shared by the crew
    private int size = 5;           // the edge this site settled on
    private int layer;              // current layer, 0 = ground level
    private final ArrayDeque<BlockState> carried = new ArrayDeque<>();
    private BlockPos travelTarget;
    private Mode idleRetry = Mode.GATHER;

    // Gathering state.
    private BlockPos mining;
    private int miningTicks;
    private int miningNeeded;       // progress needed to break, set per block
    private float miningProgress;
    private float placeBudget;      // placements earned but not yet made

    // Crew speed-up.
    private float boost = 1.0F;
    /** Work rate multiplier per nearby helper. */
    public static final float BOOST_PER_HELPER = 2.5F;
    public static final int MAX_HELPERS = 4;
    private static final double CREW_RANGE = 8.0;
    private List<Builder> neighbours = List.of();
    private final Set<BlockPos> unreachable = new HashSet<>();
    private int searchCooldown;
    private int idleTicks;
    private int stuckChecks;
    private int travelFailures;
    private int pathFailures;
    private Vec3 lastCheckPos = Vec3.ZERO;
    private double climbToY = Double.NEGATIVE_INFINITY;

    public Builder(EntityType<? extends Builder> type, Level level) {
        super(type, level);
        // Together with removeWhenFarAway returning false, this keeps a worker loaded into a save
        // rather than despawned.
        this.setPersistenceRequired(); // crew don't despawn out from under a build
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        // The only goal is staying afloat. All other behaviour runs from customServerAiStep.
        this.goalSelector.addGoal(0, new FloatGoal(this));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason reason, SpawnGroupData data) {
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
        // A chance of 1.0 means the pickaxe always drops on death.
        this.setDropChance(EquipmentSlot.MAINHAND, 1.0F);
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    // ------------------------------------------------------------------ brain

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // Every mode below relies on site being set, so it is set before the mode runs.
        if (this.site == null) this.newSite(this.blockPosition());

        // Reset every tick so climbing only happens in ticks where the current mode sets a goal
        // height; onClimbable reads this value, and a stale value would let the worker climb any
        // wall it touches.
        this.climbToY = Double.NEGATIVE_INFINITY;

        // Crew: workers close by speed us up, up to four helpers; the sites of
        // workers further around are kept off-limits for gathering.
        if (this.tickCount % 20 == 0) {
            // Refreshed every 20 ticks. Only workers with a site are kept, since takeable checks
            // their structures.
            this.neighbours = level.getEntitiesOfClass(Builder.class,
                    this.getBoundingBox().inflate(48.0),
                    b -> b != this && b.isAlive() && b.site != null);
            final int helpers = Math.min(MAX_HELPERS, level.getEntitiesOfClass(Builder.class,
                    this.getBoundingBox().inflate(CREW_RANGE),
                    b -> b != this && b.isAlive()).size());
            // No helpers gives 1.0, one gives 2.5, and four gives 10.0. There is a jump from alone
            // to one helper, and the cap at MAX_HELPERS bounds both mining and placing speed.
            this.boost = helpers == 0 ? 1.0F : BOOST_PER_HELPER * helpers;
            if (helpers > 0 && (this.mode == Mode.GATHER || this.mode == Mode.BUILD)) {
                level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        this.getX(), this.getY() + 2.1, this.getZ(),
                        helpers, 0.3, 0.2, 0.3, 0.0);
            }
        }

        switch (this.mode) {
            case GATHER -> this.gather(level);
            case BUILD -> this.build(level);
            case TRAVEL -> this.travel(level);
            case IDLE -> this.idle();
        }
    }

    /**
     * Join an existing crew site if one is nearby; found our own otherwise.
     * Own sites are randomly 5x5 or 8x8 and sit on the lowest ground found
     * under the footprint.
     */
    private void newSite(BlockPos feet) {
        if (this.level() instanceof ServerLevel server) {
            var joinable = server.getEntitiesOfClass(Builder.class,
                    this.getBoundingBox().inflate(16.0),
                    b -> b != this && b.isAlive() && b.site != null
                            && (b.mode == Mode.GATHER || b.mode == Mode.BUILD)).stream().findFirst();
            // A joiner copies the leader's corner and edge, but restarts at layer 0. nextCell then
            // skips the layers that are already full.
            if (joinable.isPresent()) {
                final Builder leader = joinable.get();
                this.site = leader.site;
                this.size = leader.size;
                this.layer = 0;
                this.unreachable.clear();
                this.mode = this.carried.isEmpty() ? Mode.GATHER : Mode.BUILD;
                return;
            }
        }

        this.size = this.getRandom().nextBoolean() ? 5 : 8;
        // Halving centres the square on the feet: a 5 edge puts the corner 2 blocks back, an 8
        // edge puts it 4 blocks back.
        final int x0 = feet.getX() - this.size / 2;
        final int z0 = feet.getZ() - this.size / 2;
        int base = feet.getY();
        for (int dx = 0; dx < this.size; dx++) {
            for (int dz = 0; dz < this.size; dz++) {
                BlockPos p = new BlockPos(x0 + dx, feet.getY(), z0 + dz);
                int down = 0;
                // Each column probes at most 6 replaceable blocks downward. The base is the lowest
                // of all columns, so some columns may start over a drop of up to 6.
                while (down < 6 && this.level().getBlockState(p.below()).canBeReplaced()) {
                    p = p.below();
                    down++;
                }
                base = Math.min(base, p.getY()); // site sits on the lowest ground found
            }
        }
        this.site = new BlockPos(x0, base, z0);
        this.layer = 0;
        this.unreachable.clear();
        this.mode = this.carried.isEmpty() ? Mode.GATHER : Mode.BUILD;
    }

    /**
     * Covers the footprint plus a one-block ring around it, from 4 below the base up to HEIGHT
     * layers above. Blocks in this volume are never taken for gathering.
     */
    private boolean inStructure(BlockPos p) {
        return p.getX() >= this.site.getX() - 1 && p.getX() <= this.site.getX() + this.size
                && p.getZ() >= this.site.getZ() - 1 && p.getZ() <= this.site.getZ() + this.size
                && p.getY() >= this.site.getY() - 4
                && p.getY() < this.site.getY() + HEIGHT;
    }

    /** True while we stand over the footprint, optionally grown by a margin. */
    private boolean overFootprint(double margin) {
        return this.getX() > this.site.getX() - margin && this.getX() < this.site.getX() + this.size + margin
                && this.getZ() > this.site.getZ() - margin && this.getZ() < this.site.getZ() + this.size + margin;
    }

    /** Standing on top of our own tower. */
    private boolean onTower() {
        return this.overFootprint(0.3) && this.getY() > this.site.getY() + 1.5;
    }

    // ---------------------------------------------------------------- gather

    /**
     * A solid, breakable full block outside every known site, with open space
     * above it and no fluid beside it.
     */
    private boolean takeable(ServerLevel level, BlockPos p) {
        final BlockState s = level.getBlockState(p);
        return !s.isAir()
                && s.getFluidState().isEmpty()
                && s.getDestroySpeed(level, p) >= 0.0F          // no bedrock/barriers
                && s.isCollisionShapeFullBlock(level, p)        // full blocks only
                && !this.inStructure(p)
                && this.neighbours.stream().noneMatch(b -> b.inStructure(p))
                && !this.unreachable.contains(p)
                && level.getBlockState(p.above()).getCollisionShape(level, p.above()).isEmpty()
                && !nextToFluid(level, p);
    }

    private static boolean nextToFluid(ServerLevel level, BlockPos p) {
        for (final Direction d : Direction.values()) {
            // Down is excluded, so fluid below the block does not block taking it. Fluid on any
            // side or above does.
            if (d != Direction.DOWN && !level.getFluidState(p.relative(d)).isEmpty()) return true;
        }
        return false;
    }

    /** Nearest takeable block in a square around the site centre. */
    private BlockPos findBlock(ServerLevel level, int radius) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        final int cx = this.site.getX() + this.size / 2;
        final int cz = this.site.getZ() + this.size / 2;
        // The box spans the site Y from -3 to +8, 12 levels. Radius 12 scans 25 x 25 x 12 = 7500
        // positions and radius 32 scans 65 x 65 x 12 = 50700, which is why searches are throttled.
        for (final BlockPos p : BlockPos.betweenClosed(
                cx - radius, this.site.getY() - 3, cz - radius,
                cx + radius, this.site.getY() + 8, cz + radius)) {
            if (!this.takeable(level, p)) continue;
            final double d = p.distToCenterSqr(this.position());
            if (d < bestDist) {
                bestDist = d;
                best = p.immutable();
            }
        }
        return best;
    }

    /** Walk outward off the tower, to a point beyond the footprint edge. */
    private void stepOffTower() {
        final double cx = this.site.getX() + this.size / 2.0;
        final double cz = this.site.getZ() + this.size / 2.0;
        Vec3 out = new Vec3(this.getX() - cx, 0, this.getZ() - cz);
        // At the exact centre the offset cannot be normalised, so +X is used.
        if (out.lengthSqr() < 0.01) out = new Vec3(1, 0, 0);
        // The target is size / 2 + 2 from the centre: 4.5 for a 5 edge and 6 for an 8 edge. Both
        // lie past the footprint corners, about 3.5 and 5.7 out.
        out = out.normalize().scale(this.size / 2.0 + 2.0);
        this.getNavigation().stop();
        this.getMoveControl().setWantedPosition(cx + out.x, this.getY(), cz + out.z, 1.0);
    }

    /** Break one block at a time; switch to building when full. */
    private void gather(ServerLevel level) {
        if (this.carried.size() >= CAPACITY) {
            this.mode = Mode.BUILD;
            return;
        }
        if (this.onTower()) {
            this.stepOffTower();
            return;
        }

        // The target may have been taken by another worker or covered by a site in the meantime.
        if (this.mining != null && !this.takeable(level, this.mining)) this.stopMining(level);

        if (this.mining == null) {
            // After a near search the next one waits 10 ticks. If the far search was needed it
            // waits 40 ticks.
            if (--this.searchCooldown > 0) return;
            this.searchCooldown = 10;
            this.mining = this.findBlock(level, NEAR);
            if (this.mining == null) {
                this.mining = this.findBlock(level, FAR);
                this.searchCooldown = 40;
            }
            if (this.mining == null) {
                if (!this.carried.isEmpty()) this.mode = Mode.BUILD;
                else this.goIdle(Mode.GATHER);
                return;
            }
            this.pathFailures = 0;
        }

        if (this.mining.distToCenterSqr(this.getEyePosition()) > REACH * REACH) {
            this.climbToY = this.mining.getY(); // allow climbing up to the block
            if (this.stuck()) {
                this.unreachable.add(this.mining);
                this.stopMining(level);
                this.getNavigation().stop();
                this.scramble(level);
                return;
            }
            if (this.getNavigation().isDone()) {
                this.getNavigation().moveTo(
                        this.mining.getX() + 0.5, this.mining.getY() + 1, this.mining.getZ() + 0.5, 1.0);
                // A block that keeps refusing to path is a block we can't have.
                if (++this.pathFailures > 6) {
                    this.unreachable.add(this.mining);
                    this.stopMining(level);
                    // Too many given-up blocks means the area is poor. A rest clears the set and
                    // starts over.
                    if (this.unreachable.size() > 40) this.goIdle(Mode.GATHER);
                }
            }
            return;
        }

        // In reach: face it and work.
        this.getNavigation().stop();
        this.getLookControl().setLookAt(Vec3.atCenterOf(this.mining));
        if (this.miningTicks == 0) { // break time scales with hardness
            final float hardness = level.getBlockState(this.mining).getDestroySpeed(level, this.mining);
            // Hardness 0 gives 8 ticks of progress, hardness 1.5 gives round(8 + 12) = 20, and
            // hardness 9 or more hits the cap of 80. Progress grows by boost per tick, so helpers
            // cut the real time.
            this.miningNeeded = Mth.clamp(Math.round(8 + hardness * 8), 8, 80);
        }
        this.miningTicks++;
        this.miningProgress += this.boost;
        if (this.miningTicks % 5 == 1) this.swing(InteractionHand.MAIN_HAND);
        // The crack stage is progress * 10 / needed, held at 9 or below. Stopping sends -1, which
        // clears the overlay.
        level.destroyBlockProgress(this.getId(), this.mining,
                Math.min(9, (int) (this.miningProgress * 10f / this.miningNeeded)));

        if (this.miningProgress >= this.miningNeeded) {
            final BlockState state = level.getBlockState(this.mining);
            // Nothing drops into the world; the block goes into carried instead.
            level.destroyBlock(this.mining, false, this);
            // Only the default state is kept, so orientation and other properties of the mined
            // block are lost. The deque is first in, first out: the earliest mined block is placed
            // first.
            this.carried.add(state.getBlock().defaultBlockState());
            this.stopMining(level);
        }
    }

    private void stopMining(ServerLevel level) {
        if (this.mining != null) level.destroyBlockProgress(this.getId(), this.mining, -1);
        this.mining = null;
        this.miningTicks = 0;
        this.miningProgress = 0.0F;
    }

    // ----------------------------------------------------------------- build

    /** First replaceable cell, lowest layer first; moves the layer past full ones. */
    private BlockPos nextCell(ServerLevel level) {
        // A layer above the world's build limit can't be placed, so the tower counts as complete.
        while (this.layer < HEIGHT && this.site.getY() + this.layer <= level.getMaxY()) {
            final int y = this.site.getY() + this.layer;
            for (int dx = 0; dx < this.size; dx++) {
                for (int dz = 0; dz < this.size; dz++) {
                    final BlockPos p = new BlockPos(this.site.getX() + dx, y, this.site.getZ() + dz);
                    if (level.getBlockState(p).canBeReplaced()) return p;
                }
            }
            // The layer only ever rises here. A cell that opens up again in a layer already passed
            // is not revisited unless layer is reset to 0, as it is when a site is joined or
            // founded.
            this.layer++;
        }
        return null;
    }

    /**
     * Get onto the current layer of the tower and place carried blocks on it;
     * move on once the tower is complete.
     */
    private void build(ServerLevel level) {
        final BlockPos cell = this.nextCell(level);
        // A finished tower sends the worker travelling even while it still carries blocks.
        if (cell == null) {
            this.startTravel();
            return;
        }
        if (this.carried.isEmpty()) {
            this.mode = Mode.GATHER;
            return;
        }

        final int top = this.site.getY() + this.layer;
        final double cx = this.site.getX() + this.size / 2.0;
        final double cz = this.site.getZ() + this.size / 2.0;

        // Standing on the tower at the working height? Then we build.
        final boolean onTop = this.overFootprint(0.0) && this.getY() > top - 0.6;
        if (!onTop) {
            this.climbToY = top;
            // The 1.6 margin covers the ring next to the footprint, where climbing and hopping can
            // work.
            if (this.overFootprint(1.6)) {
                // Close to the footprint: head for its centre and climb or hop on.
                this.getNavigation().stop();
                this.getMoveControl().setWantedPosition(cx, top, cz, 1.0);
                // Within 1.2 of the working height the worker is moved straight onto a cell. Lower
                // down it gets a small upward push, but only when the space above is free.
                if (this.getY() >= top - 1.2) this.hopOnto(level, top);
                else if (level.noCollision(this, this.getBoundingBox().move(0, 0.25, 0))) {
                    final var v = this.getDeltaMovement();
                    this.setDeltaMovement(v.x, 0.25, v.z);
                    this.resetFallDistance();
                }
            } else if (this.getNavigation().isDone()) {
                // Walk to the nearest ground spot in the ring around the footprint.
                final BlockPos foot = this.nearestRingSpot(level);
                this.getNavigation().moveTo(foot.getX() + 0.5, foot.getY(), foot.getZ() + 0.5, 1.0);
            }
            // If the worker is stuck and no rescue spot exists, it rests and then retries
            // building.
            if (this.stuck() && !this.scramble(level)) this.goIdle(Mode.BUILD);
            return;
        }

        this.getNavigation().stop();
        // Helpers speed up placing; at most three placements are banked.
        this.placeBudget = Math.min(this.placeBudget + this.boost / 4f, 3f);
        while (this.placeBudget >= 1f && !this.carried.isEmpty()) {
            if (!this.placeOne(level, top)) return;
            this.placeBudget -= 1f;
        }
    }

    /** Squared distance from which a cell can still be placed. */
    private static final double REACH_SPAN = 6.5 * 6.5;

    /**
     * Place a carried block in the open cell of this layer nearest the worker,
     * skipping cells his own body occupies. Returns false if nothing was placed.
     */
    private boolean placeOne(ServerLevel level, int top) {
        BlockPos target = null;
        double best = Double.MAX_VALUE;
        final AABB box = this.getBoundingBox();
        for (int dx = 0; dx < this.size; dx++) {
            for (int dz = 0; dz < this.size; dz++) {
                final BlockPos p = new BlockPos(this.site.getX() + dx, top, this.site.getZ() + dz);
                if (!level.getBlockState(p).canBeReplaced()) continue;
                // Placing a block into our own bounding box would trap the worker inside it.
                if (new AABB(p).intersects(box)) continue; // never inside ourselves
                final double d = p.distToCenterSqr(this.position());
                if (d < best) { best = d; target = p; }
            }
        }
        if (target == null) {
            // Only cells under our own body are left: jump to free them.
            if (this.onGround()) this.getJumpControl().jump();
            return false;
        }
        if (best > REACH_SPAN) {
            // Too far to place: walk towards it at the working height.
            this.getMoveControl().setWantedPosition(target.getX() + 0.5, top, target.getZ() + 0.5, 1.0);
            return false;
        }

        BlockState state = this.carried.poll();
        // Placed leaves must not decay.
        if (state.getBlock() instanceof LeavesBlock && state.hasProperty(LeavesBlock.PERSISTENT)) {
            state = state.setValue(LeavesBlock.PERSISTENT, true);
        }
        this.getLookControl().setLookAt(Vec3.atCenterOf(target));
        this.swing(InteractionHand.MAIN_HAND);
        // UPDATE_ALL updates neighbours and sends the change to clients.
        level.setBlock(target, state, Block.UPDATE_ALL);
        final SoundType st = state.getSoundType();
        level.playSound(null, target, st.getPlaceSound(), SoundSource.BLOCKS,
                (st.getVolume() + 1f) / 2f, st.getPitch() * 0.8f);
        return true;
    }

    /** Ground surface in the ring around the footprint nearest to the worker. */
    private BlockPos nearestRingSpot(ServerLevel level) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = -1; dx <= this.size; dx++) {
            for (int dz = -1; dz <= this.size; dz++) {
                if (dx >= 0 && dx < this.size && dz >= 0 && dz < this.size) continue; // interior
                final int x = this.site.getX() + dx, z = this.site.getZ() + dz;
                // The heightmap gives the first free Y above the surface, ignoring leaves, so the
                // worker walks onto ground instead of into it.
                final BlockPos spot = new BlockPos(x, level.getHeight(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
                final double d = spot.distToCenterSqr(this.position());
                if (d < bestDist) { bestDist = d; best = spot; }
            }
        }
        return best;
    }

    /** Step onto our own column, onto a free floor cell nearest us. */
    private void hopOnto(ServerLevel level, int top) {
        Vec3 best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = 0; dx < this.size; dx++) {
            for (int dz = 0; dz < this.size; dz++) {
                final Vec3 spot = new Vec3(this.site.getX() + dx + 0.5, top, this.site.getZ() + dz + 0.5);
                final double d = spot.distanceToSqr(this.position());
                // the block under the cell must BE the column, or we stand on air
                final BlockPos under = BlockPos.containing(spot).below();
                // A cell counts only if the block under it is solid and the worker's full body
                // fits at that spot.
                if (d < bestDist && !level.getBlockState(under).canBeReplaced()
                        && level.noCollision(this, this.getType().getDimensions().makeBoundingBox(spot))) {
                    bestDist = d;
                    best = spot;
                }
            }
        }
        if (best != null) {
            this.getNavigation().stop();
            this.setPos(best);
            this.setDeltaMovement(Vec3.ZERO);
            this.resetFallDistance();
        }
    }

    // ---------------------------------------------------------------- travel

    /** Walk off in a random direction, fifty to two hundred blocks out. */
    private void startTravel() {
        this.stopMining((ServerLevel) this.level());
        final double angle = this.getRandom().nextDouble() * Math.PI * 2;
        // nextInt(151) gives 0 to 150, so the distance ranges from 50 to 200 blocks.
        final int dist = 50 + this.getRandom().nextInt(151);
        this.travelTarget = BlockPos.containing(
                this.getX() + Math.cos(angle) * dist, this.getY(), this.getZ() + Math.sin(angle) * dist);
        this.travelFailures = 0;
        this.stuckChecks = 0;
        this.mode = Mode.TRAVEL;
    }

    private void travel(ServerLevel level) {
        if (this.onTower()) { // get off the tower first
            this.stepOffTower();
            return;
        }
        final double dx = this.travelTarget.getX() + 0.5 - this.getX();
        final double dz = this.travelTarget.getZ() + 0.5 - this.getZ();
        final double dist = Math.sqrt(dx * dx + dz * dz);

        // Arrival needs to be within 4 blocks horizontally, on the ground and out of fluid, so a
        // site is never founded while floating.
        if (dist < 4 && this.onGround() && level.getFluidState(this.blockPosition()).isEmpty()) {
            this.newSite(this.blockPosition()); // arrived; join or found a site
            return;
        }

        if (this.stuck()) {
            this.getNavigation().stop();
            if (this.scramble(level)) return;
            // Try a different heading; rest after five failures.
            if (++this.travelFailures >= 5) {
                this.goIdle(Mode.TRAVEL);
                return;
            }
            // Each failure turns the heading by 0.6 to 1.6 radians to either side, keeping the
            // remaining distance.
            final double angle = Math.atan2(dz, dx)
                    + (this.getRandom().nextBoolean() ? 1 : -1) * (0.6 + this.getRandom().nextDouble());
            this.travelTarget = BlockPos.containing(
                    this.getX() + Math.cos(angle) * dist, this.getY(), this.getZ() + Math.sin(angle) * dist);
        }

        // Walk towards the target in legs of at most 20 blocks.
        if (this.getNavigation().isDone()) {
            // Each leg targets the surface height at its end point, so a hill along the way does
            // not leave the target inside the ground.
            final double step = Math.min(dist, 20.0);
            final int x = Mth.floor(this.getX() + dx / dist * step);
            final int z = Mth.floor(this.getZ() + dz / dist * step);
            final int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            this.getNavigation().moveTo(x + 0.5, y, z + 0.5, 1.0);
        }

        // Lets onClimbable climb toward the current leg's end height.
        if (this.getNavigation().getTargetPos() != null) this.climbToY = this.getNavigation().getTargetPos().getY();
    }

    // --------------------------------------------------------------- rescue

    /**
     * Teleport to the nearest open spot under the sky a few blocks higher up,
     * outside our own footprint.
     */
    private boolean scramble(ServerLevel level) {
        final BlockPos here = this.blockPosition();
        Vec3 best = null;
        double bestDist = Double.MAX_VALUE;
        for (final BlockPos p : BlockPos.betweenClosed(
                here.offset(-4, 1, -4), here.offset(4, 6, 4))) {
            if (this.site != null
                    && p.getX() >= this.site.getX() && p.getX() < this.site.getX() + this.size
                    && p.getZ() >= this.site.getZ() && p.getZ() < this.site.getZ() + this.size) continue;
            final Vec3 spot = Vec3.atBottomCenterOf(p);
            final double d = spot.distanceToSqr(this.position());
            // A spot needs a solid floor, room for the body and open sky, so the worker is never
            // placed inside a roof.
            if (d < bestDist
                    && !level.getBlockState(p.below()).getCollisionShape(level, p.below()).isEmpty()
                    && level.noCollision(this, this.getType().getDimensions().makeBoundingBox(spot))
                    && level.canSeeSky(p)) {
                bestDist = d;
                best = spot;
            }
        }
        if (best == null) return false;
        this.getNavigation().stop();
        this.setPos(best);
        this.setDeltaMovement(Vec3.ZERO);
        this.resetFallDistance();
        return true;
    }

    /** Moved less than a block in three checks in a row, 100 ticks apart. */
    private boolean stuck() {
        if (this.tickCount % 100 != 0) return false;
        final boolean still = this.position().distanceTo(this.lastCheckPos) < 1.0;
        this.lastCheckPos = this.position();
        this.stuckChecks = still ? this.stuckChecks + 1 : 0;
        if (this.stuckChecks >= 3) {
            this.stuckChecks = 0;
            return true;
        }
        return false;
    }

    /**
     * Out of work or out of road: rest 400 ticks, forget unreachable blocks,
     * then retry the given mode.
     */
    private void goIdle(Mode retry) {
        this.stopMining((ServerLevel) this.level());
        this.getNavigation().stop();
        this.idleRetry = retry;
        this.idleTicks = 0;
        this.mode = Mode.IDLE;
    }

    private void idle() {
        // At 20 ticks per second, 400 ticks is 20 seconds.
        if (++this.idleTicks < 400) return;
        this.unreachable.clear();
        this.travelFailures = 0;
        this.mode = this.idleRetry;
        // A travel retry without a target gets a fresh heading.
        if (this.mode == Mode.TRAVEL && this.travelTarget == null) this.startTravel();
    }

    // ----------------------------------------------------------- body physics

    /**
     * Climb the wall we push against, but only while the goal lies higher and
     * the space above is free.
     */
    @Override
    public boolean onClimbable() {
        // The 0.5 margin stops climbing once the goal height is nearly reached. The 0.3 probe
        // stops it under an overhang.
        return super.onClimbable() || (this.horizontalCollision
                && this.climbToY > this.getY() + 0.5
                && this.level().noCollision(this, this.getBoundingBox().move(0, 0.3, 0)));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        final WallClimberNavigation nav = new WallClimberNavigation(this, level);
        // Without floating, the navigator would not plan paths across water.
        nav.setCanFloat(true);
        return nav;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Teleports, hops and wall climbing would otherwise cause regular fall damage.
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // Carried blocks are merged into stacks before dropping.
        final List<ItemStack> stacks = new ArrayList<>();
        for (final BlockState state : this.carried) {
            final ItemStack one = new ItemStack(state.getBlock());
            // A block without an item form gives an empty stack, and that stack is dropped nothing
            // for.
            if (one.isEmpty()) continue;
            final ItemStack merge = stacks.stream()
                    .filter(s -> ItemStack.isSameItemSameComponents(s, one)
                            && s.getCount() < s.getMaxStackSize())
                    .findFirst().orElse(null);
            if (merge != null) merge.grow(1);
            else stacks.add(one);
        }
        stacks.forEach(s -> this.spawnAtLocation(level, s));
        // Cleared so the same blocks cannot drop twice.
        this.carried.clear();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.HUMAN_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.HUMAN_HURT;
    }

    // ------------------------------------------------------------------ nbt

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // Modes are saved by ordinal, so reordering or inserting entries in Mode changes what
        // existing saves load as.
        out.putInt("Mode", this.mode.ordinal());
        out.putInt("IdleRetry", this.idleRetry.ordinal());
        if (this.site != null) out.store("Site", BlockPos.CODEC, this.site);
        out.putInt("Size", this.size);
        out.putInt("Layer", this.layer);
        if (this.travelTarget != null) out.store("TravelTarget", BlockPos.CODEC, this.travelTarget);
        out.store("Carried", BlockState.CODEC.listOf(), List.copyOf(this.carried));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // The clamp keeps a bad or out-of-range ordinal from throwing when indexing the values
        // array.
        this.mode = Mode.values()[Mth.clamp(in.getIntOr("Mode", 0), 0, Mode.values().length - 1)];
        this.idleRetry = Mode.values()[Mth.clamp(in.getIntOr("IdleRetry", 0), 0, Mode.values().length - 1)];
        this.site = in.read("Site", BlockPos.CODEC).orElse(null);
        this.size = in.getIntOr("Size", 5);
        this.layer = in.getIntOr("Layer", 0);
        this.travelTarget = in.read("TravelTarget", BlockPos.CODEC).orElse(null);
        this.carried.clear();
        in.read("Carried", BlockState.CODEC.listOf()).ifPresent(this.carried::addAll);
        // A traveller without a target has nowhere to go, so it falls back to gathering.
        if (this.mode == Mode.TRAVEL && this.travelTarget == null) this.mode = Mode.GATHER;
    }

    // ------------------------------------------------------------------ anim

    private PlayState movement(AnimationTest<Builder> test) {
        return test.setAndContinue(test.isMoving() ? WALK : IDLE);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("movement", 4, this::movement));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
