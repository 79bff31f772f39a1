// Stand-in for Minecraft's Structure: finds where a structure goes in a chunk and plans its pieces.
package net.minecraft.world.level.levelgen.structure;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public abstract class Structure {
	@SuppressWarnings({"unchecked", "rawtypes"}) public static final Codec<Structure> DIRECT_CODEC = Codec.of(s -> { Map<String, Object> m = new LinkedHashMap<>(); m.put("type", BuiltInRegistries.STRUCTURE_TYPE.getKey(s.type()).toString()); ((MapCodec) s.type().codec()).encode(s, m); return m; },
		o -> BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.parse((String) ((Map<?, ?>) o).get("type"))).codec().decode((Map<String, Object>) o));
	protected final StructureSettings settings;
	protected Structure(StructureSettings settings) { this.settings = settings; }
	/**
	 * The codec reads nothing and always builds empty settings, whereas Minecraft's simple codec
	 * decodes the structure settings fields.
	 */
	public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) { return MapCodec.unit(() -> factory.apply(new StructureSettings())); }
	protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext ctx);
	public abstract StructureType<?> type();
	/**
	 * Gives null when no generation point is found, whereas Minecraft returns its shared invalid
	 * start.
	 */
	public StructureStart generate(GenerationContext ctx) {
		return findGenerationPoint(ctx).map(stub -> { StructurePiecesBuilder b = new StructurePiecesBuilder(); stub.generator().accept(b); return new StructureStart(this, b.build()); }).orElse(null);
	}
	public record StructureSettings() {}
	public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, StructureTemplateManager structureTemplateManager, RandomSource random, long seed, ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {}
	public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
