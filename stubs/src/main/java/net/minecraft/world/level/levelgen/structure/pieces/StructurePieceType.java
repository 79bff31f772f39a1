// Stand-in for Minecraft's StructurePieceType: loads a saved structure piece from its tag.
package net.minecraft.world.level.levelgen.structure.pieces;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.structures.MineshaftPieces;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public interface StructurePieceType {
	StructurePieceType MINE_SHAFT_CORRIDOR = Registry.register(BuiltInRegistries.STRUCTURE_PIECE, Identifier.withDefaultNamespace("mscorridor"), (ContextlessType) MineshaftPieces.MineShaftCorridor::new);
	StructurePiece load(StructurePieceSerializationContext ctx, CompoundTag tag);
	interface ContextlessType extends StructurePieceType {
		StructurePiece load(CompoundTag tag);
		default StructurePiece load(StructurePieceSerializationContext ctx, CompoundTag tag) { return load(tag); }
	}
	interface StructureTemplateType extends StructurePieceType {
		StructurePiece load(StructureTemplateManager manager, CompoundTag tag);
		default StructurePiece load(StructurePieceSerializationContext ctx, CompoundTag tag) { return load(ctx.structureTemplateManager(), tag); }
	}
}
