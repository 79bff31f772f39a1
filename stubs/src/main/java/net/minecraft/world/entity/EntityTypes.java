// Stand-in for Minecraft's EntityTypes: the vanilla entity types, registered under minecraft:.
package net.minecraft.world.entity;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.chicken.*;
import net.minecraft.world.entity.animal.cow.*;
import net.minecraft.world.entity.animal.pig.*;
import net.minecraft.world.entity.animal.sheep.*;
import net.minecraft.world.entity.animal.wolf.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import static net.minecraft.world.entity.MobCategory.*;
public class EntityTypes {
	public static final EntityType<Player> PLAYER = reg("player", (t, l) -> null, MISC, 0.6F, 1.8F, 1.62F, null);
	public static final EntityType<ItemEntity> ITEM = reg("item", ItemEntity::new, MISC, 0.25F, 0.25F, -1, null);
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = reg("experience_orb", ExperienceOrb::new, MISC, 0.5F, 0.5F, -1, null);
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = reg("lightning_bolt", LightningBolt::new, MISC, 0, 0, -1, null);
	/**
	 * Minecraft gives the arrow an eye height of 0.13, while passing -1 here leaves the default
	 * 0.85 of the height, 0.425.
	 */
	public static final EntityType<Arrow> ARROW = reg("arrow", Arrow::new, MISC, 0.5F, 0.5F, -1, null);
	public static final EntityType<LargeFireball> FIREBALL = reg("fireball", LargeFireball::new, MISC, 1, 1, -1, null);
	public static final EntityType<DragonFireball> DRAGON_FIREBALL = reg("dragon_fireball", DragonFireball::new, MISC, 1, 1, -1, null);
	public static final EntityType<Cow> COW = reg("cow", Cow::new, CREATURE, 0.9F, 1.4F, 1.3F, Cow::createAttributes);
	public static final EntityType<Pig> PIG = reg("pig", Pig::new, CREATURE, 0.9F, 0.9F, -1, Pig::createAttributes);
	public static final EntityType<Chicken> CHICKEN = reg("chicken", Chicken::new, CREATURE, 0.4F, 0.7F, 0.644F, Chicken::createAttributes);
	public static final EntityType<Sheep> SHEEP = reg("sheep", Sheep::new, CREATURE, 0.9F, 1.3F, 1.235F, Sheep::createAttributes);
	public static final EntityType<Wolf> WOLF = reg("wolf", Wolf::new, CREATURE, 0.6F, 0.85F, 0.68F, Wolf::createAttributes);
	public static final EntityType<Zombie> ZOMBIE = reg("zombie", Zombie::new, MONSTER, 0.6F, 1.95F, 1.74F, Zombie::createAttributes);
	/**
	 * Husks are plain zombies here, while Minecraft builds them with its own Husk class.
	 */
	public static final EntityType<Zombie> HUSK = reg("husk", Zombie::new, MONSTER, 0.6F, 1.95F, 1.74F, Zombie::createAttributes);
	public static final EntityType<Skeleton> SKELETON = reg("skeleton", Skeleton::new, MONSTER, 0.6F, 1.99F, 1.74F, Skeleton::createAttributes);
	public static final EntityType<Creeper> CREEPER = reg("creeper", Creeper::new, MONSTER, 0.6F, 1.7F, -1, Creeper::createAttributes);
	private static <T extends Entity> EntityType<T> reg(String name, EntityType.EntityFactory<T> f, MobCategory c, float w, float h, float eye, Supplier<AttributeSupplier.Builder> attributes) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
		EntityType.Builder<T> b = EntityType.Builder.of(f, c).sized(w, h).defaultAttributes(attributes);
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, (eye < 0 ? b : b.eyeHeight(eye)).build(key));
	}
}
