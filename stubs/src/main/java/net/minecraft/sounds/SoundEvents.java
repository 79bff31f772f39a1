// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays or looks up, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only these sounds are registered in this stub, which is a small part of the vanilla set.
 */
public class SoundEvents {
	public static final Holder.Reference<SoundEvent> AMBIENT_CAVE = registerForHolder("ambient.cave");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
	public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");
	public static final SoundEvent GENERIC_SMALL_FALL = register("entity.generic.small_fall");
	public static final SoundEvent GENERIC_BIG_FALL = register("entity.generic.big_fall");
	public static final SoundEvent ARROW_HIT = register("entity.arrow.hit");
	public static final SoundEvent BEACON_ACTIVATE = register("block.beacon.activate");
	public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
	public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
	public static final SoundEvent CREEPER_PRIMED = register("entity.creeper.primed");
	public static final SoundEvent ENDER_DRAGON_GROWL = register("entity.ender_dragon.growl");
	public static final SoundEvent FLINTANDSTEEL_USE = register("item.flintandsteel.use");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
	public static final SoundEvent NETHERRACK_PLACE = register("block.netherrack.place");
	public static final SoundEvent PORTAL_TRIGGER = register("block.portal.trigger");
	public static final SoundEvent SKELETON_SHOOT = register("entity.skeleton.shoot");
	public static final SoundEvent STONE_BREAK = register("block.stone.break");
	public static final SoundEvent STONE_HIT = register("block.stone.hit");
	public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
	public static final SoundEvent VILLAGER_AMBIENT = register("entity.villager.ambient");
	public static final SoundEvent VILLAGER_DEATH = register("entity.villager.death");
	public static final SoundEvent VILLAGER_HURT = register("entity.villager.hurt");
	public static final SoundEvent VILLAGER_NO = register("entity.villager.no");
	public static final SoundEvent VILLAGER_TRADE = register("entity.villager.trade");
	public static final SoundEvent VILLAGER_YES = register("entity.villager.yes");
	public static final SoundEvent ZOMBIE_VILLAGER_CURE = register("entity.zombie_villager.cure");
	static { for (String mob : new String[] {"wolf", "cow", "pig", "chicken", "sheep", "horse", "cat", "zombie", "rabbit"}) register("entity." + mob + ".death"); }
	private static Holder.Reference<SoundEvent> registerForHolder(String name) { return BuiltInRegistries.SOUND_EVENT.get(register(name).location()).orElseThrow(); }
	private static SoundEvent register(String name) { Identifier id = Identifier.withDefaultNamespace(name); return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id)); }
}
