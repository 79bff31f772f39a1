// Stand-in for Minecraft's StructureType: names a structure kind by its codec.
package net.minecraft.world.level.levelgen.structure;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.structures.MineshaftStructure;
public interface StructureType<S extends Structure> {
	StructureType<MineshaftStructure> MINESHAFT = Registry.register(BuiltInRegistries.STRUCTURE_TYPE, Identifier.withDefaultNamespace("mineshaft"), () -> MineshaftStructure.CODEC);
	MapCodec<S> codec();
}
