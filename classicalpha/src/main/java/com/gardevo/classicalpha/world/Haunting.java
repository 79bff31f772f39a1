/*
 * Runs a server-side haunting that, while a world-wide flag stored on the overworld is set,
 * torments each non-spectator player standing in a haunted place with private sounds, a broken
 * sleep, changed blocks, killed animals and chasing mobs. register() wires it up: a per-level tick
 * rolls the random effects once a second and drives chasing mobs every tick, a server tick runs
 * delayed tasks, entity loads roll animal possession, and right-clicking a marked mob with a
 * golden apple cures it. Shared static state ties these together: TASKS holds delayed sounds,
 * HAUNTED holds chasing mobs keyed by mob UUID, and SLEEP_ROLLED holds players already rolled this
 * sleep. Mob state lives in Fabric attachments, some synced to clients for rendering. Public
 * helpers spawn creepers, place signs, light fires and puff smoke.
 */
package com.gardevo.classicalpha.world;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.entity.Builder;
import com.gardevo.classicalpha.entity.CameraEntity;
import com.gardevo.classicalpha.entity.ClassicVillager;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.entity.Notch;
import com.gardevo.classicalpha.entity.Possessable;
import com.gardevo.classicalpha.init.ModBlocks;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Herobrine's haunting. While active, players in the Bygone Era or the overworld away from Notch
 * get random sounds, sleep interruptions, altered blocks, killed animals and stalking mobs.
 */
public final class Haunting {

