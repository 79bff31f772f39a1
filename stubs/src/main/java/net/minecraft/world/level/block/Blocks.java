// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under their vanilla ids.
package net.minecraft.world.level.block;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;
public class Blocks {
	public record Dyed(Block white, Block lightGray, Block gray, Block black, Block brown, Block red) {}
	/**
	 * Torches, fire, cobweb and spawner are plain Block here, while Minecraft uses TorchBlock,
	 * WallTorchBlock, RedstoneTorchBlock, FireBlock, WebBlock and SpawnerBlock, so these have no
	 * attachment rules, fire spread, web slowing or spawner block entity.
	 */
	public static final Block AIR = register("air", Block::new, air()), CAVE_AIR = register("cave_air", Block::new, air()),
		COBBLESTONE = register("cobblestone", Block::new, stone(2)),
		SAND = register("sand", p -> new ColoredFallingBlock(new ColorRGBA(0xFFDBD3A0), p), Properties.of().strength(0.5F).sound(SoundType.SAND)),
		GOLD_BLOCK = register("gold_block", Block::new, stone(3).sound(SoundType.METAL)),
		NETHERRACK = register("netherrack", Block::new, stone(0.4F).sound(SoundType.NETHERRACK)),
		SPONGE = register("sponge", SpongeBlock::new, Properties.of().strength(0.6F).sound(SoundType.GRASS)), WET_SPONGE = register("wet_sponge", WetSpongeBlock::new, Properties.of().strength(0.6F).sound(SoundType.GRASS)),
		WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p), liquid()), LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p), liquid().mapColor(MapColor.FIRE).lightLevel(s -> 15)),
		COBWEB = register("cobweb", Block::new, Properties.of().noCollision().requiresCorrectToolForDrops().strength(4).pushReaction(PushReaction.DESTROY)),
		SPAWNER = register("spawner", Block::new, stone(5).sound(SoundType.METAL).noOcclusion()),
		TORCH = register("torch", Block::new, small().lightLevel(s -> 14)), WALL_TORCH = register("wall_torch", Block::new, small().lightLevel(s -> 14)), REDSTONE_TORCH = register("redstone_torch", Block::new, small().lightLevel(s -> 7)),
		FIRE = register("fire", Block::new, small().replaceable().mapColor(MapColor.FIRE).lightLevel(s -> 15)),
		SNOW = register("snow", SnowLayerBlock::new, Properties.of().replaceable().strength(0.1F)),
		OAK_SIGN = register("oak_sign", StandingSignBlock::new, Properties.of().noCollision().strength(1).sound(SoundType.WOOD)),
		OAK_LOG = register("oak_log", RotatedPillarBlock::new, wood(2)), OAK_PLANKS = register("oak_planks", Block::new, wood(2)),
		PUMPKIN = register("pumpkin", Block::new, Properties.of().strength(1).sound(SoundType.WOOD)), MELON = register("melon", Block::new, Properties.of().strength(1).sound(SoundType.WOOD));
	public static final Dyed WOOL = new Dyed(wool("white"), wool("light_gray"), wool("gray"), wool("black"), wool("brown"), wool("red"));
	private static Properties air() { return Properties.of().replaceable().noCollision().noLootTable().air(); }
	private static Properties stone(float strength) { return Properties.of().requiresCorrectToolForDrops().strength(strength, 6); }
	private static Properties wood(float strength) { return Properties.of().strength(strength, 3).sound(SoundType.WOOD); }
	private static Properties small() { return Properties.of().noCollision().instabreak().sound(SoundType.WOOD).pushReaction(PushReaction.DESTROY); }
	private static Properties liquid() { return Properties.of().replaceable().noCollision().strength(100).pushReaction(PushReaction.DESTROY).noLootTable().liquid().sound(SoundType.EMPTY); }
	private static Block wool(String color) { return register(color + "_wool", Block::new, Properties.of().strength(0.8F).sound(SoundType.WOOL)); }
	private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}
}
