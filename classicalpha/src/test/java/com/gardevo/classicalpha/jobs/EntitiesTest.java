/*
 * Exercises the mod's entities in walled pens built in the shared overworld at x 30000, each test
 * at its own z. pen() builds a pen and creates the test player on its first call. spawn() uses a
 * spawn egg on a block and returns the newest non-player entity in the block space above it. add()
 * creates an entity by type. save() and reload() round-trip an entity through ValueOutput and
 * ValueInput. After each test, cleanup() discards every non-player entity in AREA and removes the
 * test player unless it is the client's own. heard() lists the sound packets sent to that player.
 */
package com.gardevo.classicalpha.jobs;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase.*;
import static com.gardevo.classicalpha.init.ModItems.*;
import static com.gardevo.classicalpha.init.ModSounds.*;

import com.gardevo.classicalpha.ClientHooks;
import com.gardevo.classicalpha.TestHost;
import com.gardevo.classicalpha.entity.*;
import com.gardevo.classicalpha.init.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Issue 8, jobs 19 to 28: the mod's entities, started by spawn eggs, ticks and a player's use or hit. */
class EntitiesTest {
	/**
	 * Every pen is built at this x, so all the tests' entities fall inside AREA.
	 */
	private static final int X = 30000;
	private static final BlockState STONE = ModBlocks.CLASSIC_STONE.defaultBlockState();
	/**
	 * AREA spans 64 blocks either side of X, every height and z from 0 to 1000, which covers each
	 * test's pen row.
	 */
	private static final AABB AREA = new AABB(X - 64, -64, 0, X + 64, 320, 1000);
	private final ServerLevel level = TestHost.overworld();
	/**
	 * Set by the first pen() call or by camera(). JUnit's default lifecycle builds a new instance
	 * per test, so it starts null each time.
	 */
	private ServerPlayer player;

	@AfterEach
	void cleanup() {
		all(Entity.class).stream().filter(e -> !(e instanceof ServerPlayer)).forEach(Entity::discard);
		// The client's own player belongs to the shared client and is never removed.
		if (player.getId() != Minecraft.getInstance().player.getId()) TestHost.server().getPlayerList().remove(player);
	}