    /**
     * The global on/off switch; persistent with a false default, and read only from the overworld
     * by active(), so one value governs every dimension.
     */
    public static final AttachmentType<Boolean> ACTIVE = AttachmentRegistry.create(
            ClassicAlpha.id("herobrine_active"), b -> b.persistent(Codec.BOOL).initializer(() -> false));
    /** Marks a mob as Herobrine-controlled; synced to clients for the white-eyes render. */
    public static final AttachmentType<Boolean> WHITE_EYES = AttachmentRegistry.create(
            ClassicAlpha.id("white_eyes"), b -> b.persistent(Codec.BOOL)
                    .syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all()));
    /**
     * Synced to clients but given no persistent codec, so it is not written to disk with the mob.
     */
    public static final AttachmentType<Boolean> SHAKING = AttachmentRegistry.create(
            ClassicAlpha.id("shaking"), b -> b.syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all()));
    /** Set once an animal has rolled for possession, so the roll happens only once per animal. */
    private static final AttachmentType<Boolean> ROLLED = AttachmentRegistry.create(
            ClassicAlpha.id("possession_rolled"), b -> b.persistent(Codec.BOOL));
    /**
     * Id of the movement-speed modifier added by hauntMobs; the same id lets hasModifier skip
     * duplicates and restore remove it.
     */
    private static final Identifier HAUNT_SPEED = ClassicAlpha.id("haunted_speed");
    /**
     * Id of the max-health modifier added on possession; maybePossess checks it to avoid stacking
     * and restore removes it by the same id.
     */
    private static final Identifier POSSESSED_HEALTH = ClassicAlpha.id("possessed_health");

    /** Four lines per sign */
    private static final String[][] SIGNS = {
            {"", "I SEE YOU", "", ""}, {"Herobrine", "was here", "", ""},
            {"", "Don't look", "behind you", ""}, {"You are", "not alone", "", ""},
            {"", "Stop", "", ""}, {"It's too", "late now", "", ""},
            {"", "Leave", "my world", ""}, {"I am", "always", "watching", ""},
            {"", "Wake up", "", ""}};

    /**
     * One line is picked at random when the sleep roll wakes a player.
     */
    private static final String[] SLEEP_MESSAGES = {
            "You feel something watching you sleep.", "A voice whispers your name.",
            "You cannot sleep. Somebody is in the room.", "Wake up.",
            "Something moved at the foot of your bed.", "You hear breathing that is not yours."};

    /** Mob-death sound pool (wolf, cow, pig, chicken, sheep, horse, cat, zombie, rabbit) */
    private static final String[] DEATH_SOUNDS = {"entity.wolf.death", "entity.cow.death", "entity.pig.death",
            "entity.chicken.death", "entity.sheep.death", "entity.horse.death", "entity.cat.death",
            "entity.zombie.death", "entity.rabbit.death"};

    /** A haunted mob chasing a player until it dies, is restored, or the timer ends */
    private record Haunted(Mob mob, UUID player, long until) {}

    /** haunted mobs by mob UUID */
    private static final Map<UUID, Haunted> HAUNTED = new HashMap<>();
    /** delayed actions (phantom mining sounds) */
    private record Task(long due, Runnable run) {}
    /**
     * Filled by later() and drained by the end-of-server-tick handler; due times are overworld
     * game times.
     */
    private static final List<Task> TASKS = new ArrayList<>();
    /**
     * UUIDs of players whose current sleep has already been rolled; an entry is cleared when the
     * player is awake or outside a haunted place, so the next sleep rolls again.
     */
    private static final Set<UUID> SLEEP_ROLLED = new HashSet<>();

    /**
     * Static utility holder; never instantiated.
     */
    private Haunting() {}

    /**
     * Must run once during mod setup: the payload type has to be registered before sendState or
     * heavyFog can send it, and each handler registered here is added once per call.
     */
    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(HauntPayload.TYPE, HauntPayload.STREAM_CODEC);

        // Runs once per level per tick, so each dimension handles its own players and haunted
        // mobs.
        ServerTickEvents.END_LEVEL_TICK.register(Haunting::levelTick);
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            long now = server.overworld().getGameTime();
            List<Task> due = new ArrayList<>();
            // The predicate adds each due task to the side list and returns true (List.add always
            // returns true for ArrayList), so due tasks are moved out first; running them
            // afterwards lets a task call later() without changing TASKS while removeIf iterates
            // it.
            TASKS.removeIf(t -> t.due() <= now && due.add(t));
            due.forEach(t -> t.run().run());
        });

        // Every entity loaded into a server level passes through maybePossess, which itself
        // filters for animals.
        ServerEntityEvents.ENTITY_LOAD.register(Haunting::maybePossess);
        // Newly joined players get their haunted flag at once instead of waiting for the next
        // 200-tick resend.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                sendState(handler.getPlayer()));

        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
            // Only marked mobs are intercepted; PASS leaves every other interaction to vanilla
            // handling.
            if (!(entity instanceof Mob mob) || !isHerobrineMob(mob) || player.isSpectator()) {
                return InteractionResult.PASS;
            }
            ItemStack held = player.getItemInHand(hand);
            // The callback also runs on the client; there the block is skipped but SUCCESS is
            // still returned below, so both sides agree the click was handled.
            if (level instanceof ServerLevel server) {
                if (held.is(Items.GOLDEN_APPLE) || held.is(Items.ENCHANTED_GOLDEN_APPLE)) {
                    restore(server, mob); // any golden apple, the stack is not consumed
                } else if (hand == InteractionHand.MAIN_HAND) {
                    player.sendOverlayMessage(
                            Component.literal("Give them a golden apple!").withStyle(ChatFormatting.GOLD));
                }
            }
            return InteractionResult.SUCCESS;
        });
    }

    public static boolean active(ServerLevel level) {
        // Looks up the overworld even when called from another dimension, because the flag is
        // attached there only.
        return level.getServer().overworld().getAttachedOrElse(ACTIVE, false);
    }

    /** Haunted while active, in the Bygone Era or the overworld, and not near Notch */
    public static boolean hauntedAt(ServerLevel level, Vec3 pos) {
        // All three conditions must hold; the Nether and End never count as haunted.
        return active(level)
                && (level.dimension() == BygonePortals.BYGONE_ERA || level.dimension() == Level.OVERWORLD)
                && !Notch.near(level, pos);
    }

    public static void sendState(ServerPlayer player) {
        // Sends 1 when the player's current position is haunted and 0 otherwise.
        ServerPlayNetworking.send(player,
                new HauntPayload(HauntPayload.STATE, hauntedAt(player.level(), player.position()) ? 1 : 0));
    }

    /** runs an action after the given number of ticks */
    private static void later(ServerLevel level, int ticks, Runnable run) {
        // Uses the overworld clock, the same one the server tick compares against, so a delay of N
        // ticks means the same thing from any dimension.
        TASKS.add(new Task(level.getServer().overworld().getGameTime() + ticks, run));
    }

    // ---- player effects ----

    private static void levelTick(ServerLevel level) {
        // Runs every tick, before the once-a-second gate below, so chasing mobs are steered and
        // expired smoothly.
        tickHaunted(level);
        // Effects below run once per 20 game ticks; each nextInt(n) == 0 roll then fires about
        // once every n seconds, e.g. 1 in 90 for cave sounds, and several rolls may fire in the
        // same second.
        if (level.getGameTime() % 20L != 0L) return;
        // 200 is a multiple of 20, so this tick always passes the gate above; each player's state
        // is resent every 200 ticks.
        boolean stateTick = level.getGameTime() % 200L == 0L;
        for (ServerPlayer player : level.players()) {
            if (stateTick) sendState(player);
            // Players outside the haunted area get no effects and lose any sleep roll, so
            // re-entering while asleep rolls again.
            if (player.isSpectator() || !hauntedAt(level, player.position())) {
                SLEEP_ROLLED.remove(player.getUUID());
                continue;
            }
            RandomSource r = level.getRandom();
            // Called every second without a chance roll; sleep() applies its own once-per-sleep
            // gate and 1-in-4 chance.
            sleep(level, player, r);
            if (r.nextInt(90) == 0) caveSound(player, r);
            if (r.nextInt(180) == 0) phantomMining(level, player, r);
            if (r.nextInt(300) == 0) deathSound(player, r);
            if (r.nextInt(600) == 0) tntHiss(player);
            if (r.nextInt(240) == 0) openDoor(level, player, r);
            if (r.nextInt(300) == 0) breakTorch(level, player, r);
            if (r.nextInt(600) == 0) killAnimal(level, player, r);
            if (r.nextInt(600) == 0) stealCropWater(level, player, r);
            if (r.nextInt(600) == 0) stripTree(level, player, r);
            if (r.nextInt(900) == 0) tunnel(level, player, r);
            if (r.nextInt(1200) == 0) sandPyramid(level, player, r);
            if (r.nextInt(1500) == 0) heavyFog(player);
            if (r.nextInt(900) == 0) hauntMobs(level, player, r);
        }
    }

    /**
     * The packet goes only to this player's connection, so nobody else hears it; the sound's seed
     * comes from the player's random.
     */
    private static void playTo(ServerPlayer player, Holder<SoundEvent> sound, Vec3 at, float volume, float pitch) {
        player.connection.send(new ClientboundSoundPacket(
                sound, SoundSource.AMBIENT, at.x, at.y, at.z, volume, pitch, player.getRandom().nextLong()));
    }

    /** wraps a plain sound event as a holder */
    private static void playTo(ServerPlayer player, SoundEvent sound, Vec3 at, float volume, float pitch) {
        // Plain SoundEvent constants are wrapped as registry holders so they can reuse the holder
        // overload.
        playTo(player, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), at, volume, pitch);
    }

    /**
     * Picks a point on a horizontal ring around the player: a random angle, a distance between min
     * and max, and a vertical offset in [-2, 2). For example, min 6 and max 16 with nextDouble 0.5
     * gives a distance of 11.
     */
    private static Vec3 around(ServerPlayer player, RandomSource r, double min, double max) {
        double angle = r.nextDouble() * Math.PI * 2;
        double d = min + r.nextDouble() * (max - min);
        return player.position().add(Math.cos(angle) * d, r.nextDouble() * 4 - 2, Math.sin(angle) * d);
    }

    private static Vec3 behind(ServerPlayer player, double distance) {
        // The view vector is flattened to the horizontal plane and normalized, so the point lies
        // directly behind the player regardless of pitch.
        Vec3 look = player.getViewVector(1).multiply(1, 0, 1).normalize();
        return player.position().add(look.scale(-distance)).add(0, 1, 0);
    }

    private static void caveSound(ServerPlayer player, RandomSource r) {
        playTo(player, SoundEvents.AMBIENT_CAVE, around(player, r, 6, 16), 1F, 0.8F + r.nextFloat() * 0.4F);
    }

    private static void phantomMining(ServerLevel level, ServerPlayer player, RandomSource r) {
        // The sound source is placed 3 blocks lower than the ring point so the mining seems to
        // come from below.
        Vec3 at = around(player, r, 6, 14).add(0, -3, 0);
        // Between 4 and 9 hits are spaced 5 ticks apart, followed by a break sound 2 ticks after
        // the last gap; with 6 hits they land at ticks 0, 5, 10, 15, 20 and 25 and the break at
        // 32.
        int hits = 4 + r.nextInt(6);
        for (int i = 0; i < hits; i++)
            later(level, i * 5, () -> playTo(player, SoundEvents.STONE_HIT, at, 0.6F, 0.6F));
        later(level, hits * 5 + 2, () -> playTo(player, SoundEvents.STONE_BREAK, at, 1, 0.8F));
    }

    private static void deathSound(ServerPlayer player, RandomSource r) {
        // A random entry from DEATH_SOUNDS is resolved in the vanilla namespace; ifPresent simply
        // skips an id that is not registered.
        Identifier id = Identifier.withDefaultNamespace(DEATH_SOUNDS[r.nextInt(DEATH_SOUNDS.length)]);
        BuiltInRegistries.SOUND_EVENT.get(id).ifPresent(sound ->
                playTo(player, sound, around(player, r, 6, 14), 1, 1));
    }

    private static void tntHiss(ServerPlayer player) {
        // Played 2 blocks behind the player's view so the hiss seems to come from just out of
        // sight.
        playTo(player, SoundEvents.TNT_PRIMED, behind(player, 2), 1, 1);
    }

    /** tells the client to show heavy fog for 2400 ticks */
    private static void heavyFog(ServerPlayer player) {
        // The first payload field selects the message. FOG carries the fog duration in ticks;
        // STATE, in sendState, carries the haunted flag as 1 or 0.
        ServerPlayNetworking.send(player, new HauntPayload(HauntPayload.FOG, 2400));
        // The cave sound comes from the player's own position, at a lower pitch, as the fog
        // starts.
        playTo(player, SoundEvents.AMBIENT_CAVE, player.position(), 1, 0.6F);
    }

    /**
     * Once per sleep, after 20 sleep ticks, a 1 in 4 chance to wake the player with a message.
     */
    private static void sleep(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Waking resets the roll, so every new sleep gets one fresh chance.
        if (!player.isSleeping()) {
            SLEEP_ROLLED.remove(player.getUUID());
            return;
        }
        // SLEEP_ROLLED.add returns false when the UUID is already present, which limits the roll
        // to once per sleep; because sleep() runs once a second, the roll happens at the first
        // check after the sleep timer passes 20.
        if (player.getSleepTimer() <= 20 || !SLEEP_ROLLED.add(player.getUUID())) return;
        // Three out of four rolls leave the player asleep, and the UUID stays recorded, so this
        // sleep is not rolled again.
        if (r.nextInt(4) != 0) return;
        player.stopSleepInBed(true, true);
        player.sendSystemMessage(Component.literal(SLEEP_MESSAGES[r.nextInt(SLEEP_MESSAGES.length)])
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        playTo(player, SoundEvents.AMBIENT_CAVE, player.position(), 1, 0.7F);
    }

    // ---- world hauntings ----

    private static BlockPos randomPos(ServerPlayer player, RandomSource r, int radius, int dy) {
        // Each axis offset is uniform over [-radius, radius] (and [-dy, dy] vertically); radius 28
        // gives nextInt(57) - 28, i.e. -28..28.
        return player.blockPosition().offset(r.nextInt(radius * 2 + 1) - radius, r.nextInt(dy * 2 + 1) - dy,
                r.nextInt(radius * 2 + 1) - radius);
    }

    private static void openDoor(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Scans a 33x9x33 box in a fixed order; each closed door found gets a 1 in 3 chance, and
        // the first success opens it and stops, so doors earlier in the scan order are favoured.
        for (BlockPos p : BlockPos.betweenClosed(
                player.blockPosition().offset(-16, -4, -16), player.blockPosition().offset(16, 4, 16))) {
            BlockState s = level.getBlockState(p);
            if (s.getBlock() instanceof DoorBlock door && !s.getValue(DoorBlock.OPEN) && r.nextInt(3) == 0) {
                // A null entity is passed, since no one in the world opened the door; immutable()
                // copies the position because betweenClosed reuses one mutable position.
                door.setOpen(null, level, s, p.immutable(), true);
                return;
            }
        }
    }

    private static void breakTorch(ServerLevel level, ServerPlayer player, RandomSource r) {
        for (BlockPos p : BlockPos.betweenClosed(
                player.blockPosition().offset(-12, -4, -12), player.blockPosition().offset(12, 4, 12))) {
            BlockState s = level.getBlockState(p);
            // Only plain and wall torches qualify, each with a 1 in 3 chance; destroyBlock with
            // true drops the torch as an item.
            if ((s.is(Blocks.TORCH) || s.is(Blocks.WALL_TORCH)) && r.nextInt(3) == 0) {
                level.destroyBlock(p, true);
                return;
            }
        }
    }

    /** kills a random living animal within 32 blocks */
    private static void killAnimal(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Searches the player's bounding box grown by 32 on every side and keeps only living
        // animals.
        List<Animal> animals = level.getEntitiesOfClass(
                Animal.class, player.getBoundingBox().inflate(32), LivingEntity::isAlive);
        if (!animals.isEmpty()) animals.get(r.nextInt(animals.size())).kill(level);
    }

    /** removes one water source block near a crop */
    private static void stealCropWater(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Scans a 49x13x49 box for crop blocks; each crop gets a 1 in 4 chance to be used as the
        // search centre.
        for (BlockPos crop : BlockPos.betweenClosed(
                player.blockPosition().offset(-24, -6, -24), player.blockPosition().offset(24, 6, 24))) {
            if (!level.getBlockState(crop).is(BlockTags.CROPS) || r.nextInt(4) != 0) continue;
            // Searches an 11x4x11 box around the chosen crop (two below to one above) and removes
            // only the first water source found, then stops everything.
            for (BlockPos w : BlockPos.betweenClosed(crop.offset(-5, -2, -5), crop.offset(5, 1, 5))) {
                // Both checks are needed: the fluid must be a source and the block itself must be
                // water, which leaves waterlogged blocks and flowing water alone.
                if (level.getFluidState(w).isSource() && level.getBlockState(w).is(Blocks.WATER)) {
                    level.setBlockAndUpdate(w, Blocks.AIR.defaultBlockState());
                    return;
                }
            }
        }
    }

    /**
     * Removes the leaves around the top of a nearby log column and places a redstone torch beside
     * its base.
     */
    private static void stripTree(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Up to 60 random positions are tried; the method ends after the first log column whose
        // crown had leaves.
        for (int attempt = 0; attempt < 60; attempt++) {
            BlockPos p = randomPos(player, r, 28, 10);
            if (!level.getBlockState(p).is(BlockTags.LOGS)) continue;
            BlockPos top = p; // at most 24 steps up/down the log column
            while (level.getBlockState(top.above()).is(BlockTags.LOGS) && top.getY() - p.getY() < 24) top = top.above();
            BlockPos base = p;
            while (level.getBlockState(base.below()).is(BlockTags.LOGS) && p.getY() - base.getY() < 24) base = base.below();

            int stripped = 0;
            // Clears leaves in a 7x8x7 box reaching 4 below and 3 above the top log.
            for (BlockPos l : BlockPos.betweenClosed(top.offset(-3, -4, -3), top.offset(3, 3, 3))) {
                if (level.getBlockState(l).is(BlockTags.LEAVES)) {
                    level.setBlock(l, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS); // no neighbour updates
                    stripped++;
                }
            }
            if (stripped == 0) continue; // no leaves: try another spot

            // Tries the four sides of the lowest log in turn and places at most one torch, on the
            // first spot that is replaceable and has a sturdy floor; if none fits the leaves stay
            // stripped and the method still returns.
            for (Direction d : Direction.Plane.HORIZONTAL) {
                BlockPos t = base.relative(d);
                if (level.getBlockState(t).canBeReplaced()
                        && level.getBlockState(t.below()).isFaceSturdy(level, t.below(), Direction.UP)) {
                    level.setBlockAndUpdate(t, Blocks.REDSTONE_TORCH.defaultBlockState());
                    break;
                }
            }
            return;
        }
    }

    /**
     * Digs a 2x2 tunnel of 8-15 blocks underground near the player, skipping fluids, unbreakable
     * blocks and block entities, and places a redstone torch at the end if the floor can hold it.
     */
    private static void tunnel(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Up to 80 random starting points are tried; the first one that passes the checks digs the
        // tunnel and ends the method.
        for (int attempt = 0; attempt < 80; attempt++) {
            BlockPos start = randomPos(player, r, 24, 16);
            int surface = level.getHeight(Heightmap.Types.WORLD_SURFACE, start.getX(), start.getZ());
            // A start must sit at least 8 blocks below the world-surface heightmap, be air itself
            // and stand on a sturdy floor; for example surface 70 and start Y 65 gives 5 and is
            // rejected.
            if (surface - start.getY() < 8 || !level.getBlockState(start).isAir()
                    || !level.getBlockState(start.below()).isFaceSturdy(level, start.below(), Direction.UP)) continue;
            Direction dir = Direction.Plane.HORIZONTAL.getRandomDirection(r);
            if (level.getBlockState(start.relative(dir)).isAir()) continue; // needs solid ground ahead
            Direction side = dir.getClockWise(); // width axis of the tunnel
            // Length is 8..15 blocks along dir.
            int length = 8 + r.nextInt(8);

            BlockPos end = start;
            for (int i = 1; i <= length; i++) {
                BlockPos c = start.relative(dir, i);
                // Each step clears a 2x2 cross-section: w moves along the clockwise side and h
                // covers the start level and one above.
                for (int w = 0; w < 2; w++) for (int h = 0; h < 2; h++) {
                    BlockPos b = c.relative(side, w).above(h);
                    BlockState s = level.getBlockState(b);
                    // Fluids, blocks with negative destroy speed and any block entity are left in
                    // place; the tunnel still advances past them.
                    if (!s.getFluidState().isEmpty() || s.getDestroySpeed(level, b) < 0 || level.getBlockEntity(b) != null)
                        continue;
                    level.setBlock(b, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
                // end tracks the last centre column, so it is always start moved length steps
                // along dir, whether or not its blocks were cleared.
                end = c;
            }
            // The torch is placed only if the floor under the last column is sturdy; otherwise the
            // tunnel is left unlit.
            if (level.getBlockState(end.below()).isFaceSturdy(level, end.below(), Direction.UP))
                level.setBlockAndUpdate(end, Blocks.REDSTONE_TORCH.defaultBlockState());
            return;
        }
    }

    /**
     * Builds a tapering sand pyramid 24-64 blocks away, on the floor of water at least 3 deep,
     * rising up to 3 blocks above the water.
     */
    private static void sandPyramid(ServerLevel level, ServerPlayer player, RandomSource r) {
        int sea = level.getSeaLevel();
        // The Bygone Era uses the mod's classic sand; every other dimension uses vanilla sand.
        BlockState sand = level.dimension() == BygonePortals.BYGONE_ERA
                ? ModBlocks.CLASSIC_SAND.defaultBlockState() : Blocks.SAND.defaultBlockState();
        for (int attempt = 0; attempt < 40; attempt++) {
            double angle = r.nextDouble() * Math.PI * 2;
            // Distance is 24..64 blocks at a random angle from the player.
            double d = 24 + r.nextDouble() * 40;
            int x = (int) (player.getX() + Math.cos(angle) * d);
            int z = (int) (player.getZ() + Math.sin(angle) * d);
            BlockPos surface = new BlockPos(x, sea - 1, z);
            // hasChunkAt skips unloaded chunks, and the top water layer is expected at sea - 1.
            if (!level.hasChunkAt(surface) || !level.getBlockState(surface).is(Blocks.WATER)) continue;

            int floor = sea - 1;
            while (floor > level.getMinY() && level.getBlockState(new BlockPos(x, floor, z)).is(Blocks.WATER)) floor--;
            // For example sea 63 and floor 61 gives depth 1, so another spot is tried.
            if (sea - 1 - floor < 3) continue; // water depth 3 minimum

            // Layers run from floor + 1 to floor + height, so the top layer is at sea + 2, three
            // above the top water layer at sea - 1. For example, with sea 63 and floor 58, height
            // is 7 and the layers run 59..65. The cap of 16 means very deep water never reaches
            // the surface.
            int height = Math.min(16, sea - floor + 2);
            // Each layer's half-width shrinks by one per layer up to a cap of 7; with height 7,
            // layer 0 has half 6 (13x13) and the top layer has half 0, a single block.
            for (int k = 0; k < height; k++) {
                int half = Math.min(7, height - 1 - k);
                for (int dx = -half; dx <= half; dx++) for (int dz = -half; dz <= half; dz++) {
                    BlockPos b = new BlockPos(x + dx, floor + 1 + k, z + dz);
                    BlockState s = level.getBlockState(b);
                    // Only air and water are replaced, so existing terrain or structures inside
                    // the footprint remain.
                    if (s.isAir() || s.is(Blocks.WATER)) level.setBlock(b, sand, Block.UPDATE_CLIENTS);
                }
            }
            return;
        }
    }

    // ---- possession ----

    private static void maybePossess(Entity entity, ServerLevel level) {
        // Only animals are considered, each only once, and only if the load happens in a haunted
        // place.
        if (!(entity instanceof Animal animal)
                || animal.getAttachedOrElse(ROLLED, false) || !hauntedAt(level, animal.position())) return;
        // The flag is set before the chance roll, so an animal that fails the 1 in 10 roll is
        // never rolled again; the flag is persistent, so reloading a chunk does not reroll.
        animal.setAttached(ROLLED, true);
        if (level.getRandom().nextInt(10) != 0) return; // 1/10

        // Animals implementing Possessable keep their own flag; any other animal is marked through
        // the synced WHITE_EYES attachment.
        if (animal instanceof Possessable p) {
            p.setPossessed(true);
        } else {
            animal.setAttached(WHITE_EYES, true);
        }
        AttributeInstance health = animal.getAttribute(Attributes.MAX_HEALTH);
        // ADD_MULTIPLIED_TOTAL with 1.0 doubles max health, e.g. 10 becomes 20, and the animal is
        // then healed to the new maximum; the hasModifier check avoids adding the same id twice.
        if (health != null && !health.hasModifier(POSSESSED_HEALTH)) {
            health.addPermanentModifier(new AttributeModifier(
                    POSSESSED_HEALTH, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)); // +100%
            animal.setHealth(animal.getMaxHealth());
        }
    }

    /** true for white-eyed, shaking or possessed mobs other than Herobrine himself */
    public static boolean isHerobrineMob(Mob mob) {
        // Herobrine himself is excluded even if he carries one of the flags.
        return !(mob instanceof Herobrine) && (mob.getAttachedOrElse(WHITE_EYES, false)
                || mob.getAttachedOrElse(SHAKING, false)
                || (mob instanceof Possessable p && p.isPossessed()));
    }

    /** Cures a possessed or haunted mob (golden apple) and clears its modifiers */
    public static void restore(ServerLevel level, Mob mob) {
        // Removes both mob flags; because both are synced, clients stop rendering the effects.
        mob.removeAttached(WHITE_EYES);
        mob.removeAttached(SHAKING);
        if (mob instanceof Possessable p) p.setPossessed(false);
        AttributeInstance health = mob.getAttribute(Attributes.MAX_HEALTH);
        // Removing the health modifier halves max health again, and current health is clamped to
        // it; a possessed cow at 18 of 20 drops back to 10 of 10.
        if (health != null && health.hasModifier(POSSESSED_HEALTH)) {
            health.removeModifier(POSSESSED_HEALTH);
            mob.setHealth(Math.min(mob.getHealth(), mob.getMaxHealth()));
        }
        AttributeInstance speed = mob.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) speed.removeModifier(HAUNT_SPEED);
        // Dropping the HAUNTED entry stops tickHaunted from steering the mob or discarding it when
        // its timer ends.
        HAUNTED.remove(mob.getUUID());
        // Clears the chase path so the cured mob does not keep walking toward the player.
        mob.getNavigation().stop();
        level.sendParticles(ParticleTypes.HEART, mob.getX(), mob.getY() + mob.getBbHeight(),
                mob.getZ(), 6, 0.4, 0.3, 0.4, 0);
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, mob.getX(), mob.getY() + mob.getBbHeight() / 2,
                mob.getZ(), 12, 0.4, 0.4, 0.4, 0);
        level.playSound(null, mob.blockPosition(), SoundEvents.ZOMBIE_VILLAGER_CURE, SoundSource.NEUTRAL, 0.6F, 1.4F);
    }

    /** living mobs that are not villagers, story characters, bosses or already haunted */
    private static boolean hauntable(Mob mob) {
        // Already-haunted mobs are excluded so a repeat roll neither stacks modifiers nor resets
        // their timer.
        return mob.isAlive() && !(mob instanceof AbstractVillager) && !(mob instanceof ClassicVillager)
                && !(mob instanceof Herobrine) && !(mob instanceof Notch) && !(mob instanceof Builder)
                && !(mob instanceof CameraEntity)
                && !(mob instanceof EnderDragon) && !(mob instanceof WitherBoss)
                && !HAUNTED.containsKey(mob.getUUID());
    }

    /**
     * Up to five nearby mobs turn white-eyed and shaking and chase the player for 400 ticks
     * before vanishing.
     */
    private static void hauntMobs(ServerLevel level, ServerPlayer player, RandomSource r) {
        // Collects hauntable mobs within the player's bounding box grown by 24 blocks.
        List<Mob> mobs = level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(24), Haunting::hauntable);
        if (mobs.isEmpty()) return;
        // All mobs picked in this call share one deadline 400 ticks from the current level time.
        long until = level.getGameTime() + 400;
        // Takes the first five mobs in the order returned by the search, not a random five.
        for (int i = 0; i < Math.min(5, mobs.size()); i++) {
            Mob mob = mobs.get(i);
            mob.setAttached(SHAKING, true);
            mob.setAttached(WHITE_EYES, true);
            AttributeInstance speed = mob.getAttribute(Attributes.MOVEMENT_SPEED);
            if (speed != null && !speed.hasModifier(HAUNT_SPEED)) {
                // A transient modifier is not saved with the mob, so the speed boost does not
                // survive a reload.
                speed.addTransientModifier(new AttributeModifier(
                        HAUNT_SPEED, 2.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)); // 3x speed
            }
            // Each entry keeps the mob object and the target player's UUID; tickHaunted resolves
            // the player again on every tick.
            HAUNTED.put(mob.getUUID(), new Haunted(mob, player.getUUID(), until));
        }
        playTo(player, SoundEvents.AMBIENT_CAVE, player.position(), 1, 0.5F);
    }

    private static void tickHaunted(ServerLevel level) {
        // An explicit iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Haunted> it = HAUNTED.values().iterator();
        while (it.hasNext()) {
            Haunted h = it.next();
            Mob mob = h.mob();
            // Mobs in other dimensions are skipped here and handled by their own level's tick.
            if (mob.level() != level) continue;
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(h.player());
            // The chase ends when the mob dies, the player is offline or in another dimension, or
            // the deadline is reached.
            if (!mob.isAlive() || player == null || player.level() != level || level.getGameTime() >= h.until()) {
                // A mob that is still alive when the chase ends is removed in smoke; a dead one
                // just leaves the map.
                if (mob.isAlive()) { // vanish in smoke with a cave sound
                    level.sendParticles(ParticleTypes.LARGE_SMOKE, mob.getX(), mob.getY() + mob.getBbHeight() / 2,
                            mob.getZ(), 30, 0.3, 0.5, 0.3, 0.02);
                    level.sendParticles(ParticleTypes.SQUID_INK, mob.getX(), mob.getY() + mob.getBbHeight() / 2,
                            mob.getZ(), 20, 0.3, 0.5, 0.3, 0.05);
                    // The vanish sound goes only to the chased player and is skipped if that
                    // player is offline.
                    if (player != null) playTo(player, SoundEvents.AMBIENT_CAVE, mob.position(), 1, 1);
                    mob.discard();
                }
                it.remove();
                continue;
            }
            // no attack target: stare at the player and follow to within 3 blocks
            mob.setTarget(null);
            mob.getLookControl().setLookAt(player, 360, 360);
            // A new path is requested only every fifth tick of the mob's own counter while more
            // than 3 blocks away; within 3 blocks it stops, and on other ticks further away the
            // current path continues.
            if (mob.tickCount % 5 == 0 && mob.distanceTo(player) > 3) {
                mob.getNavigation().moveTo(player, 1.6);
            } else if (mob.distanceTo(player) <= 3) {
                mob.getNavigation().stop();
            }
        }
    }

    /**
     * Spawns four creepers on solid ground behind the player, already targeting them.
     */
    public static void creepers(ServerLevel level, ServerPlayer player) {
        RandomSource r = level.getRandom();
        // The Bygone Era gets the mod's classic creeper; every other dimension gets the vanilla
        // one.
        EntityType<? extends Creeper> type = level.dimension() == BygonePortals.BYGONE_ERA
                ? ModEntities.CLASSIC_CREEPER : EntityTypes.CREEPER;
        for (int i = 0; i < 4; i++) {
            // Each creeper starts 6..10 blocks behind the player, shifted by -3..3 on X and Z and
            // one block down.
            Vec3 at = behind(player, 6 + r.nextInt(5)).add(r.nextInt(7) - 3, -1, r.nextInt(7) - 3);
            BlockPos feet = BlockPos.containing(at); // search up and down for a free spot on solid ground
            // Searches from 4 above to 6 below for two air blocks over a sturdy floor; if no spot
            // fits, that creeper is skipped.
            for (int dy = 4; dy >= -6; dy--) {
                BlockPos f = feet.above(dy);
                if (level.getBlockState(f).isAir() && level.getBlockState(f.above()).isAir()
                        && level.getBlockState(f.below()).isFaceSturdy(level, f.below(), Direction.UP)) {
                    // The break below ends the search at the first fitting spot even when create
                    // returns null, so at most one creeper is tried per loop pass.
                    Creeper creeper = type.create(level, EntitySpawnReason.EVENT);
                    if (creeper != null) {
                        creeper.snapTo(f.getX() + 0.5, f.getY(), f.getZ() + 0.5, r.nextFloat() * 360, 0);
                        // finalizeSpawn applies the normal spawn setup for the local difficulty
                        // before a target is given and the creeper is added.
                        creeper.finalizeSpawn(level, level.getCurrentDifficultyAt(f), EntitySpawnReason.EVENT, null);
                        creeper.setTarget(player);
                        level.addFreshEntity(creeper);
                    }
                    break;
                }
            }
        }
    }

    /** places a standing oak sign facing the player with a random message */
    public static void sign(ServerLevel level, BlockPos at, ServerPlayer player) {
        // Nothing is placed unless the spot can be replaced and the block below has a sturdy top
        // face.
        if (!level.getBlockState(at).canBeReplaced()
                || !level.getBlockState(at.below()).isFaceSturdy(level, at.below(), Direction.UP)) return;
        double dx = player.getX() - (at.getX() + 0.5);
        double dz = player.getZ() - (at.getZ() + 0.5);
        // Converts the horizontal direction toward the player into one of 16 sign rotations of
        // 22.5 degrees each; a player 5 blocks east gives atan2(-5, 0) = -90 degrees, -90 / 22.5 =
        // -4, and floorMod(-4, 16) = 12.
        int rotation = Math.floorMod(Math.round((float) (Math.toDegrees(Math.atan2(-dx, dz)) / 22.5)), 16);

        level.setBlockAndUpdate(at, Blocks.OAK_SIGN.defaultBlockState().setValue(StandingSignBlock.ROTATION, rotation));
        // Returns quietly if the placed block has no sign block entity.
        if (!(level.getBlockEntity(at) instanceof SignBlockEntity sign)) return;
        String[] lines = SIGNS[level.getRandom().nextInt(SIGNS.length)];
        SignText text = new SignText();
        // setMessage returns a new SignText rather than changing the old one, so the result is
        // reassigned each time.
        for (int i = 0; i < 4; i++) text = text.setMessage(i, Component.literal(lines[i]));
        // true writes the text to the sign's front side.
        sign.setText(text, true);
        sign.setChanged();
        // UPDATE_ALL updates neighbours and sends the block to clients, so the new text shows at once.
        level.sendBlockUpdated(at, level.getBlockState(at), level.getBlockState(at), Block.UPDATE_ALL);
    }

    /** lights up to five fires on nearby air over solid ground */
    public static void fires(ServerLevel level, BlockPos around) {
        RandomSource r = level.getRandom();
        int lit = 0;
        // Stops after five fires or 40 attempts, whichever comes first; the sound below plays even
        // if nothing was lit.
        for (int attempt = 0; attempt < 40 && lit < 5; attempt++) {
            // Candidates lie in a 9x3x9 box centred on around.
            BlockPos p = around.offset(r.nextInt(9) - 4, r.nextInt(3) - 1, r.nextInt(9) - 4);
            if (level.getBlockState(p).isAir() && level.getBlockState(p.below()).isFaceSturdy(level, p.below(), Direction.UP)) {
                level.setBlockAndUpdate(p, Blocks.FIRE.defaultBlockState());
                lit++;
            }
        }
        level.playSound(null, around, SoundEvents.FLINTANDSTEEL_USE, SoundSource.HOSTILE, 1, 1);
    }

    // ---- visuals ----

    /** two particle bursts of smoke and ink around the entity */
    public static void blackSmoke(ServerLevel level, Entity e) {
        // Both bursts are centred one block above the entity's feet.
        level.sendParticles(ParticleTypes.LARGE_SMOKE, e.getX(), e.getY() + 1, e.getZ(), 40, 0.3, 0.8, 0.3, 0.02);
        level.sendParticles(ParticleTypes.SQUID_INK, e.getX(), e.getY() + 1, e.getZ(), 25, 0.3, 0.8, 0.3, 0.05);
    }

    /**
     * Grows the one-block box of p by r on every side; r = 2 gives a 5x5x5 box.
     */
    public static AABB box(BlockPos p, double r) {
        return new AABB(p).inflate(r);
    }
}
