package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.AlphaZombiePigman;
import com.gardevo.classicalpha.entity.CameraEntity;
import com.gardevo.classicalpha.entity.ClassicChicken;
import com.gardevo.classicalpha.entity.ClassicCow;
import com.gardevo.classicalpha.entity.ClassicCreeper;
import com.gardevo.classicalpha.entity.ClassicHuman;
import com.gardevo.classicalpha.entity.ClassicPig;
import com.gardevo.classicalpha.entity.ClassicSheep;
import com.gardevo.classicalpha.entity.ClassicSkeleton;
import com.gardevo.classicalpha.entity.ClassicSpider;
import com.gardevo.classicalpha.entity.ClassicVillager;
import com.gardevo.classicalpha.entity.ClassicWolf;
import com.gardevo.classicalpha.entity.ClassicZombie;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.entity.IndevMob;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.AbstractCow;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Every entity type is registered by a static initializer when this class loads. The field order
 * here is the registration order.
 */
public class ModEntities {
	/**
	 * sized takes width then height in blocks. Types that skip eyeHeight, such as the pig and
	 * creeper, keep the builder's default.
	 */
	public static final EntityType<ClassicCow> CLASSIC_COW = register("classic_cow",
			FabricEntityType.Builder.createMob(ClassicCow::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(AbstractCow::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules))
					.sized(0.9f, 1.4f)
					.eyeHeight(1.3f)
					.clientTrackingRange(10));

	public static final EntityType<ClassicPig> CLASSIC_PIG = register("classic_pig",
			FabricEntityType.Builder.createMob(ClassicPig::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(Pig::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules))
					.sized(0.9f, 0.9f)
					.clientTrackingRange(10));

	public static final EntityType<ClassicChicken> CLASSIC_CHICKEN = register("classic_chicken",
			FabricEntityType.Builder.createMob(ClassicChicken::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(Chicken::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules))
					.sized(0.4f, 0.7f)
					.eyeHeight(0.644f)
					.clientTrackingRange(10));

	public static final EntityType<ClassicSheep> CLASSIC_SHEEP = register("classic_sheep",
			FabricEntityType.Builder.createMob(ClassicSheep::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(Sheep::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules))
					.sized(0.9f, 1.3f)
					.eyeHeight(1.235f)
					.clientTrackingRange(10));

	public static final EntityType<ClassicWolf> CLASSIC_WOLF = register("classic_wolf",
			FabricEntityType.Builder.createMob(ClassicWolf::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(Wolf::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules))
					.sized(0.6f, 0.85f)
					.eyeHeight(0.68f)
					.clientTrackingRange(10));

	/**
	 * Uses the general mob spawn check rather than the animal check, even though it is in the
	 * creature category.
	 */
	public static final EntityType<ClassicHuman> CLASSIC_HUMAN = register("classic_human",
			FabricEntityType.Builder.createMob(ClassicHuman::new, MobCategory.CREATURE, b -> b
					.defaultAttributes(ClassicHuman::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules))
					.sized(0.6f, 1.8f)
					.eyeHeight(1.62f)
					.clientTrackingRange(10));

	/**
	 * No spawn placement is registered, so this type has no placement rule for natural spawning.
	 */
	public static final EntityType<ClassicVillager> CLASSIC_VILLAGER = register("classic_villager",
			FabricEntityType.Builder.createMob(ClassicVillager::new, MobCategory.MISC, b -> b
					.defaultAttributes(ClassicVillager::createAttributes))
					.sized(0.6f, 1.95f)
					.eyeHeight(1.62f)
					.clientTrackingRange(10));

	/**
	 * A monster category with no spawn placement rule, unlike the other monsters here.
	 */
	public static final EntityType<AlphaZombiePigman> ALPHA_ZOMBIE_PIGMAN = register("alpha_zombie_pigman",
			FabricEntityType.Builder.createMob(AlphaZombiePigman::new, MobCategory.MONSTER, b -> b
					.defaultAttributes(AlphaZombiePigman::createAttributes))
					.sized(0.6f, 1.95f)
					.eyeHeight(1.74f)
					.clientTrackingRange(8));

