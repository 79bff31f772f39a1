/*
 * Subclasses the vanilla Spider with no changes, giving it its own entity type.
 */
package com.gardevo.classicalpha.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

public class ClassicSpider extends Spider {
	public ClassicSpider(EntityType<? extends ClassicSpider> type, Level level) {
		super(type, level);
	}
}
