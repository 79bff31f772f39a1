// Stand-in for Minecraft's Feature: a world-generation feature placed at an origin with its configuration.
package net.minecraft.world.level.levelgen.feature;
import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
public abstract class Feature<FC extends FeatureConfiguration> {
	public Feature(Codec<FC> codec) {}
	public abstract boolean place(FeaturePlaceContext<FC> ctx);
}