	/** A pen of the block at y=64 around (X, z), walls 3 high; the first one gets a player on its east wall. */
	private BlockPos pen(int z, BlockState block, int r) {
		// Every block from -r to r across and 0 to 3 up is visited. Those at y 64 form the floor,
		// and those on the outer ring form walls from y 64 to 67.
		BlockPos c = new BlockPos(X, 64, z);
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-r, 0, -r), c.offset(r, 3, r)))
			if (p.getY() == 64 || Math.abs(p.getX() - X) == r || Math.abs(p.getZ() - z) == r) level.setBlock(p, block, 2);
		// The player is created only on the first call, standing at x + r + 0.5 on top of the east
		// wall (y 68). Later pens reuse it.
		if (player == null) player = TestHost.player(level, X + r + 0.5, 68, z + 0.5);
		// The centre is returned; eggs used on it spawn on the floor at y 65.
		return c;
	}

	private void use(ItemStack stack, BlockPos on) {
		player.setItemInHand(MAIN_HAND, stack);
		player.gameMode.useItemOn(player, level, stack, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(on), Direction.UP, on, false));
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity> T spawn(Item egg, BlockPos on) {
		use(new ItemStack(egg), on);
		// getLast throws NoSuchElementException when the egg spawned nothing above the block.
		return (T) level.getEntities((Entity) null, new AABB(on.above()), e -> !(e instanceof ServerPlayer)).getLast();
	}

	private <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
		T e = type.create(level, EntitySpawnReason.COMMAND);
		e.snapTo(x, y, z);
		level.addFreshEntity(e);
		return e;
	}

	private static CompoundTag save(Entity e) {
		CompoundTag tag = new CompoundTag();
		e.saveWithoutId(new ValueOutput(tag));
		return tag;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity> T reload(T e) {
		// The copy is created in the same level but not added to it; callers add it where needed.
		T copy = (T) e.getType().create(e.level(), EntitySpawnReason.LOAD);
		copy.load(new ValueInput(save(e)));
		return copy;
	}

	private static InteractionResult interact(ServerPlayer p, Entity e) {
		return p.gameMode.interact(e, MAIN_HAND);
	}

	private List<ClientboundSoundPacket> heard() {
		return player.connection.sent.stream().filter(p -> p instanceof ClientboundSoundPacket).map(p -> (ClientboundSoundPacket) p).toList();
	}

	private boolean heard(SoundEvent... sounds) {
		// True only when each given sound appears at least once anywhere in the player's packet
		// history.
		return heard().stream().map(p -> p.sound().value()).toList().containsAll(List.of(sounds));
	}

	private <T extends Entity> List<T> all(Class<T> cls) {
		return level.getEntitiesOfClass(cls, AREA);
	}

	private net.minecraft.world.damagesource.DamageSource hit() {
		return level.damageSources().playerAttack(player);
	}

	private static void tick(int n) {
		TestHost.tick(n);
	}

	private static Object phase(EnderDragon d) {
		return d.getPhaseManager().getCurrentPhase().getPhase();
	}

	@Test
	void redDragon() throws Exception {
		BlockPos f = pen(100, STONE, 10);
		// Pen centre (30000, 64, 100), radius 10.
		RedDragon dragon = spawn(RED_DRAGON_SPAWN_EGG, f);
		// bossEvent is read by reflection, since it is private.
		var field = RedDragon.class.getDeclaredField("bossEvent");
		field.setAccessible(true);
		ServerBossEvent bar = (ServerBossEvent) field.get(dragon);
		tick(1);
		assertEquals(BossEvent.BossBarColor.RED, bar.getColor());
		assertTrue(bar.getPlayers().contains(player));
		// no altar: the spot 20 below; hovering turns to circling
		assertEquals(f.below(19), dragon.getFightOrigin());
		assertEquals(HOLDING_PATTERN, phase(dragon));
		dragon.hurtServer(level, hit(), 50);
		tick(1);
		// After one tick the bar shows 0.5 following the 50 damage.
		assertEquals(0.5F, bar.getProgress(), 1e-4);
		// perched, her fire burns a pig ahead of her head
		dragon.setAltar(f);
		// The altar is set to f before the dragon perches, so the reloaded copy below keeps f as
		// its fight origin.
		dragon.getPhaseManager().setPhase(SITTING_FLAMING);
		// With yaw 0 she faces south (+z), so the pig 8 blocks to the south is in front of her
		// head.
		dragon.snapTo(X + 0.5, 65, 100.5, 0, 0);
		var pig = add(EntityTypes.PIG, X + 0.5, 65, 108.5);
		tick(10);
		// Within 10 ticks the pig must be burning and have lost at least 4 health.
		assertTrue(pig.isOnFire() && pig.getHealth() <= pig.getMaxHealth() - 4);
		dragon.getPhaseManager().setPhase(HOVERING);
		tick(1);
		assertEquals(HOLDING_PATTERN, phase(dragon));
		assertEquals(f, reload(dragon).getFightOrigin());
		// strafing, she fires a large fireball; another dragon's stays a dragon fireball
		EnderDragon plain = new EnderDragon(ModEntities.RED_DRAGON, level);
		plain.snapTo(X - 30, 80, 100);
		level.addFreshEntity(plain);
		for (EnderDragon d : new EnderDragon[] {dragon, plain}) {
			d.getPhaseManager().setPhase(STRAFE_PLAYER);
			d.getPhaseManager().getPhase(STRAFE_PLAYER).setTarget(player);
		}
		// After 5 ticks there must be exactly two projectiles: a large fireball owned by the red
		// dragon and a dragon fireball owned by the plain one.
		tick(5);
		assertSame(dragon, all(LargeFireball.class).getFirst().getOwner());
		assertSame(plain, all(DragonFireball.class).getFirst().getOwner());
		assertEquals(2, all(AbstractHurtingProjectile.class).size());
		dragon.hurtServer(level, hit(), 1000);
		// After the killing blow the bar is at 0, but she stays for 199 ticks and is removed on
		// the 200th. The bar is then emptied, and a Notch spawn egg is dropped.
		tick(199);
		assertTrue(bar.getProgress() == 0 && !dragon.isRemoved());
		tick(1);
		assertTrue(dragon.isRemoved() && bar.getPlayers().isEmpty());
		assertTrue(all(ItemEntity.class).getFirst().getItem().is(NOTCH_SPAWN_EGG));
	}

	@Test
	void notchAndNotchBucket() {
		BlockPos f = pen(200, STONE, 8);
		Notch notch = spawn(NOTCH_SPAWN_EGG, f);
		// He spawns from the egg as a baby: 0.9 high, with speed 0.55 after one tick.
		assertEquals(0.9F, notch.getBbHeight());
		tick(1);
		assertEquals(0.55, notch.getAttributeValue(Attributes.MOVEMENT_SPEED));
		// near() reports true for a point 400 blocks east of the pen.
		assertTrue(Notch.near(level, new Vec3(X + 400, 65, 200)));
		notch.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40);
		tick(1);
		// The raised base of 40 is set back to 20 after one tick.
		assertEquals(20, notch.getMaxHealth());
		assertEquals(notch.toBucketData(), reload(notch).toBucketData());
		// Counting from the egg, he is still a baby after 1 + 1 + 2397 = 2399 ticks and grows up
		// on the 2400th tick.
		tick(2397);
		assertTrue(notch.isBaby());
		tick(1);
		assertEquals(List.of(false, 1.8F, 0.3), List.of(notch.isBaby(), notch.getBbHeight(), notch.getAttributeValue(Attributes.MOVEMENT_SPEED)));
		// Within the next 1200 ticks he drops an apple, either a plain one or a notch apple.
		tick(1200);
		Item apple = all(ItemEntity.class).getFirst().getItem().getItem();
		assertTrue(apple == Items.APPLE || apple == CLASSIC_NOTCH_APPLE);
		notch.setHealth(15);
		player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
		assertEquals(SUCCESS, interact(player, notch));
		assertTrue(notch.isRemoved());
		ItemStack bucket = player.getMainHandItem();
		CompoundTag carried = bucket.get(DataComponents.CUSTOM_DATA).copyTag();
		// The bucket's custom data holds his health of 15, his age of GROW_TICKS and an AppleTimer
		// of 0.
		assertEquals(List.of(15F, Notch.GROW_TICKS, 0), List.of(carried.getFloatOr("Health", 0), carried.getIntOr("Age", 0), carried.getIntOr("AppleTimer", -1)));
		tick(1);
		// Once he is in the bucket, no Notch is near his old spot.
		assertFalse(Notch.near(level, new Vec3(X, 65, 200)));
		// the bucket puts him back as he was
		use(bucket, f);
		// Using the filled bucket puts him at f.above() with the same bucket data, and the hand is
		// left holding an empty bucket.
		Notch back = all(Notch.class).getFirst();
		assertEquals(f.above(), back.blockPosition());
		assertEquals(carried, back.toBucketData());
		assertTrue(player.getMainHandItem().is(Items.BUCKET));
		// a blank bucket: a fresh adult; creative keeps it
		player.getAbilities().instabuild = true;
		// In creative (instabuild), a bucket with no data spawns a fresh adult with 20 health and
		// the stack is not used up.
		use(bucket = new ItemStack(NOTCH_IN_A_BUCKET), f);
		assertEquals(List.of(20F, false), List.of(all(Notch.class).getLast().getHealth(), all(Notch.class).getLast().isBaby()));
		assertEquals(1, bucket.getCount());
	}

	@Test
	void builder() {
		// A bedrock pen of radius 14, with three dirt blocks at offset 7 east, z -1 to 1, as
		// building material.
		BlockPos f = pen(300, ModBlocks.CLASSIC_BEDROCK.defaultBlockState(), 14);
		for (int i = -1; i <= 1; i++) level.setBlock(f.offset(7, 1, i), ModBlocks.CLASSIC_DIRT.defaultBlockState(), 2);
		Builder builder = spawn(BUILDER_SPAWN_EGG, f);
		assertTrue(builder.getMainHandItem().is(Items.IRON_PICKAXE));
		tick(1);
		// a second one joins the site
		Builder helper = spawn(BUILDER_SPAWN_EGG, f);
		tick(1);
		ValueInput a = new ValueInput(save(builder)), b = new ValueInput(save(helper));
		// The helper must share the first builder's Site and Size. The different fallbacks of 0
		// and 1 make a missing Size fail.
		assertEquals(a.read("Site", BlockPos.CODEC), b.read("Site", BlockPos.CODEC));
		assertEquals(a.getIntOr("Size", 0), b.getIntOr("Size", 1));
		// The helper is removed so that only the first builder moves dirt.
		helper.discard();
		int placed = 0;
		// For up to 600 ticks, the dirt in the 9 by 9 layer above the floor is counted until 3
		// blocks have been placed.
		for (int t = 0; t < 600 && placed < 3; t++) {
			tick(1);
			placed = 0;
			for (BlockPos p : BlockPos.betweenClosed(f.offset(-4, 1, -4), f.offset(4, 1, 4))) if (level.getBlockState(p).is(ModBlocks.CLASSIC_DIRT)) placed++;
		}
		assertEquals(3, placed);
		// The source dirt has gone, so the placed blocks were carried there.
		assertTrue(level.getBlockState(f.offset(7, 1, 0)).isAir());
		assertEquals(save(builder), save(reload(builder)));
	}

	@Test
	void builderOnAFiveByFiveSiteJumpsToFinishTwoLayers() {
		BlockPos f = pen(900, ModBlocks.CLASSIC_BEDROCK.defaultBlockState(), 14);
		// A 3 by 20 strip of dirt, 60 blocks in all, gives more than the 50 a two-layer 5 by 5
		// build needs.
		for (BlockPos p : BlockPos.betweenClosed(f.offset(6, 1, -9), f.offset(8, 1, 10))) level.setBlock(p, ModBlocks.CLASSIC_DIRT.defaultBlockState(), 2);
		Builder builder = null;
		// Builders are respawned until one chooses a site of Size 5.
		do {
			if (builder != null) builder.discard();
			builder = spawn(BUILDER_SPAWN_EGG, f);
			tick(1);
		} while (new ValueInput(save(builder)).getIntOr("Size", 0) != 5);
		BlockPos site = new ValueInput(save(builder)).read("Site", BlockPos.CODEC).orElseThrow();
		int placed = 0;
		// 5 x 5 x 2 = 50 blocks between the site and site + (4, 1, 4), allowed up to 6000 ticks.
		for (int t = 0; t < 6000 && placed < 50; t++) {
			tick(1);
			placed = 0;
			for (BlockPos p : BlockPos.betweenClosed(site, site.offset(4, 1, 4))) if (level.getBlockState(p).is(ModBlocks.CLASSIC_DIRT)) placed++;
		}
		assertEquals(50, placed);
	}

	@Test
	void builderCountsATowerAtTheBuildLimitAsDoneAndKeepsItsBlocks() {
		// The site is at the level's maximum Y, above the pen of radius 2 at z 980, and a 5 by 5
		// stone layer is laid there.
		BlockPos site = pen(980, STONE, 2).atY(level.getMaxY());
		for (BlockPos p : BlockPos.betweenClosed(site, site.offset(4, 0, 4))) level.setBlock(p, STONE, 2);
		Builder builder = add(ModEntities.BUILDER, X + 2.5, site.getY() + 1, 982.5);
		CompoundTag tag = save(builder);
		ValueOutput out = new ValueOutput(tag);
		// Mode 1, the site and two carried stones are written into the saved tag and loaded back,
		// so the builder starts partway through a job at the build limit.
		out.putInt("Mode", 1);
		out.store("Site", BlockPos.CODEC, site);
		out.store("Carried", BlockState.CODEC.listOf(), List.of(STONE, STONE));
		builder.load(new ValueInput(tag));
		tick(20);
		ValueInput in = new ValueInput(save(builder));
		// After 20 ticks the builder is in Mode 2 and still carries both stones.
		assertEquals(2, in.getIntOr("Mode", 0));
		assertEquals(2, in.read("Carried", BlockState.CODEC.listOf()).orElseThrow().size());
	}

	@Test
	void builderSavedAndLoadedKeepsItsPickaxeAndDropsItOnDeath() {
		Builder builder = spawn(BUILDER_SPAWN_EGG, pen(950, STONE, 3));
		builder.discard();
		// A reloaded copy is added in place of the original, so the pickaxe must come through the
		// saved data.
		level.addFreshEntity(builder = reload(builder));
		assertTrue(builder.getMainHandItem().is(Items.IRON_PICKAXE));
		builder.hurtServer(level, hit(), 100);
		assertTrue(all(ItemEntity.class).stream().anyMatch(i -> i.getItem().is(Items.IRON_PICKAXE)));
	}

	@Test
	void villagerTrading() {
		BlockPos f = pen(400, STONE, 4);
		ServerPlayer buyer = player, other = TestHost.player(level, X - 1.5, 65, 400.5);
		try {
			// random professions, TESTIFICATE now and then
			Set<Object> seen = new HashSet<>();
			// Up to 400 eggs are used, until the name TESTIFICATE has been seen and more than 6
			// distinct professions and names have been collected.
			for (int i = 0; i < 400 && !(seen.contains("TESTIFICATE") && seen.size() > 6); i++) {
				ClassicVillager v = spawn(CLASSIC_VILLAGER_SPAWN_EGG, f);
				seen.addAll(List.of(v.getProfession(), v.getName().getString()));
				v.discard();
			}
			assertTrue(seen.contains("TESTIFICATE") && seen.size() > 6);
			// a priest is a cleric: rotten flesh and gold first
			ClassicVillager v = spawn(CLASSIC_VILLAGER_SPAWN_EGG, f);
			// The other player interacts first and is the one traded with, so the buyer gets PASS
			// until the trading player is cleared.
			v.setProfession(ClassicVillager.PRIEST);
			assertEquals(SUCCESS, interact(other, v));
			assertEquals(PASS, interact(buyer, v));
			v.setTradingPlayer(null);
			assertEquals(SUCCESS, interact(buyer, v));
			assertEquals(2, v.getOffers().size());
			var flesh = v.getOffers().get(0);
			var gold = v.getOffers().get(1);
			assertEquals(List.of(Items.ROTTEN_FLESH, Items.GOLD_INGOT), List.of(flesh.getItemCostA().item(), gold.getItemCostA().item()));
			// The first offer takes 36 to 40 rotten flesh for a ruby.
			assertTrue(flesh.getItemCostA().count() >= 36 && flesh.getItemCostA().count() <= 40 && flesh.getResult().is(RUBY));
			// first use of the newest offer: next tier, uses reset, 5 more xp
			v.notifyTrade(gold);
			// A trade on the newest offer adds a tier: four offers, the third of which gives
			// redstone, and the gold offer's uses are back at 0.
			assertEquals(4, v.getOffers().size());
			assertEquals(Items.REDSTONE, v.getOffers().get(2).getResult().getItem());
			assertEquals(0, gold.getUses());
			// 20 ticks let the experience reach the players, 8 to 11 points between them.
			tick(20);
			int xp = buyer.totalExperience + other.totalExperience;
			assertTrue(xp >= 8 && xp <= 11);
			v.setTradingPlayer(null);
			ClassicVillager loaded = reload(v);
			assertEquals(save(v), save(loaded));
			assertEquals(4, loaded.getOffers().size());
			// Empty offers give CONSUME. A nitwit, and a baby farmer, give PASS and leave no
			// trading player.
			v.getOffers().clear();
			assertEquals(CONSUME, interact(buyer, v));
			v.setProfession(ClassicVillager.NITWIT);
			assertEquals(PASS, interact(buyer, v));
			v.setProfession(ClassicVillager.FARMER);
			v.setBaby(true);
			assertEquals(PASS, interact(buyer, v));
			assertNull(v.getTradingPlayer());
		} finally {
			TestHost.server().getPlayerList().remove(other);
		}
	}

	@Test
	void villagerBreedingByDoors() {
		BlockPos f = pen(460, STONE, 12);
		// nine doors facing south, two villagers penned east of them
		BlockState door = ModBlocks.CLASSIC_OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.SOUTH);
		// Nine doors, two blocks high, along x -4 to 4 at the pen's centre row.
		for (int i = -4; i <= 4; i++) {
			level.setBlock(f.offset(i, 1, 0), door, 2);
			level.setBlock(f.offset(i, 2, 0), door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 2);
		}
		// In absolute coordinates this is a box from x 30008 to 30012 and z 463 to 467: 30008 and
		// 30012 are multiples of 4, and 463 and 467 leave remainder 3. The space inside it, x
		// 30009 to 30011 and z 464 to 466, holds the two villagers.
		for (BlockPos p : BlockPos.betweenClosed(f.offset(8, 1, 3), f.offset(12, 3, 7)))
			if (p.getX() % 4 == 0 || p.getZ() % 4 == 3) level.setBlock(p, STONE, 2);
		ClassicVillager a = add(ModEntities.CLASSIC_VILLAGER, X + 9.5, 65, 465.5), b = add(ModEntities.CLASSIC_VILLAGER, X + 11.5, 65, 465.5);
		// both sides of each door see the sky alike: no valid door
		tick(200);
		// 200 ticks with no valid door must leave the two villagers without a baby.
		assertEquals(2, all(ClassicVillager.class).size());
		// a roof north makes nine valid: cap 3 > 2 villagers
		for (BlockPos p : BlockPos.betweenClosed(f.offset(-4, 4, -5), f.offset(4, 4, -1))) level.setBlock(p, STONE, 2);
		// The roof spans y + 4 from z -5 to -1, the north side of the doors. The test then ticks
		// for up to 800 ticks until a baby appears.
		List<ClassicVillager> babies = List.of();
		for (int t = 0; t < 800 && babies.isEmpty(); t++) {
			tick(1);
			babies = level.getEntitiesOfClass(ClassicVillager.class, AREA, ClassicVillager::isBaby);
		}
		assertEquals(1, babies.size());
		// Both parents have ages above 5990 after breeding.
		assertTrue(a.getAge() > 5990 && b.getAge() > 5990);
		// The baby appears within half a block of the parents' mean z.
		assertEquals((a.getZ() + b.getZ()) / 2, babies.getFirst().getZ(), 0.5);
	}

	@Test
	void classicAnimals() {
		BlockPos f = pen(500, STONE, 5);
		for (Item egg : new Item[] {CLASSIC_COW_SPAWN_EGG, CLASSIC_PIG_SPAWN_EGG, CLASSIC_CHICKEN_SPAWN_EGG}) {
			int possessed = 0;
			Entity kept = null;
			// 1500 spawns per egg, of which 1 to 44 must be possessed, under 3 in 100.
			for (int i = 0; i < 1500; i++) {
				Entity e = spawn(egg, f);
				if (((Possessable) e).isPossessed()) { possessed++; kept = e; }
				e.discard();
			}
			assertTrue(possessed > 0 && possessed < 45);
			// kept is the last possessed animal seen, and the flag must survive a reload.
			assertTrue(((Possessable) reload(kept)).isPossessed());
		}
		// Two cows are made unpossessed and fed wheat, and within 5 ticks there must be exactly
		// one calf.
		for (int i = 0; i < 2; i++) {
			Entity cow = spawn(CLASSIC_COW_SPAWN_EGG, f);
			((Possessable) cow).setPossessed(false);
			player.setItemInHand(MAIN_HAND, new ItemStack(Items.WHEAT));
			interact(player, cow);
		}
		tick(5);
		assertEquals(1, level.getEntitiesOfClass(ClassicCow.class, AREA, ClassicCow::isBaby).size());
		player.attack(all(ClassicCow.class).getFirst());
		player.attack(spawn(CLASSIC_CHICKEN_SPAWN_EGG, f));
		assertTrue(heard(COW_HURT, CHICKEN_HURT));
		// A grass pen at z 540. The existing player is moved onto its east wall, since pen() does
		// not create a second one.
		f = pen(540, ModBlocks.CLASSIC_GRASS_BLOCK.defaultBlockState(), 5);
		player.snapTo(X + 5.5, 68, 540.5);
		ClassicSheep sheep = spawn(CLASSIC_SHEEP_SPAWN_EGG, f), other = spawn(CLASSIC_SHEEP_SPAWN_EGG, f);
		sheep.setSheared(true);
		// Up to 20000 ticks are allowed until the sheared sheep regrows its wool, and the block
		// under it must be dirt afterwards.
		for (int t = 0; t < 20000 && sheep.isSheared(); t++) tick(1);
		assertFalse(sheep.isSheared());
		assertTrue(level.getBlockState(sheep.blockPosition().below()).is(ModBlocks.CLASSIC_DIRT));
		sheep.setColor(DyeColor.RED);
		other.setColor(DyeColor.BLACK);
		var lamb = (ClassicSheep) sheep.getBreedOffspring(level, other);
		// The lamb takes the colour of one of its parents.
		assertTrue(Set.of(DyeColor.RED, DyeColor.BLACK).contains(lamb.getColor()));
		player.attack(sheep);
		assertTrue(heard(OLD_SHEEP_SAY));
		ClassicWolf wolf = spawn(CLASSIC_WOLF_SPAWN_EGG, f);
		wolf.setTame(true, true);
		wolf.setOwnerReference(new EntityReference<>(player.getUUID()));
		// The offspring of a tamed wolf keeps the same owner.
		assertEquals(player.getUUID(), wolf.getBreedOffspring(level, wolf).getOwnerReference().getUUID());
	}

	@Test
	void classicMonsters() {
		BlockPos f = pen(580, STONE, 5);
		Entity skeleton = spawn(CLASSIC_SKELETON_SPAWN_EGG, f.offset(0, 0, -3));
		// The skeleton stands 3 blocks north of the centre. The test ticks for up to 100 ticks
		// until its old bow hit is heard, and the vanilla shoot sound must never play.
		for (int t = 0; t < 100 && !heard(OLD_BOW_HIT); t++) tick(1);
		assertTrue(heard(OLD_BOW, OLD_BOW_HIT));
		assertFalse(heard(SoundEvents.SKELETON_SHOOT));
		player.attack(skeleton);
		skeleton.hurtServer(level, hit(), 100);
		assertTrue(heard(OLD_SKELETON_HURT, OLD_SKELETON_DEATH));
		assertInstanceOf(ClassicZombie.class, spawn(CLASSIC_ZOMBIE_SPAWN_EGG, f)).discard();
		assertInstanceOf(ClassicCreeper.class, spawn(CLASSIC_CREEPER_SPAWN_EGG, f)).discard();
		assertInstanceOf(ClassicSpider.class, spawn(CLASSIC_SPIDER_SPAWN_EGG, f)).discard();
		AlphaZombiePigman skull = null;
		// Up to 2000 pigmen are spawned, each with attack damage 5, until one has a skull.
		for (int i = 0; i < 2000 && skull == null; i++) {
			AlphaZombiePigman p = spawn(ALPHA_ZOMBIE_PIGMAN_SPAWN_EGG, f);
			assertEquals(5, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
			if (p.isSkull()) skull = p;
			p.discard();
		}
		assertTrue(reload(skull).isSkull());
	}

	@Test
	void camera() {
		// The test player here is the client's own, so cleanup() keeps it. It is set before pen(),
		// so pen() creates no other player.
		player = TestHost.clientPlayer(level, X + 2.5, 65, 800.5);
		BlockPos f = pen(800, STONE, 3);
		// Sent packets are cleared so that heard() covers only this test.
		player.connection.sent.clear();
		var hook = ClientHooks.cameraPicture;
		List<Integer> pictures = new ArrayList<>();
		// The hook is swapped for a recorder of player ids and restored in finally.
		ClientHooks.cameraPicture = pictures::add;
		try {
			CameraEntity camera = spawn(CAMERA, f);
			assertTrue(player.getMainHandItem().isEmpty());
			player.attack(camera);
			// A hit starts the fuse at FUSE_TICKS without hurting the camera and plays a click.
			assertEquals(CameraEntity.FUSE_TICKS, camera.getFuse());
			assertEquals(camera.getMaxHealth(), camera.getHealth());
			assertTrue(heard(OLD_CLICK));
			add(EntityTypes.PIG, X + 0.5, 65, 800.5); // it is not pushed
			// No picture may be taken during the fuse. Each step ticks both the server and the
			// client, and afterwards exactly one picture with this player's id is recorded.
			for (int t = 0; t < CameraEntity.FUSE_TICKS; t++) {
				assertTrue(pictures.isEmpty());
				tick(1);
				Minecraft.getInstance().tick();
			}
			assertEquals(List.of(player.getId()), pictures);
			// The last click of the fuse plays at pitch 1.6.
			assertEquals(1.6F, heard().stream().filter(p -> p.sound().value() == OLD_CLICK).toList().getLast().pitch());
			assertEquals(Vec3.atBottomCenterOf(f.above()), camera.position());
			// sneaking hits pick it up, no item in creative
			player.setShiftKeyDown(true);
			// A sneaking hit in survival picks up the camera. In creative a second camera is
			// removed and the hand holds a camera, leaving exactly one camera item entity in the
			// area.
			player.attack(camera);
			player.getAbilities().instabuild = true;
			player.attack(camera = spawn(CAMERA, f));
			assertTrue(camera.isRemoved());
			assertTrue(player.getMainHandItem().is(CAMERA));
			assertTrue(all(ItemEntity.class).getFirst().getItem().is(CAMERA) && all(ItemEntity.class).size() == 1);
		} finally {
			ClientHooks.cameraPicture = hook;
			player.setShiftKeyDown(false);
			player.getAbilities().instabuild = false;
			player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		}
	}

	@Test
	void indevMobsHumanAndDeadmau5() {
		BlockPos f = pen(620, STONE, 5);
		// Each row gives the spawn egg, width, height and movement speed; every kind has 20 max
		// health.
		Object[][] kinds = {{RANA_SPAWN_EGG, 1.0F, 2.3F, 0.25}, {INDEV_STEVE_SPAWN_EGG, 0.9F, 2.0F, 0.25},
			{BLACK_STEVE_SPAWN_EGG, 0.9F, 2.0F, 0.25}, {BEAST_BOY_SPAWN_EGG, 0.9F, 2.0F, 0.25},
			{CLASSIC_HUMAN_SPAWN_EGG, 0.6F, 1.8F, 0.3}, {DEADMAU5_SPAWN_EGG, 0.6F, 1.8F, 0.3}};
		for (Object[] k : kinds) {
			Mob mob = spawn((Item) k[0], f);
			assertEquals(List.of(k[1], k[2], k[3], 20F), List.of(mob.getBbWidth(), mob.getBbHeight(), mob.getAttributeValue(Attributes.MOVEMENT_SPEED), mob.getMaxHealth()));
			// Every Indev mob except Rana is a biped.
			if (mob instanceof IndevMob indev) assertEquals(k[0] != RANA_SPAWN_EGG, indev.isBiped());
			boolean human = mob instanceof ClassicHuman;
			double top = 0;
			Vec3 start = mob.position();
			// For up to 2000 ticks, the test waits until the mob has moved at least one block
			// horizontally. Humans must also have been above y 65.3, a jump above the floor
			// surface at 65.
			for (int t = 0; t < 2000 && (mob.position().distanceToSqr(start.x, mob.getY(), start.z) < 1 || human && top < 65.3); t++) {
				tick(1);
				top = Math.max(top, mob.getY());
			}
			assertTrue(mob.position().distanceToSqr(start.x, mob.getY(), start.z) >= 1 && (!human || top > 65.3));
			if (human) {
				player.attack(mob);
				assertTrue(heard(HUMAN_HURT));
				// Packets are cleared so that the next kind's sound check starts fresh.
				player.connection.sent.clear();
			}
			mob.discard();
		}
	}
}
