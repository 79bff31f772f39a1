/*
 * Registers a custom lava as a source fluid and a flowing fluid, then a liquid block and a bucket
 * that are both built on the source fluid, all in the mod's namespace. All of the work happens in
 * static field initializers, so the first use of the class, such as a call to register(), runs
 * every registration once. The order of the fields matters: the block and the bucket read
 * CLASSIC_LAVA, so both fluid fields must be initialized above them.
 */
package com.gardevo.classicalpha.init;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.fluid.ClassicLavaBlock;
import com.gardevo.classicalpha.fluid.ClassicLavaFluid;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class ModFluids {
    public static final FlowingFluid CLASSIC_LAVA = Registry.register(BuiltInRegistries.FLUID,
            ClassicAlpha.id("classic_lava"), new ClassicLavaFluid.Source());
    public static final FlowingFluid FLOWING_CLASSIC_LAVA = Registry.register(BuiltInRegistries.FLUID,
            ClassicAlpha.id("flowing_classic_lava"), new ClassicLavaFluid.Flowing());

    /**
     * Declared after both fluid fields because registerBlock passes CLASSIC_LAVA to the block; if
     * this field moved higher, the block would receive null.
     */
    public static final Block CLASSIC_LAVA_BLOCK = registerBlock();
    public static final Item CLASSIC_LAVA_BUCKET = registerBucket();

    private static Block registerBlock() {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ClassicAlpha.id("classic_lava"));
        // Every state gives light level 15, has no collision and no loot table, can be replaced,
        // and is destroyed when pushed. The same key goes to setId here and to register below, so
        // the two always agree.
        BlockBehaviour.Properties props = BlockBehaviour.Properties.of()
                .mapColor(MapColor.FIRE)
                .replaceable()
                .noCollision()
                .randomTicks()
                .strength(100f)
                .lightLevel(s -> 15)
                .pushReaction(PushReaction.DESTROY)
                .noLootTable()
                .liquid()
                .sound(SoundType.EMPTY)
                .setId(key);
        return Registry.register(BuiltInRegistries.BLOCK, key, new ClassicLavaBlock(CLASSIC_LAVA, props));
    }

    /**
     * Built on the source fluid. It stacks to one and leaves an empty bucket behind when used in
     * crafting.
     */
    private static Item registerBucket() {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ClassicAlpha.id("classic_lava_bucket"));
        return Registry.register(BuiltInRegistries.ITEM, key, new BucketItem(CLASSIC_LAVA,
                new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1).setId(key)));
    }

    /**
     * Has no body: calling it forces class initialization, which runs the field registrations
     * above.
     */
    public static void register() {}
}
