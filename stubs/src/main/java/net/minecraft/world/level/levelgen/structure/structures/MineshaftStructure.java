// Stand-in for Minecraft's MineshaftStructure: an underground corridor of the type's timber, with webs and sometimes a spider spawner.
package net.minecraft.world.level.levelgen.structure.structures;
import com.mojang.serialization.MapCodec;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.*;
public class MineshaftStructure extends Structure {
	public static final MapCodec<MineshaftStructure> CODEC = MapCodec.unit(() -> new MineshaftStructure(new StructureSettings(), Type.NORMAL));
	private final Type type;
	public MineshaftStructure(StructureSettings settings, Type type) { super(settings); this.type = type; }
	protected Optional<GenerationStub> findGenerationPoint(GenerationContext ctx) {
		BlockPos p = new BlockPos(ctx.chunkPos().getMiddleBlockX(), 10 + ctx.random().nextInt(30), ctx.chunkPos().getMiddleBlockZ());
		// Plans one straight corridor, unlike Minecraft, which starts from a room and branches out
		// into many corridors, crossings and stairs.
		return Optional.of(new GenerationStub(p, b -> b.addPiece(new MineshaftPieces.MineShaftCorridor(0, ctx.random(), new BoundingBox(p.getX() - 1, p.getY(), p.getZ() - 9, p.getX() + 1, p.getY() + 2, p.getZ() + 9), type))));
	}
	public StructureType<?> type() { return StructureType.MINESHAFT; }
	public enum Type {
		NORMAL(Blocks.OAK_LOG, Blocks.OAK_PLANKS);
		private final BlockState woodState, planksState;
		Type(Block wood, Block planks) { woodState = wood.defaultBlockState(); planksState = planks.defaultBlockState(); }
		public BlockState getWoodState() { return woodState; }
		public BlockState getPlanksState() { return planksState; }
	}
}
