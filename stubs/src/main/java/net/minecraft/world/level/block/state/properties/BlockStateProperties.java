// Stand-in for Minecraft's BlockStateProperties: the shared state properties of vanilla blocks.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.Direction;
public final class BlockStateProperties {
	public static final BooleanProperty SNOWY = BooleanProperty.create("snowy"), LIT = BooleanProperty.create("lit"), OPEN = BooleanProperty.create("open"), PERSISTENT = BooleanProperty.create("persistent"), FALLING = BooleanProperty.create("falling");
	public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7), LEVEL = IntegerProperty.create("level", 0, 15), LEVEL_FLOWING = IntegerProperty.create("level", 1, 8), ROTATION_16 = IntegerProperty.create("rotation", 0, 15), LAYERS = IntegerProperty.create("layers", 1, 8);
	public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final EnumProperty<Direction.Axis> HORIZONTAL_AXIS = EnumProperty.create("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z), AXIS = EnumProperty.create("axis", Direction.Axis.class);
	public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
}
