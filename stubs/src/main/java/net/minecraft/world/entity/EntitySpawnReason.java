// Stand-in for Minecraft's EntitySpawnReason: why an entity is created.
package net.minecraft.world.entity;
public enum EntitySpawnReason { NATURAL, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, TRIGGERED, BUCKET, SPAWN_ITEM_USE, COMMAND, LOAD }
