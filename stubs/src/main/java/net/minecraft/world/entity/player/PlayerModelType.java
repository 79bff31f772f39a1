// Stand-in for Minecraft's PlayerModelType: wide or slim player arms.
package net.minecraft.world.entity.player;
public enum PlayerModelType { SLIM, WIDE }
