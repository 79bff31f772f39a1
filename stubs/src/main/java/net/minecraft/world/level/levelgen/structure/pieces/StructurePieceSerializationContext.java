// Stand-in for Minecraft's StructurePieceSerializationContext: what saving and loading pieces may use.
package net.minecraft.world.level.levelgen.structure.pieces;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public record StructurePieceSerializationContext(StructureTemplateManager structureTemplateManager) {}
