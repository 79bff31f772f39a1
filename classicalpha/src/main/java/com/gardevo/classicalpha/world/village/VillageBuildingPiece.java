/*
 * Places one templated village building during chunk generation and saves enough state to place it
 * again after a reload. postProcess runs once per chunk and clips its work to chunkBox. It first
 * carves air out of the piece's space, then lets the template place its blocks, then props up
 * floating columns with a foundation, then plants wheat on farmland, and last spawns residents.
 * The tag constructor reads the same keys that addAdditionalSaveData writes, and rotation is
 * restored by its enum name under "Rot".
 */
package com.gardevo.classicalpha.world.village;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.ClassicVillager;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.gardevo.classicalpha.init.ModStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * One village building placed from a template: clears the space above it, fills a dirt or
 * cobblestone foundation down to the ground, plants wheat on farms and spawns its residents.
 */
public class VillageBuildingPiece extends TemplateStructurePiece {
    /**
     * Chooses dirt instead of cobblestone for the foundation and turns on wheat planting.
     */
    private final boolean farm;
    private final boolean foundation;
    private final int clearFromY;
    /**
     * Profession indices, one villager each; a negative value means a random profession.
     */
    private final int[] residents;
    /**
     * Every resident spawns at this one block, and only in the chunk whose box holds it.
     */
    private final BlockPos residentPos;

    public VillageBuildingPiece(StructureTemplateManager templates, String template, Rotation rotation, BlockPos templatePos,
            boolean farm, boolean foundation, int clearFromY, int[] residents, BlockPos residentPos) {
        super(ModStructures.VILLAGE_BUILDING, 0, templates, location(template), location(template).toString(),
                settings(rotation), templatePos);
        this.farm = farm;
        this.foundation = foundation;
        this.clearFromY = clearFromY;
        this.residents = residents;
        this.residentPos = residentPos;
    }

    public VillageBuildingPiece(StructureTemplateManager templates, CompoundTag tag) {
        // Rebuilds the placement settings from the saved rotation name, using NONE when the key is
        // absent.
        super(ModStructures.VILLAGE_BUILDING, tag, templates, id -> settings(Rotation.valueOf(tag.getStringOr("Rot", "NONE"))));
        this.farm = tag.getBooleanOr("Farm", false);
        // Defaults for older or partial tags: foundation on, clearing from the template's Y, no
        // residents, and a resident position at the origin.
        this.foundation = tag.getBooleanOr("Foundation", true);
        this.clearFromY = tag.getIntOr("ClearFromY", templatePosition.getY());
        this.residents = tag.getIntArray("Residents").orElse(new int[0]);
        this.residentPos = new BlockPos(tag.getIntOr("ResX", 0), tag.getIntOr("ResY", 0), tag.getIntOr("ResZ", 0));
    }

    static Identifier location(String template) {
        return ClassicAlpha.id("village/" + template);
    }

    static StructurePlaceSettings settings(Rotation rotation) {
        return new StructurePlaceSettings().setRotation(rotation);
    }

    /** Template position that puts the rotated footprint's min corner at (minX, y, minZ). */
    static BlockPos templatePosFor(StructureTemplate template, Rotation rotation, int minX, int y, int minZ) {
        // The rotated template's box is measured at the origin, so its min corner is an offset to
        // subtract. For example, if rotation puts bb.minX at -4, then asking for minX 100 gives a
        // template X of 104.
        BoundingBox bb = template.getBoundingBox(settings(rotation), BlockPos.ZERO);
        return new BlockPos(minX - bb.minX(), y, minZ - bb.minZ());
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag) {
        super.addAdditionalSaveData(ctx, tag);
        // Saved by name so that Rotation.valueOf in the tag constructor can read it back.
        tag.putString("Rot", this.placeSettings.getRotation().name());
        tag.putBoolean("Farm", farm);
        tag.putBoolean("Foundation", foundation);
        tag.putInt("ClearFromY", clearFromY);
        tag.putIntArray("Residents", residents);
        tag.putInt("ResX", residentPos.getX());
        tag.putInt("ResY", residentPos.getY());
        tag.putInt("ResZ", residentPos.getZ());
    }

