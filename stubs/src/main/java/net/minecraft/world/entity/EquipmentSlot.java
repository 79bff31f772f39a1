// Stand-in for Minecraft's EquipmentSlot: where a mob wears or holds an item.
package net.minecraft.world.entity;
public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
