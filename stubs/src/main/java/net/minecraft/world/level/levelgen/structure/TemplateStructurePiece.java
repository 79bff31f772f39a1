// Stand-in for Minecraft's TemplateStructurePiece: a piece that places a structure template at a position.
package net.minecraft.world.level.levelgen.structure;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
public abstract class TemplateStructurePiece extends StructurePiece {
	protected final String templateName; protected StructureTemplate template; protected StructurePlaceSettings placeSettings; protected BlockPos templatePosition;
	public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager manager, Identifier location, String templateName, StructurePlaceSettings placeSettings, BlockPos templatePosition) {
		super(type, genDepth, manager.getOrCreate(location).getBoundingBox(placeSettings, templatePosition));
		this.templateName = templateName; this.template = manager.getOrCreate(location); this.placeSettings = placeSettings; this.templatePosition = templatePosition;
	}
	public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager manager, Function<Identifier, StructurePlaceSettings> settings) {
		super(type, tag);
		templateName = tag.getStringOr("Template", "");
		templatePosition = new BlockPos(tag.getIntOr("TPX", 0), tag.getIntOr("TPY", 0), tag.getIntOr("TPZ", 0));
		Identifier id = Identifier.parse(templateName);
		template = manager.getOrCreate(id); placeSettings = settings.apply(id); boundingBox = template.getBoundingBox(placeSettings, templatePosition);
	}
	protected void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag) {
		tag.putInt("TPX", templatePosition.getX()); tag.putInt("TPY", templatePosition.getY()); tag.putInt("TPZ", templatePosition.getZ()); tag.putString("Template", templateName);
	}
	protected abstract void handleDataMarker(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
	/**
	 * Only the template is placed, whereas Minecraft's version also finds the template's
	 * data-marker blocks and passes each to handleDataMarker, which no code here calls.
	 */
	public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
		placeSettings.setBoundingBox(box);
		template.placeInWorld(level, templatePosition, pivot, placeSettings, random, 2);
	}
}
