package com.gardevo.classicalpha.jobs;

import static com.gardevo.classicalpha.TestHost.*;
import static com.gardevo.classicalpha.init.ModBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gardevo.classicalpha.block.BygonePortalBlock;
import com.gardevo.classicalpha.init.ModSounds;
import com.gardevo.classicalpha.world.BygonePortals;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Jobs 14 and 15: lighting classic obsidian frames and travelling through Bygone portals. */
class PortalsTest {
	private static final ServerLevel OW = overworld(), BY = server().getLevel(BygonePortals.BYGONE_ERA);

	@Test
	void flintLightsFramesAndPassesOnBadOnes() {
		ServerPlayer player = player(OW, 20000.5, 100, -598);
		ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
		frame(OW, 20000, -600, 2, 3, EAST);
		frame(OW, 20010, -600, 4, 5, SOUTH);
		frame(OW, 20020, -600, 2, 2, EAST);
		frame(OW, 20030, -600, 2, 3, EAST);
		OW.setBlockAndUpdate(new BlockPos(20032, 102, -600), Blocks.AIR.defaultBlockState());
		assertEquals(InteractionResult.SUCCESS, use(player, flint, new BlockPos(20000, 100, -600), UP));
		use(player, flint, new BlockPos(20010, 102, -601), SOUTH);
		// too small, and broken
		assertEquals(InteractionResult.PASS, use(player, flint, new BlockPos(20020, 100, -600), UP));
		assertEquals(InteractionResult.PASS, use(player, flint, new BlockPos(20030, 100, -600), UP));
		server().getPlayerList().remove(player);
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(20000, 101, -600), new BlockPos(20001, 103, -600)))
			assertEquals(Direction.Axis.X, OW.getBlockState(p).getValue(BygonePortalBlock.AXIS));
		assertEquals(Direction.Axis.Z, OW.getBlockState(new BlockPos(20010, 105, -597)).getValue(BygonePortalBlock.AXIS));
		assertTrue(OW.getBlockState(new BlockPos(20020, 101, -600)).isAir() && OW.getBlockState(new BlockPos(20030, 101, -600)).isAir());
		assertEquals(2, flint.getDamageValue());
		assertTrue(player.connection.sent.stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == ModSounds.OLD_FIRE_IGNITE));
	}

	@Test
	void travelArrivesAtAPortalFoundByPoiOrBuilt() {
		portal(OW, 0);
		// land 8 blocks east: its centre and the columns 12 blocks out stand above sea level
		for (int[] d : new int[][] {{0, 0}, {12, 0}, {-12, 0}, {0, 12}, {0, -12}})
			BY.setBlockAndUpdate(new BlockPos(20008 + d[0], 70, d[1]), CLASSIC_STONE.defaultBlockState());
		assertEquals(List.of(BY, new Vec3(20009.0, 72, 0.5)), travel(OW, 20000.5, 101, 0.5));
		// back to the overworld portal, found by POI; the next traveller reuses the built portal
		assertEquals(List.of(OW, new Vec3(20001.5, 101, 0.5)), travel(BY, 20008.5, 72, 0.5));
		assertEquals(List.of(BY, new Vec3(20008.5, 72, 0.5)), travel(OW, 20000.5, 101, 0.5));
		// no portal near the overworld arrival: a new one, on a platform over the water
		portal(BY, 300);
		OW.setBlockAndUpdate(new BlockPos(20000, 90, 300), Blocks.WATER.defaultBlockState());
		assertEquals(List.of(OW, new Vec3(20001.0, 92, 300.5)), travel(BY, 20000.5, 101, 300.5));
		assertTrue(OW.getBlockState(new BlockPos(19998, 91, 298)).is(CLASSIC_COBBLESTONE) && OW.getBlockState(new BlockPos(20001, 93, 300)).is(BYGONE_PORTAL));
	}

	/** Where an item standing in a portal is after one server tick. */
	private static List<Object> travel(ServerLevel level, double x, double y, double z) {
		ItemEntity item = new ItemEntity(level, x, y, z, new ItemStack(Items.FLINT));
		level.addFreshEntity(item);
		tick(1);
		item.discard();
		return List.of(item.level(), item.position());
	}

	private static void portal(ServerLevel level, int z) {
		frame(level, 20000, z, 2, 3, EAST);
		BygonePortals.findFrame(level, new BlockPos(20000, 101, z), Direction.Axis.X).orElseThrow().fill(level);
	}

	/** Obsidian without corners around a w x h interior from (x, 101, z) towards right. */
	private static void frame(ServerLevel level, int x, int z, int w, int h, Direction right) {
		BlockPos base = new BlockPos(x, 100, z);
		for (int i = -1; i <= w; i++)
			for (int j = 0; j <= h + 1; j++)
				if ((i == -1 || i == w) != (j == 0 || j == h + 1)) level.setBlockAndUpdate(base.relative(right, i).above(j), CLASSIC_OBSIDIAN.defaultBlockState());
	}
}
