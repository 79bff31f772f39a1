package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.ClientHooks;
import com.gardevo.classicalpha.block.BurntReactorCoreBlock;
import com.gardevo.classicalpha.block.BygonePortalBlock;
import com.gardevo.classicalpha.block.ClassicCraftingTableBlock;
import com.gardevo.classicalpha.block.ClassicFurnaceBlock;
import com.gardevo.classicalpha.block.ClassicGrassBlock;
import com.gardevo.classicalpha.block.ClassicSpongeBlock;
import com.gardevo.classicalpha.block.ClassicStonecutterBlock;
import com.gardevo.classicalpha.block.ClassicWheatBlock;
import com.gardevo.classicalpha.block.ReactorCoreBlock;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.DryVegetationBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Declares every block of the mod. Each field registers itself when the class loads, in
 * declaration order, under its lower-case name in the mod's namespace.
 */
public class ModBlocks {
    /**
     * The classic door opens and closes with the mod's own sounds. Trapdoors, pressure plates and
     * buttons of this set do not exist, so their slots reuse the mod's classic sounds.
     */
    private static final BlockSetType CLASSIC_OAK_SET = new BlockSetType("classic_oak", true, true, true,
            BlockSetType.PressurePlateSensitivity.EVERYTHING, SoundType.WOOD, ModSounds.DOOR_CLOSE, ModSounds.DOOR_OPEN,
            ModSounds.DOOR_CLOSE, ModSounds.DOOR_OPEN, ModSounds.OLD_WOOD_CLICK, ModSounds.OLD_WOOD_CLICK,
            ModSounds.OLD_CLICK, ModSounds.OLD_CLICK);
    /** The sapling grows the configured feature behind ModFeatures.CLASSIC_OAK, which data must define. */
    private static final TreeGrower CLASSIC_OAK_TREE = new TreeGrower("classic_oak", Optional.empty(),
            Optional.of(ModFeatures.CLASSIC_OAK), Optional.empty());

