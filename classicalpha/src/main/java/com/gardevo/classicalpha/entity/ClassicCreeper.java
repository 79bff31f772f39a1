/*
 * Subclasses the vanilla Creeper with no changes, giving it its own entity type.
 */
package com.gardevo.classicalpha.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class ClassicCreeper extends Creeper {
	public ClassicCreeper(EntityType<? extends ClassicCreeper> type, Level level) {
		super(type, level);
	}
}
