// Stand-in for Minecraft's DamageSources: makes damage sources of the vanilla damage types, kept in a damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Registry<DamageType> types;
	public DamageSources(RegistryAccess registries) { this.types = registries.lookupOrThrow(Registries.DAMAGE_TYPE); }
	private DamageSource source(String type, Entity causing) {
		Identifier id = Identifier.withDefaultNamespace(type);
		// Missing types are registered here on first use, while Minecraft's DamageSources only
		// looks types up.
		if (!types.containsKey(id)) Registry.register(types, id, new DamageType(type));
		return new DamageSource(types.get(id).orElseThrow(), causing);
	}
	public DamageSource onFire() { return source("on_fire", null); }
	public DamageSource fall() { return source("fall", null); }
	public DamageSource explosion(Entity entity, Entity attacker) { return source(entity != null && attacker != null ? "player_explosion" : "explosion", attacker); }
	public DamageSource fireball(Entity fireball, Entity owner) { return source(owner == null ? "unattributed_fireball" : "fireball", owner); }
	/**
	 * The arrow is dropped, while Minecraft keeps it as the direct entity.
	 */
	public DamageSource arrow(Entity arrow, Entity owner) { return source("arrow", owner); }
	public DamageSource lightningBolt() { return source("lightning_bolt", null); }
	public DamageSource mobAttack(LivingEntity mob) { return source("mob_attack", mob); }
	public DamageSource playerAttack(Player player) { return source("player", player); }
}
