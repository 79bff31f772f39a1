package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.entity.Notch;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side mechanics that bring Herobrine into the world: the shrine, the natural spawn
 * roll, and the persistent world flag that flips once the shrine has been activated.
 *   <ul>
 *     <li>Rare spawns in the Bygone Era regardless of the flag.</li>
 *     <li>Shrine = gold block on netherrack with redstone torches on the four sides; right-click
 *         with flint and steel summons him with a visual lightning bolt and flips the flag.</li>
 *     <li>After the flip, spawns become more frequent and also happen in the overworld.</li>
 *   </ul>
 *
 * <p>The flag is stored as an {@link AttachmentType}
 * attached directly to the overworld {@link ServerLevel} (via
 * {@link ServerLevel#overworld()}), so it persists with the world save automatically — no manual
 * save/load handlers needed.
 */
public final class HerobrineEvents {

    /** World-save flag: has a shrine been lit at least once? */
    public static final AttachmentType<Boolean> SUMMONED = AttachmentRegistry.create(
            ClassicAlpha.id("herobrine_summoned"),
            b -> b.persistent(Codec.BOOL).initializer(() -> false));

    /**
     * {@code Level#getGameTime} of the last shrine summoning. Relighting the shrine is only
     * honoured again {@link #SHRINE_COOLDOWN} ticks after his last summoning, otherwise the click
     * does nothing. The filler value sits far negative so a fresh world is never accidentally
     * inside the cooldown window.
     */
    public static final AttachmentType<Long> LAST_SUMMON = AttachmentRegistry.create(
            ClassicAlpha.id("herobrine_last_summon"),
            b -> b.persistent(Codec.LONG).initializer(() -> -4611686018427387904L));

    /** Minimum game-ticks between shrine summonings — 6 minutes at 20 ticks/s. */
    public static final long SHRINE_COOLDOWN = 7200L;

    /** Pre-awakening spawn chance per player per second — roughly once every 25 minutes. */
    private static final float CHANCE = 1.f / 1500;
    /** Spawn chance once a shrine has been lit. */
    private static final float CHANCE_SUMMONED = 1.f / 400;
    /** Spawn chance while the haunting is active. */
    private static final float CHANCE_ACTIVE = 1.f / 250;
    /** Value passed to {@link Herobrine#setSummoned} for a shrine summoning. */
    private static final int SHRINE_TICKS = 60;

    private HerobrineEvents() {}

    public static void register() {
        // This fires once per loaded level. tick() filters out the dimensions it does not handle.
        ServerTickEvents.END_LEVEL_TICK.register(HerobrineEvents::tick);
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            ItemStack stack = player.getItemInHand(hand);
            // PASS leaves the click to other handlers and vanilla, so flint and steel still lights
            // fires everywhere else.
            if (!stack.is(Items.FLINT_AND_STEEL) || player.isSpectator()) return InteractionResult.PASS;
            BlockPos gold = hit.getBlockPos();
            if (!isShrine(level, gold)) return InteractionResult.PASS;
            // A lit shrine only answers again once the cooldown has passed
            if (level instanceof ServerLevel sl && !shrineReady(sl)) return InteractionResult.PASS;
            if (level instanceof ServerLevel server) {
                summon(server, gold, player);
                // Durability is only spent on the server, and only when a summoning happened.
                stack.hurtAndBreak(1, player, hand);
            }
            // SUCCESS consumes the click, so vanilla does not also place fire on the shrine.
            return InteractionResult.SUCCESS;
        });
    }

    /** Has Herobrine been awakened in this world? True once any shrine has been lit. */
    public static boolean summoned(ServerLevel level) {
        // All dimensions read the overworld's attachment, so the flag is shared world-wide.
        return level.getServer().overworld().getAttachedOrElse(SUMMONED, false);
    }

    /** May the shrine be lit (again)? False while inside the {@link #SHRINE_COOLDOWN} window. */
    public static boolean shrineReady(ServerLevel level) {
        ServerLevel overworld = level.getServer().overworld();
        long last = overworld.getAttachedOrElse(LAST_SUMMON, -4611686018427387904L);
        // The -2^62 default keeps the subtraction from overflowing. If last is 100, the shrine is
        // ready again at game time 7300.
        return overworld.getGameTime() - last >= SHRINE_COOLDOWN;
    }

    /** Vanilla gold block, or its classic counterpart. */
    private static boolean isGold(BlockState state) {
        return state.is(Blocks.GOLD_BLOCK) || state.is(ModBlocks.CLASSIC_GOLD_BLOCK);
    }

    /** Vanilla netherrack, or its classic counterpart. */
    private static boolean isNetherrack(BlockState state) {
        return state.is(Blocks.NETHERRACK) || state.is(ModBlocks.CLASSIC_NETHERRACK);
    }

    // ---- shrine ----

    /**
     * Exact shrine pattern: a gold block resting on a 3x3 layer of netherrack, with a redstone
     * torch on each of its four horizontal sides.
     * <pre>
     * top layer:      layer below:
     * . T .           N N N
     * T G T           N N N
     * . T .           N N N
     * </pre>
     */
    public static boolean isShrine(Level level, BlockPos gold) {
        if (!isGold(level.getBlockState(gold))) return false;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The 3x3 includes the block directly under the gold. Only the block tag matters
                // here, not its state.
                if (!isNetherrack(level.getBlockState(gold.offset(dx, -1, dz)))) return false;
            }
        }
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // Only the standing REDSTONE_TORCH counts. A torch stuck to the side of the gold is a
            // wall torch and fails. Corner cells on the top layer are not checked.
            if (!level.getBlockState(gold.relative(d)).is(Blocks.REDSTONE_TORCH)) return false;
        }
        return true;
    }

    private static void summon(ServerLevel level, BlockPos gold, Player player) {
        // Cosmetic bolt above the gold block
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            // The bottom-centre of the block above the gold is the top face of the gold block.
            bolt.snapTo(Vec3.atBottomCenterOf(gold.above()));
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }

        // Herobrine, facing the player
        Herobrine herobrine = ModEntities.HEROBRINE.create(level, EntitySpawnReason.TRIGGERED);
        if (herobrine != null) {
            // Adding 180 to the player's yaw turns him to face back at whoever lit the shrine.
            herobrine.snapTo(gold.getX() + 0.5, gold.getY() + 1, gold.getZ() + 0.5, player.getYRot() + 180, 0);
            herobrine.setSummoned(SHRINE_TICKS);
            level.addFreshEntity(herobrine);
        }
        // This reuses vanilla's join-message key, so it reads like a player named Herobrine
        // joining.
        level.getServer().getPlayerList().broadcastSystemMessage(
                Component.translatable("multiplayer.player.joined", "Herobrine").withStyle(ChatFormatting.YELLOW),
                false);

        var overworld = level.getServer().overworld();
        // The flags go on the overworld wherever the shrine stands, and even when the entity could
        // not be created.
        overworld.setAttached(SUMMONED, true);
        // He's haunting now
        overworld.setAttached(Haunting.ACTIVE, true);
        // This uses overworld game time, the same clock shrineReady() compares against.
        overworld.setAttached(LAST_SUMMON, overworld.getGameTime());
    }

    // ---- natural spawn ----

    private static void tick(ServerLevel level) {
        // Running once a second makes each CHANCE a per-second roll. For example, 1/400 is about
        // once every 6.7 minutes, and 1/250 is about every 4.2 minutes.
        if (level.getGameTime() % 20 != 0) return;
        boolean summoned = summoned(level);
        // always in the Bygone Era; the overworld joins only once he's awakened
        if (level.dimension() != BygonePortals.BYGONE_ERA && !(summoned && level.dimension() == Level.OVERWORLD))
            return;
        // once haunting is live, he arrives more often — you're being hunted
        boolean active = Haunting.active(level);
        // An active haunting overrides the summoned rate.
        float chance = active ? CHANCE_ACTIVE : summoned ? CHANCE_SUMMONED : CHANCE;
        for (ServerPlayer player : level.players()) {
            if (player.isSpectator()) continue;
            // The cheap random roll comes before the wide entity search.
            if (level.getRandom().nextFloat() >= chance) continue;
            // one at a time: don't stack twins when several players are around
            if (!level.getEntities(ModEntities.HEROBRINE, new AABB(player.blockPosition()).inflate(256), e -> true).isEmpty()) continue;
            spawnNear(level, player);
        }
    }

    /**
     * Try to spawn Herobrine somewhere outside the direction the player is looking. Returns true
     * if a spawn succeeded.
     */
    public static boolean spawnNear(ServerLevel level, Player player) {
        RandomSource random = level.getRandom();

        // Looking straight up or down flattens this to zero, and the lengthSqr guard below then
        // skips the cone test.
        Vec3 look = player.getViewVector(1).multiply(1, 0, 1).normalize();
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // Spawn distance is 16 to 72 blocks.
            double dist = 16 + random.nextDouble() * 56;
            double dx = Math.cos(angle), dz = Math.sin(angle);
            // skip anything inside the ~32° cone the player is looking into
            if (look.lengthSqr() > 0 && look.x * dx + look.z * dz > 0.85) continue;
            int x = Mth.floor(player.getX() + dx * dist);
            int z = Mth.floor(player.getZ() + dz * dist);
            // This skips unloaded chunks so the search never loads or generates terrain.
            if (!level.hasChunkAt(new BlockPos(x, player.getBlockY(), z))) continue;
            // find standable ground near the player's height
            for (int dy = 10; dy >= -10; dy--) {
                BlockPos feet = new BlockPos(x, player.getBlockY() + dy, z);
                if (standable(level, feet)) {
                    Herobrine herobrine = ModEntities.HEROBRINE.create(level, EntitySpawnReason.EVENT);
                    // A failed create ends the whole attempt, with no retry.
                    if (herobrine == null) return false;
                    herobrine.snapTo(x + 0.5, feet.getY(), z + 0.5, 0, 0);
                    if (Haunting.active(level)) {
                        // Odds are FIRE 8%, SIGN 8%, TORCH 10% and NONE 74%.
                        int roll = random.nextInt(100);
                        herobrine.setActive(roll < 8 ? Herobrine.Trick.FIRE
                                : roll < 16 ? Herobrine.Trick.SIGN
                                : roll < 26 ? Herobrine.Trick.TORCH : Herobrine.Trick.NONE);
                        // now and then he brings creepers along, unless Notch is near
                        if (random.nextInt(60) == 0 && player instanceof ServerPlayer sp
                                && !Notch.near(level, player.position())) {
                            // Creepers are sent before the spawn is added, so they come even if
                            // addFreshEntity fails.
                            Haunting.creepers(level, sp);
                        }
                    }
                    return level.addFreshEntity(herobrine);
                }
            }
        }
        // This is reached after 20 directions with no standable column.
        return false;
    }

    private static boolean standable(ServerLevel level, BlockPos feet) {
        BlockState below = level.getBlockState(feet.below());
        // This needs a sturdy, fluid-free floor and two clear, dry blocks for body and head.
        return below.isFaceSturdy(level, feet.below(), Direction.UP)
                && below.getFluidState().isEmpty()
                && level.getBlockState(feet).getCollisionShape(level, feet).isEmpty()
                && level.getFluidState(feet).isEmpty()
                && level.getBlockState(feet.above()).getCollisionShape(level, feet.above()).isEmpty()
                && level.getFluidState(feet.above()).isEmpty();
    }
}
