package com.gardevo.classicalpha.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/**
 * Vanilla zombie behaviour, registered as its own entity type.
 */
public class ClassicZombie extends Zombie {
	public ClassicZombie(EntityType<? extends ClassicZombie> type, Level level) {
		super(type, level);
	}
}
