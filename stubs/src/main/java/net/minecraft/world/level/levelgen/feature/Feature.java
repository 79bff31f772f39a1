// Stand-in for Minecraft's Feature: a world-generation feature placed at an origin with its configuration.
package net.minecraft.world.level.levelgen.feature;
import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
public abstract class Feature<FC extends FeatureConfiguration> {
	public Feature(Codec<FC> codec) {}
	public abstract boolean place(FeaturePlaceContext<FC> ctx);
	public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) { return place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config)); }
}