    @Override
    protected void handleDataMarker(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        // No data markers used in village templates.
    }

    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random,
            BoundingBox chunkBox, ChunkPos pos, BlockPos pivot) {
        // Clear the piece's box from clearFromY to one block above its top, so no terrain
        // is left inside the building.
        BoundingBox box = getBoundingBox();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        BlockState carved = Blocks.AIR.defaultBlockState();
        // X and Z are clamped to the overlap of the piece and the chunk, so each chunk only edits
        // its own columns. Y is not clamped.
        for (int x = Math.max(box.minX(), chunkBox.minX()); x <= Math.min(box.maxX(), chunkBox.maxX()); x++) {
            for (int z = Math.max(box.minZ(), chunkBox.minZ()); z <= Math.min(box.maxZ(), chunkBox.maxZ()); z++) {
                // clearFromY may lie below the box, and the range runs one layer above the roof so
                // that nothing is left sitting on it.
                for (int y = clearFromY; y <= box.maxY() + 1; y++) {
                    cursor.set(x, y, z);
                    if (!level.getBlockState(cursor).isAir()) {
                        // Only non-air blocks are written. Flag UPDATE_CLIENTS syncs to clients
                        // without neighbour updates.
                        level.setBlock(cursor, carved, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        // The template is placed after carving, so the carving cannot erase its blocks.
        super.postProcess(level, structureManager, generator, random, chunkBox, pos, pivot);
        if (foundation) {
            BlockState support = farm ? ModBlocks.CLASSIC_DIRT.defaultBlockState()
                    : ModBlocks.CLASSIC_COBBLESTONE.defaultBlockState();
            // Under each column's lowest solid block, fill down until ground is reached.
            int base = box.minY();
            for (int x = Math.max(box.minX(), chunkBox.minX()); x <= Math.min(box.maxX(), chunkBox.maxX()); x++) {
                for (int z = Math.max(box.minZ(), chunkBox.minZ()); z <= Math.min(box.maxZ(), chunkBox.maxZ()); z++) {
                    // Lowest solid block within the bottom three layers of the piece.
                    int lowest = Integer.MIN_VALUE;
                    // Scanning upward and breaking at the first hit gives the lowest solid block.
                    // Air, fluids and replaceable blocks such as grass never count.
                    for (int y = base; y <= base + 2; y++) {
                        BlockState s = level.getBlockState(cursor.set(x, y, z));
                        if (!s.isAir() && s.getFluidState().isEmpty() && !s.canBeReplaced()) {
                            lowest = y;
                            break;
                        }
                    }
                    if (lowest == Integer.MIN_VALUE) {
                        continue; // nothing solid to support in this column
                    }
                    // Fills downward while the block below is replaceable and stops at the first
                    // non-replaceable block. For example, with lowest at 64 and solid ground at
                    // 60, it fills 63, 62 and 61. The level's bottom layer is never filled.
                    for (int y = lowest - 1; y > level.getMinY(); y--) {
                        if (!VillageRoadPiece.replaceableBelow(level.getBlockState(cursor.set(x, y, z)))) {
                            break;
                        }
                        level.setBlock(cursor, support, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        if (farm) {
            // The cast throws if CLASSIC_WHEAT is not a CropBlock.
            CropBlock seedling = (CropBlock) ModBlocks.CLASSIC_WHEAT;
            for (int x = Math.max(box.minX(), chunkBox.minX()); x <= Math.min(box.maxX(), chunkBox.maxX()); x++) {
                for (int z = Math.max(box.minZ(), chunkBox.minZ()); z <= Math.min(box.maxZ(), chunkBox.maxZ()); z++) {
                    for (int y = box.minY(); y <= box.maxY(); y++) {
                        // move leaves the cursor on the block above the farmland, so setBlock
                        // plants there. On the next Y the loop sees the wheat rather than
                        // farmland, so it plants nothing twice.
                        if (level.getBlockState(cursor.set(x, y, z)).is(ModBlocks.CLASSIC_FARMLAND)
                                && level.getBlockState(cursor.move(0, 1, 0)).isAir()) {
                            // Each crop gets a random age from 0 to 7.
                            level.setBlock(cursor, seedling.getStateForAge(random.nextInt(8)), Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }
        // residentPos is checked against chunkBox so that each villager is spawned in only one
        // chunk.
        if (residents.length > 0 && chunkBox.isInside(residentPos)) {
            for (int profession : residents) {
                // A null from create skips that resident without stopping the rest.
                ClassicVillager villager = ModEntities.CLASSIC_VILLAGER.create(level.getLevel(), EntitySpawnReason.STRUCTURE);
                if (villager != null) {
                    // A negative index, such as VillagePieceDefs.RANDOM, picks a uniform index
                    // into PROFESSIONS.
                    villager.setProfession(profession < 0 ? random.nextInt(ClassicVillager.PROFESSIONS.length) : profession);
                    // The 0.5 offsets centre the villager on the block.
                    villager.snapTo(residentPos.getX() + 0.5, residentPos.getY(), residentPos.getZ() + 0.5);
                    villager.setYRot(random.nextFloat() * 360f);
                    villager.finalizeSpawn(level, level.getCurrentDifficultyAt(residentPos), EntitySpawnReason.STRUCTURE, null);
                    // Keeps structure villagers from despawning.
                    villager.setPersistenceRequired();
                    level.addFreshEntityWithPassengers(villager);
                }
            }
        }
    }
}
