/*
 * Implements a trading villager with six professions, per-career trade tiers and a door-based
 * breeding rule. The profession is synced entity data, while the career index and the count of
 * unlocked tiers are plain fields saved with it; career() picks a career lazily from
 * OldTrades.BY_PROFESSION, and updateTrades, unlockNextTier and rewardTradeXp add tiers of offers
 * as trades are made. Every few hundred ticks customServerAiStep calls tryOldBreeding, which
 * compares the nearby villager count with countValidDoors and may spawn a baby between two idle
 * adults.
 */
package com.gardevo.classicalpha.entity;

import com.gardevo.classicalpha.init.ModEntities;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ClassicVillager extends AbstractVillager {

    /**
     * Profession ids index PROFESSIONS below, so the two must stay in the same order.
     */
    public static final int FARMER = 0;
    public static final int LIBRARIAN = 1;
    public static final int PRIEST = 2;
    public static final int SMITH = 3;
    public static final int BUTCHER = 4;
    public static final int NITWIT = 5;
    public static final String[] PROFESSIONS = {"farmer", "librarian", "priest", "smith", "butcher", "nitwit"};

    /**
     * Synced profession id; readers go through getProfession, which clamps it into 0..5.
     */
    private static final EntityDataAccessor<Integer> PROFESSION = SynchedEntityData.defineId(ClassicVillager.class, EntityDataSerializers.INT);

    // which career within the profession, -1 until one is picked; persisted
    private int career = -1;
    // number of the career's tiers unlocked so far
    private int careerLevel;
    // ticks until the next breeding check in the server AI step
    private int villageCheckIn = 200;

    public ClassicVillager(EntityType<? extends ClassicVillager> type, Level level) {
        super(type, level);
        // Enabling door opening on the navigation lets paths run through doors, which OpenDoorGoal
        // then opens and closes.
        if (getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence; the four goals at priority 1 share a level, so trading,
        // fleeing zombies within 8 blocks and panic run ahead of door use and strolling.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
        goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 8.0F, 0.6, 0.6));
        goalSelector.addGoal(1, new PanicGoal(this, 0.6));
        goalSelector.addGoal(1, new LookAtTradingPlayerGoal(this));
        goalSelector.addGoal(2, new OpenDoorGoal(this, true));
        goalSelector.addGoal(3, new MoveTowardsRestrictionGoal(this, 0.6));
        goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.6));
        goalSelector.addGoal(5, new InteractGoal(this, Player.class, 3.0F, 1.0F));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(PROFESSION, FARMER);
    }

    public int getProfession() {
        // Clamping keeps a bad synced value from indexing past PROFESSIONS or BY_PROFESSION, e.g.
        // 9 reads as 5.
        return Mth.clamp(entityData.get(PROFESSION), 0, PROFESSIONS.length - 1);
    }

    public void setProfession(int profession) {
        entityData.set(PROFESSION, Mth.clamp(profession, 0, PROFESSIONS.length - 1));
        // Clearing the career makes career() pick again from the new profession's list.
        career = -1;
    }

    private OldTrades.Career career() {
        List<OldTrades.Career> careers = OldTrades.BY_PROFESSION.get(getProfession());
        // Covers both -1 and a saved index that does not fit the list, such as 3 when the
        // profession has two careers.
        if (career < 0 || career >= careers.size()) {
            career = getRandom().nextInt(careers.size());
        }
        return careers.get(career);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        if (reason != EntitySpawnReason.STRUCTURE) {
            // structure spawns keep their profession; other spawns get a random one
            setProfession(getRandom().nextInt(PROFESSIONS.length));
        }
        // One villager in twenty gets a fixed custom name.
        if (getRandom().nextInt(20) == 0) {
            setCustomName(Component.literal("TESTIFICATE"));
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Dead, busy, baby or nitwit villagers get the parent's interaction instead of this
        // trading path.
        if (!isAlive() || isTrading() || isBaby() || getProfession() == NITWIT) {
            return super.mobInteract(player, hand);
        }
        if (!level().isClientSide()) {
            // With no offers the click is used up on the server without opening a screen.
            if (getOffers().isEmpty()) {
                return InteractionResult.CONSUME;
            }
            setTradingPlayer(player);
            // The 1 is the villager level passed to the trading screen.
            openTradingScreen(player, getDisplayName(), 1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void updateTrades(ServerLevel level) {
        // a fresh career: open with its first tier
        careerLevel = 0;
        // Only tier 0 is added here; later tiers come from rewardTradeXp.
        unlockNextTier();
    }

    /**
     * Adds every offer from the next tier the career hasn't opened yet.
     *
     * @return false once the career has run out of tiers
     */
    private boolean unlockNextTier() {
        List<List<Function<RandomSource, MerchantOffer>>> tiers = career().tiers();
        // Stops once careerLevel reaches the tier count, e.g. 3 for a career with three tiers.
        if (careerLevel >= tiers.size()) {
            return false;
        }
        for (Function<RandomSource, MerchantOffer> trade : tiers.get(careerLevel)) {
            MerchantOffer offer = trade.apply(getRandom());
            // A trade factory may return null; that slot is skipped but the tier still counts as
            // opened.
            if (offer != null) {
                offers.add(offer);
            }
        }
        careerLevel++;
        return true;
    }

    @Override
    protected void rewardTradeXp(MerchantOffer offer) {
        // Base reward of 3 to 6 points.
        int xp = 3 + getRandom().nextInt(4);
        // the first use of the newest offer, or of any offer with a one-in-five chance, opens the next tier
        boolean newest = !offers.isEmpty() && offers.get(offers.size() - 1) == offer;
        // The short-circuit means unlockNextTier runs, and consumes a tier, only when the first
        // two tests pass; a use count of exactly 1 limits this to the offer's first trade.
        if (offer.getUses() == 1 && (newest || getRandom().nextInt(5) == 0) && unlockNextTier()) {
            // unlocking a tier refreshes the uses of every offer
            offers.forEach(MerchantOffer::resetUses);
            level().broadcastEntityEvent(this, (byte) 14);
            // With an unlock the reward becomes 8 to 11 points.
            xp += 5;
        }
        // Offers that don't reward experience give no orb, even after an unlock.
        if (offer.shouldRewardExp() && level() instanceof ServerLevel server) {
            ExperienceOrb.award(server, position().add(0.0, 0.5, 0.0), xp);
        }
    }

    @Override
    public boolean showProgressBar() {
        // Hides the trading screen's level bar.
        return false;
    }

    @Override
    protected Component getTypeName() {
        // Calling career() here can pick and store a career if none is set yet, so building the
        // display name also fixes the career.
        return Component.translatable("entity.classicalpha.classic_villager." + career().key());
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        ClassicVillager baby = ModEntities.CLASSIC_VILLAGER.create(level, EntitySpawnReason.BREEDING);
        if (baby != null) {
            // The baby's profession is random and independent of both parents.
            baby.setProfession(getRandom().nextInt(PROFESSIONS.length));
        }
        return baby;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // The first check comes 200 ticks after creation or loading, since the counter is not
        // saved; after that each gap is 600 to 799 ticks.
        if (--villageCheckIn > 0) {
            return;
        }
        villageCheckIn = 600 + getRandom().nextInt(200);
        tryOldBreeding(level);
    }

    /**
     * Classic-era population rule: an idle adult breeds with a nearby idle adult only
     * while the villagers around it number fewer than 35% of the valid doors nearby.
     */
    private void tryOldBreeding(ServerLevel level) {
        // A nonzero age covers both babies and parents still in cooldown from an earlier breeding.
        if (isBaby() || getAge() != 0 || isTrading()) {
            return;
        }
        // The box, 32 blocks out horizontally and 8 vertically, counts this villager too.
        List<ClassicVillager> population = level.getEntitiesOfClass(ClassicVillager.class,
                getBoundingBox().inflate(32.0, 8.0, 32.0));
        // The float product is truncated: 20 doors give 7.0, cap 7, so breeding stops at 7
        // villagers; 2 doors give 0.7, cap 0, so nothing breeds.
        int cap = (int) (countValidDoors(level, blockPosition()) * 0.35F);
        if (population.size() >= cap) {
            return;
        }
        ClassicVillager mate = null;
        for (ClassicVillager v : population) {
            // Distance squared below 64 means within 8 blocks; the first match in list order is
            // taken.
            if (v != this && !v.isBaby() && v.getAge() == 0 && !v.isTrading() && v.distanceToSqr(this) < 64.0) {
                mate = v;
                break;
            }
        }
        if (mate == null) {
            return;
        }
        AgeableMob baby = getBreedOffspring(level, mate);
        if (baby == null) {
            return;
        }
        // An age of -24000 makes the newborn a baby.
        baby.setAge(-24000);
        // Placed midway between the parents horizontally, at this villager's height.
        baby.snapTo((getX() + mate.getX()) / 2, getY(), (getZ() + mate.getZ()) / 2);
        level.addFreshEntityWithPassengers(baby);
        // both parents wait before they can breed again
        setAge(6000);
        mate.setAge(6000);
        // Six heart particles over each parent's head, sent from the server to nearby clients.
        level.sendParticles(ParticleTypes.HEART, getX(), getY() + 1.8, getZ(), 6, 0.5, 0.4, 0.5, 0.0);
        level.sendParticles(ParticleTypes.HEART, mate.getX(), mate.getY() + 1.8, mate.getZ(), 6, 0.5, 0.4, 0.5, 0.0);
    }

    /**
     * Counts lower halves of wooden doors in the scan box whose two sides see the sky
     * over a different number of the five blocks in front and behind.
     */
    private static int countValidDoors(ServerLevel level, BlockPos center) {
        int doors = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // The scan covers 65 by 65 by 17 positions, 71825 block reads per check, plus sky tests at
        // each door found.
        for (int dx = -32; dx <= 32; dx++) {
            for (int dz = -32; dz <= 32; dz++) {
                for (int dy = -8; dy <= 8; dy++) {
                    pos.set(center.getX() + dx, center.getY() + dy, center.getZ() + dz);
                    BlockState state = level.getBlockState(pos);
                    // Only the lower half is counted, so each door counts once.
                    if (!state.is(BlockTags.WOODEN_DOORS) || state.getValue(DoorBlock.HALF) != DoubleBlockHalf.LOWER) {
                        continue;
                    }
                    Direction facing = state.getValue(DoorBlock.FACING);
                    int front = 0;
                    int back = 0;
                    for (int i = 1; i <= 5; i++) {
                        // relative returns a new position, so pos itself stays unchanged for the
                        // loop.
                        if (level.canSeeSky(pos.relative(facing, i))) {
                            front++;
                        }
                        if (level.canSeeSky(pos.relative(facing.getOpposite(), i))) {
                            back++;
                        }
                    }
                    // Unequal counts mark a door between covered and open space: 5 sky blocks in
                    // front and 0 behind counts, 2 and 2 does not.
                    if (front != back) {
                        doors++;
                    }
                }
            }
        }
        return doors;
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        // These villagers never despawn for being far from players.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return isTrading() ? SoundEvents.VILLAGER_TRADE : SoundEvents.VILLAGER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.VILLAGER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.VILLAGER_DEATH;
    }

    @Override
    public SoundEvent getNotifyTradeSound() {
        return SoundEvents.VILLAGER_YES;
    }

    @Override
    protected SoundEvent getTradeUpdatedSound(boolean accepted) {
        return accepted ? SoundEvents.VILLAGER_YES : SoundEvents.VILLAGER_NO;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        out.putInt("Profession", getProfession());
        // Career and tier count are saved as they are, including -1 for an unchosen career.
        out.putInt("Career", career);
        out.putInt("CareerLevel", careerLevel);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        // Writes the entity data directly, bypassing setProfession's career reset; out-of-range
        // ids are clamped.
        entityData.set(PROFESSION, Mth.clamp(in.getIntOr("Profession", FARMER), 0, PROFESSIONS.length - 1));
        // Missing keys give -1 and 0, so career() picks a career and no tiers count as unlocked.
        career = in.getIntOr("Career", -1);
        careerLevel = in.getIntOr("CareerLevel", 0);
    }
}
