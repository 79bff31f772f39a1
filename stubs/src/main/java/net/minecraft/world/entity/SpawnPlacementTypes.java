// Stand-in for Minecraft's SpawnPlacementTypes: the spawn placement kinds the mod names.
package net.minecraft.world.entity;
public class SpawnPlacementTypes {
	public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {};
}
