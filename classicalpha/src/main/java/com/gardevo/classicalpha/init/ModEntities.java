/*
 * Registers the mod's custom entity types in the game's built-in entity type registry, each under
 * an id that ClassicAlpha.id builds from a short name. Each public field is filled when the class
 * loads. A Fabric mob builder receives a constructor, a mob category, default attributes and, for
 * the animals and monsters that spawn naturally, ground spawn placement rules. It then gets a
 * hitbox size, an optional eye height and a tracking range, and register turns the builder into a
 * keyed, stored type. Static fields initialize in declaration order, so the types enter the
 * registry in the order listed, once per class load.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.AlphaZombiePigman;
import com.gardevo.classicalpha.entity.Builder;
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
import com.gardevo.classicalpha.entity.Notch;
import com.gardevo.classicalpha.entity.RedDragon;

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
 * Has no instance state; everything lives in static EntityType constants that are set once during
 * class initialization.
 */
public class ModEntities {
    /**
     * Attributes come from the vanilla cow set, and the animal spawn check decides natural spawns
     * on solid ground below the highest non-leaf motion-blocking block. The hitbox is 0.9 wide and
     * 1.4 tall, with the eye at 1.3. The tracking range of 10 is counted in chunks.
     */
    public static final EntityType<ClassicCow> CLASSIC_COW = register("classic_cow", FabricEntityType.Builder.createMob(ClassicCow::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(AbstractCow::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules)).sized(0.9F, 1.4F).eyeHeight(1.3F).clientTrackingRange(10));
    /**
     * No eyeHeight call is made here, so the builder's default eye height for a 0.9 by 0.9 box
     * applies.
     */
    public static final EntityType<ClassicPig> CLASSIC_PIG = register("classic_pig", FabricEntityType.Builder.createMob(ClassicPig::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(Pig::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules)).sized(0.9F, 0.9F).clientTrackingRange(10));
    /**
     * The chicken's 0.4 by 0.7 box is the smallest here; its eye at 0.644 sits just under the top.
     */
    public static final EntityType<ClassicChicken> CLASSIC_CHICKEN = register("classic_chicken", FabricEntityType.Builder.createMob(ClassicChicken::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(Chicken::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules)).sized(0.4F, 0.7F).eyeHeight(0.644F).clientTrackingRange(10));
    public static final EntityType<ClassicSheep> CLASSIC_SHEEP = register("classic_sheep", FabricEntityType.Builder.createMob(ClassicSheep::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(Sheep::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules)).sized(0.9F, 1.3F).eyeHeight(1.235F).clientTrackingRange(10));
    public static final EntityType<ClassicWolf> CLASSIC_WOLF = register("classic_wolf", FabricEntityType.Builder.createMob(ClassicWolf::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(Wolf::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules)).sized(0.6F, 0.85F).eyeHeight(0.68F).clientTrackingRange(10));
    /**
     * Stays in the CREATURE category but uses the generic mob spawn check instead of the animal
     * check the other creatures use.
     */
    public static final EntityType<ClassicHuman> CLASSIC_HUMAN = register("classic_human", FabricEntityType.Builder.createMob(ClassicHuman::new, MobCategory.CREATURE, builder -> builder.defaultAttributes(ClassicHuman::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules)).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(10));
    /**
     * Has no spawnPlacement call, so no natural spawn placement is registered for this type; the
     * same holds for every other MISC entry below.
     */
    public static final EntityType<Builder> BUILDER = register("builder", FabricEntityType.Builder.createMob(Builder::new, MobCategory.MISC, builder -> builder.defaultAttributes(Builder::createAttributes)).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(10));
    /**
     * Fire immunity is set on the type itself, and the 9.6 by 4.8 box is far wider than it is
     * tall.
     */
    public static final EntityType<RedDragon> RED_DRAGON = register("red_dragon", FabricEntityType.Builder.createMob(RedDragon::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(RedDragon::createAttributes)).fireImmune().sized(9.6F, 4.8F).clientTrackingRange(10));
    public static final EntityType<Notch> NOTCH = register("notch", FabricEntityType.Builder.createMob(Notch::new, MobCategory.MISC, builder -> builder.defaultAttributes(Notch::createAttributes)).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(10));
    /**
     * Reuses the ClassicHuman class and its attributes but is a separate type under its own id, in
     * the MISC category and with no spawn rule, unlike the creature entry above.
     */
    public static final EntityType<ClassicHuman> DEADMAU5 = register("deadmau5", FabricEntityType.Builder.createMob(ClassicHuman::new, MobCategory.MISC, builder -> builder.defaultAttributes(ClassicHuman::createAttributes)).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(10));
    public static final EntityType<ClassicVillager> CLASSIC_VILLAGER = register("classic_villager", FabricEntityType.Builder.createMob(ClassicVillager::new, MobCategory.MISC, builder -> builder.defaultAttributes(ClassicVillager::createAttributes)).sized(0.6F, 1.95F).eyeHeight(1.62F).clientTrackingRange(10));
    /**
     * A MONSTER with no spawn placement, and a tracking range of 8 chunks, as with the other
     * monsters, where the rest use 10.
     */
    public static final EntityType<AlphaZombiePigman> ALPHA_ZOMBIE_PIGMAN = register("alpha_zombie_pigman", FabricEntityType.Builder.createMob(AlphaZombiePigman::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(AlphaZombiePigman::createAttributes)).sized(0.6F, 1.95F).eyeHeight(1.74F).clientTrackingRange(8));
    /**
     * Uses the monster spawn check, which depends on darkness, with the vanilla zombie attributes;
     * the skeleton, creeper and spider below follow the same pattern.
     */
    public static final EntityType<ClassicZombie> CLASSIC_ZOMBIE = register("classic_zombie", FabricEntityType.Builder.createMob(ClassicZombie::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(Zombie::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules)).sized(0.6F, 1.95F).eyeHeight(1.74F).clientTrackingRange(8));
    /**
     * At 1.99 tall it is slightly taller than the 1.95 zombie, while keeping the same 1.74 eye
     * height.
     */
    public static final EntityType<ClassicSkeleton> CLASSIC_SKELETON = register("classic_skeleton", FabricEntityType.Builder.createMob(ClassicSkeleton::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(AbstractSkeleton::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules)).sized(0.6F, 1.99F).eyeHeight(1.74F).clientTrackingRange(8));
    public static final EntityType<ClassicCreeper> CLASSIC_CREEPER = register("classic_creeper", FabricEntityType.Builder.createMob(ClassicCreeper::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(Creeper::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules)).sized(0.6F, 1.7F).clientTrackingRange(8));
    /**
     * Wider than it is tall at 1.4 by 0.9, with the eye at 0.65.
     */
    public static final EntityType<ClassicSpider> CLASSIC_SPIDER = register("classic_spider", FabricEntityType.Builder.createMob(ClassicSpider::new, MobCategory.MONSTER, builder -> builder.defaultAttributes(Spider::createAttributes).spawnPlacement(SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules)).sized(1.4F, 0.9F).eyeHeight(0.65F).clientTrackingRange(8));
    public static final EntityType<Herobrine> HEROBRINE = register("herobrine", FabricEntityType.Builder.createMob(Herobrine::new, MobCategory.MISC, builder -> builder.defaultAttributes(Herobrine::createAttributes)).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(10));
    /**
     * Built as a mob with its own attribute set; its box is 0.8 wide, wider than the 0.6
     * human-shaped entries.
     */
    public static final EntityType<CameraEntity> CAMERA = register("camera", FabricEntityType.Builder.createMob(CameraEntity::new, MobCategory.MISC, builder -> builder.defaultAttributes(CameraEntity::createAttributes)).sized(0.8F, 1.8F).clientTrackingRange(10));
    /**
     * Created through the indev helper with biped set to false and a 1.0 by 2.3 box.
     */
    public static final EntityType<IndevMob> RANA = indev("rana", false, 1.0F, 2.3F);
    /**
     * This entry and the two below it are biped and share a 0.9 by 2.0 box; they differ only in
     * their ids.
     */
    public static final EntityType<IndevMob> INDEV_STEVE = indev("indev_steve", true, 0.9F, 2.0F);
    public static final EntityType<IndevMob> BLACK_STEVE = indev("black_steve", true, 0.9F, 2.0F);
    public static final EntityType<IndevMob> BEAST_BOY = indev("beast_boy", true, 0.9F, 2.0F);

    // All Indev mobs share one class; the flag is handed to each new instance.
    private static EntityType<IndevMob> indev(String name, boolean biped, float width, float height) {
        // The explicit type argument fixes T, because the factory is a lambda rather than a
        // constructor reference. The lambda captures biped, so every instance this type creates
        // gets the value given for the type. Each of these types is MISC, with no spawn placement.
        return register(name, FabricEntityType.Builder.<IndevMob>createMob((type, level) -> new IndevMob(type, level, biped), MobCategory.MISC, builder -> builder.defaultAttributes(IndevMob::createAttributes)).sized(width, height).clientTrackingRange(10));
    }

    /**
     * Generic over the entity class, so each field keeps its precise EntityType type.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        // Each name must be unique within the mod's namespace, because the key is what the
        // registry stores the type under.
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, ClassicAlpha.id(name));
        // The same key is passed to build so the type carries the key it is stored under; the
        // registered value is returned and assigned to the calling field.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    // Calling this loads the class, which registers the static fields above.
    public static void register() {
    }
}