    /**
     * The same key is set on the properties and used for the registry entry, so the block's id
     * matches its entry. setId must run before the factory, which builds the block from them.
     */
    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties props) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ClassicAlpha.id(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(props.setId(key)));
    }

    private static Block block(String name, BlockBehaviour.Properties props) {
        return register(name, Block::new, props);
    }

    private static BlockBehaviour.Properties of(float strength, SoundType sound) {
        return BlockBehaviour.Properties.of().strength(strength).sound(sound);
    }

    /** Stone-like blocks drop only when mined with a fitting tool. */
    private static BlockBehaviour.Properties stone(float hardness, float resistance) {
        return BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(hardness, resistance);
    }

    private static BlockBehaviour.Properties wood(float strength) {
        return of(strength, SoundType.WOOD);
    }

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.of().noCollision().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY);
    }

    /** Ores drop experience in the range minXp..maxXp when mined without silk touch. */
    private static Block ore(String name, int minXp, int maxXp) {
        return register(name, p -> new DropExperienceBlock(UniformInt.of(minXp, maxXp), p), stone(3f, 3f));
    }

    /** The effect and its length in seconds go into suspicious stew made from the flower. */
    private static Block flower(String name, Holder<MobEffect> stewEffect, float seconds) {
        return register(name, p -> new FlowerBlock(stewEffect, seconds, p), plant());
    }

    public static final Block CLASSIC_BEDROCK = block("classic_bedrock", BlockBehaviour.Properties.of().strength(-1f, 3600000f).noLootTable());
    public static final Block CLASSIC_STONE = block("classic_stone", stone(1.5f, 6f));
    public static final Block CLASSIC_COBBLESTONE = block("classic_cobblestone", stone(2f, 6f));
    public static final Block CLASSIC_MOSSY_COBBLESTONE = block("classic_mossy_cobblestone", stone(2f, 6f));
    public static final Block CLASSIC_BRICKS = block("classic_bricks", stone(2f, 6f));
    public static final Block CLASSIC_OBSIDIAN = block("classic_obsidian", stone(50f, 1200f));
    public static final Block CLASSIC_CRYING_OBSIDIAN = block("classic_crying_obsidian", stone(50f, 1200f).lightLevel(s -> 10));
    public static final Block CLASSIC_GRASS_BLOCK = register("classic_grass_block", ClassicGrassBlock::new, of(0.6f, SoundType.GRASS).randomTicks());
    /** ClassicGrassBlock finds this block by its key, classicalpha:classic_dirt. */
    public static final Block CLASSIC_DIRT = block("classic_dirt", of(0.5f, SoundType.GRAVEL));
    public static final Block CLASSIC_DIRT_SLAB = register("classic_dirt_slab", SlabBlock::new, of(0.5f, SoundType.GRAVEL));
    public static final Block DIRT_SLAB = register("dirt_slab", SlabBlock::new, of(0.5f, SoundType.GRAVEL));
    /** Sand and gravel fall; the colour is that of their falling dust particles. */
    public static final Block CLASSIC_SAND = register("classic_sand", p -> new ColoredFallingBlock(new ColorRGBA(0xFFDBD3A0), p), of(0.5f, SoundType.SAND));
    public static final Block CLASSIC_GRAVEL = register("classic_gravel", p -> new ColoredFallingBlock(new ColorRGBA(0xFF807C7B), p), of(0.6f, SoundType.GRAVEL));
    public static final Block CLASSIC_SANDSTONE = block("classic_sandstone", stone(0.8f, 0.8f));
    public static final Block CLASSIC_ICE = register("classic_ice", IceBlock::new, of(0.5f, SoundType.GLASS).friction(0.98f).randomTicks().noOcclusion());
    public static final Block CLASSIC_CACTUS = register("classic_cactus", CactusBlock::new, of(0.4f, SoundType.WOOL).randomTicks().pushReaction(PushReaction.DESTROY));
    public static final Block CLASSIC_COAL_ORE = ore("classic_coal_ore", 0, 2);
    public static final Block CLASSIC_IRON_ORE = ore("classic_iron_ore", 0, 0);
    public static final Block CLASSIC_GOLD_ORE = ore("classic_gold_ore", 0, 0);
    public static final Block CLASSIC_DIAMOND_ORE = ore("classic_diamond_ore", 3, 7);
    public static final Block CLASSIC_OAK_LOG = register("classic_oak_log", RotatedPillarBlock::new, wood(2f));
    public static final Block CLASSIC_OAK_PLANKS = block("classic_oak_planks", wood(2f));
    public static final Block CLASSIC_OAK_LEAVES = register("classic_oak_leaves", p -> new TintedParticleLeavesBlock(0.01f, p),
            of(0.2f, SoundType.GRASS).randomTicks().noOcclusion());
    public static final Block CLASSIC_OAK_SAPLING = register("classic_oak_sapling", p -> new SaplingBlock(CLASSIC_OAK_TREE, p), plant().randomTicks());
    /** A DoorBlock: ClassicDoors casts it, and the villager counts it among the wooden doors. */
    public static final Block CLASSIC_OAK_DOOR = register("classic_oak_door", p -> new DoorBlock(CLASSIC_OAK_SET, p),
            wood(3f).noOcclusion().pushReaction(PushReaction.DESTROY));
    public static final Block CLASSIC_GLASS = register("classic_glass", TransparentBlock::new, of(0.3f, SoundType.GLASS).noOcclusion());
    /** Stairs must be declared after the block they are shaped from. */
    public static final Block CLASSIC_OAK_STAIRS = register("classic_oak_stairs", p -> new StairBlock(CLASSIC_OAK_PLANKS.defaultBlockState(), p), wood(2f));
    public static final Block CLASSIC_COBBLESTONE_STAIRS = register("classic_cobblestone_stairs",
            p -> new StairBlock(CLASSIC_COBBLESTONE.defaultBlockState(), p), stone(2f, 6f));
    public static final Block CLASSIC_STONE_SLAB = register("classic_stone_slab", SlabBlock::new, stone(2f, 6f));
    public static final Block CLASSIC_GLASS_PANE = register("classic_glass_pane", IronBarsBlock::new, of(0.3f, SoundType.GLASS).noOcclusion());
    public static final Block CLASSIC_BOOKSHELF = block("classic_bookshelf", wood(1.5f));
    public static final Block CLASSIC_FARMLAND = register("classic_farmland", FarmBlock::new, of(0.6f, SoundType.GRAVEL).randomTicks());
    public static final Block CLASSIC_FURNACE = register("classic_furnace", ClassicFurnaceBlock::new,
            stone(3.5f, 3.5f).lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 13 : 0));
    public static final Block CLASSIC_CRAFTING_TABLE = register("classic_crafting_table", ClassicCraftingTableBlock::new, wood(2.5f));
    /** A CropBlock: the village casts it to plant its farms. */
    public static final Block CLASSIC_WHEAT = register("classic_wheat", ClassicWheatBlock::new, plant().randomTicks());
    public static final Block CLASSIC_REEDS = register("classic_reeds", SugarCaneBlock::new, plant().randomTicks());
    public static final Block CLASSIC_DEAD_BUSH = register("classic_dead_bush", DryVegetationBlock::new, plant().replaceable());
    public static final Block RUBY_ORE = ore("ruby_ore", 3, 7);
    public static final Block RUBY_BLOCK = block("ruby_block", stone(5f, 6f).sound(SoundType.METAL));
    public static final Block CLASSIC_EMERALD_ORE = ore("classic_emerald_ore", 3, 7);
    public static final Block CLASSIC_SPONGE = register("classic_sponge", ClassicSpongeBlock::new, of(0.6f, SoundType.GRASS));
    public static final Block CLASSIC_WET_SPONGE = register("classic_wet_sponge", ClassicSpongeBlock.Wet::new, of(0.6f, SoundType.GRASS));
    /**
     * Using it opens the locked-chest screen through the client hook. The server does nothing, and
     * both sides report success so the hand swings.
     */
    public static final Block LOCKED_CHEST = register("locked_chest", p -> new Block(p) {
        @Override
        protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
            if (level.isClientSide()) {
                ClientHooks.openLockedChest.run();
            }
            return InteractionResult.SUCCESS;
        }
    }, wood(2.5f));
    /** A vanilla chest with the old chest sounds. */
    public static final Block CLASSIC_CHEST = register("classic_chest",
            p -> new ChestBlock(() -> BlockEntityType.CHEST, ModSounds.OLD_CHEST_OPEN, ModSounds.OLD_CHEST_CLOSE, p), wood(2.5f));
    public static final Block CLASSIC_STONECUTTER = register("classic_stonecutter", ClassicStonecutterBlock::new, stone(3.5f, 3.5f));
    public static final Block CLASSIC_GOLD_BLOCK = block("classic_gold_block", stone(3f, 6f).sound(SoundType.METAL));
    public static final Block CLASSIC_IRON_BLOCK = block("classic_iron_block", stone(5f, 6f).sound(SoundType.METAL));
    public static final Block CLASSIC_DIAMOND_BLOCK = block("classic_diamond_block", stone(5f, 6f).sound(SoundType.METAL));
    public static final Block CLASSIC_EMERALD_BLOCK = block("classic_emerald_block", stone(5f, 6f).sound(SoundType.METAL));
    public static final Block CLASSIC_COAL_BLOCK = block("classic_coal_block", stone(5f, 6f));
    /** Lights up while touched, as vanilla redstone ore does. */
    public static final Block CLASSIC_REDSTONE_ORE = register("classic_redstone_ore", RedStoneOreBlock::new,
            stone(3f, 3f).randomTicks().lightLevel(s -> s.getValue(BlockStateProperties.LIT) ? 9 : 0));
    public static final Block CLASSIC_NETHERRACK = block("classic_netherrack", stone(0.4f, 0.4f).sound(SoundType.NETHERRACK));
    public static final Block GLOWING_OBSIDIAN = block("glowing_obsidian", stone(50f, 1200f).lightLevel(s -> 12));
    public static final Block NETHER_REACTOR_CORE = register("nether_reactor_core", p -> new ReactorCoreBlock(p, false), stone(3f, 6f));
    public static final Block ACTIVATED_REACTOR_CORE = register("activated_reactor_core", p -> new ReactorCoreBlock(p, true),
            stone(3f, 6f).lightLevel(s -> 15));
    /** The core NetherReactor.finish leaves behind; it summons the Red Dragon from a ruby altar. */
    public static final Block FINISHED_REACTOR_CORE = register("finished_reactor_core", BurntReactorCoreBlock::new, stone(3f, 6f));
    public static final Block CLASSIC_ROSE = flower("classic_rose", MobEffects.NIGHT_VISION, 5f);
    public static final Block CLASSIC_DANDELION = flower("classic_dandelion", MobEffects.SATURATION, 0.35f);
    public static final Block CLASSIC_CYAN_ROSE = flower("classic_cyan_rose", MobEffects.SATURATION, 0.35f);
    /** Unbreakable and without collision, so entities can stand in it; it goes with its frame. */
    public static final Block BYGONE_PORTAL = register("bygone_portal", BygonePortalBlock::new, BlockBehaviour.Properties.of()
            .noCollision().strength(-1f).sound(SoundType.GLASS).lightLevel(s -> 11).noLootTable().pushReaction(PushReaction.BLOCK));

    static {
        // The vanilla chest block entity accepts only the blocks its type lists.
        BlockEntityType.CHEST.addSupportedBlock(CLASSIC_CHEST);
    }

    /**
     * Calling this forces class initialization, which runs every registration above.
     */
    public static void register() {}
}