	/**
	 * Monsters use a tracking range of 8 chunks, while creatures and misc types use 10.
	 */
	public static final EntityType<ClassicZombie> CLASSIC_ZOMBIE = register("classic_zombie",
			FabricEntityType.Builder.createMob(ClassicZombie::new, MobCategory.MONSTER, b -> b
					.defaultAttributes(Zombie::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules))
					.sized(0.6f, 1.95f)
					.eyeHeight(1.74f)
					.clientTrackingRange(8));

	public static final EntityType<ClassicSkeleton> CLASSIC_SKELETON = register("classic_skeleton",
			FabricEntityType.Builder.createMob(ClassicSkeleton::new, MobCategory.MONSTER, b -> b
					.defaultAttributes(AbstractSkeleton::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules))
					.sized(0.6f, 1.99f)
					.eyeHeight(1.74f)
					.clientTrackingRange(8));

	public static final EntityType<ClassicCreeper> CLASSIC_CREEPER = register("classic_creeper",
			FabricEntityType.Builder.createMob(ClassicCreeper::new, MobCategory.MONSTER, b -> b
					.defaultAttributes(Creeper::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules))
					.sized(0.6f, 1.7f)
					.clientTrackingRange(8));

	public static final EntityType<ClassicSpider> CLASSIC_SPIDER = register("classic_spider",
			FabricEntityType.Builder.createMob(ClassicSpider::new, MobCategory.MONSTER, b -> b
					.defaultAttributes(Spider::createAttributes)
					.spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules))
					.sized(1.4f, 0.9f)
					.eyeHeight(0.65f)
					.clientTrackingRange(8));

	public static final EntityType<Herobrine> HEROBRINE = register("herobrine",
			FabricEntityType.Builder.createMob(Herobrine::new, MobCategory.MISC, b -> b
					.defaultAttributes(Herobrine::createAttributes))
					.sized(0.6f, 1.8f)
					.eyeHeight(1.62f)
					.clientTrackingRange(10));

	public static final EntityType<CameraEntity> CAMERA = register("camera",
			FabricEntityType.Builder.createMob(CameraEntity::new, MobCategory.MISC, b -> b
					.defaultAttributes(CameraEntity::createAttributes))
					.sized(0.8f, 1.8f)
					.clientTrackingRange(10));

	/**
	 * All indev types share one class. Only the registered type, the biped flag and the size tell
	 * them apart.
	 */
	public static final EntityType<IndevMob> RANA = indev("rana", false, 1.0f, 2.3f);

	public static final EntityType<IndevMob> INDEV_STEVE = indev("indev_steve", true, 0.9f, 2.0f);

	public static final EntityType<IndevMob> BLACK_STEVE = indev("black_steve", true, 0.9f, 2.0f);

	public static final EntityType<IndevMob> BEAST_BOY = indev("beast_boy", true, 0.9f, 2.0f);

	/**
	 * Every indev type is misc category with no spawn placement and no explicit eye height. The
	 * biped flag is passed to each new instance.
	 */
	private static EntityType<IndevMob> indev(String id, boolean biped, float width, float height) {
		return register(id, FabricEntityType.Builder.createMob((type, level) -> new IndevMob(type, level, biped), MobCategory.MISC, b -> b
				.defaultAttributes(IndevMob::createAttributes))
				.sized(width, height)
				.clientTrackingRange(10));
	}

	/**
	 * The type is built with the same key it is registered under, so its id matches its registry
	 * entry. Each name must be used only once.
	 */
	private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, ClassicAlpha.id(name));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
	}

	/**
	 * The body is empty on purpose. Calling it forces this class to initialize, which registers
	 * every field above. It must run while the registry is still open.
	 */
	public static void register() {
	}
}
