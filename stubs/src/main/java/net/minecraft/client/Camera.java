// Stand-in for Minecraft's Camera: placed at an entity's eyes, it knows its position, block and the fluid it is in.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
	private Vec3 position = Vec3.ZERO;
	private BlockPos blockPosition = BlockPos.ZERO;
	private FogType fluid = FogType.NONE;
	public void setup(Level level, Entity entity) {
		position = entity.getEyePosition();
		blockPosition = BlockPos.containing(position);
		FluidState fs = level.getFluidState(blockPosition);
		fluid = fs.isEmpty() ? FogType.NONE : fs.is(FluidTags.WATER) ? FogType.WATER : FogType.LAVA;
	}
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return blockPosition; }
	public FogType getFluidInCamera() { return fluid; }
}
