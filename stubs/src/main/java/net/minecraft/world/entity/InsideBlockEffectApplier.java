// Stand-in for Minecraft's InsideBlockEffectApplier: collects the effects of blocks an entity is inside.
package net.minecraft.world.entity;
public interface InsideBlockEffectApplier {}
