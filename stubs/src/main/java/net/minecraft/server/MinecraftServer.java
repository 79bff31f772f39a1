// Stand-in for Minecraft's MinecraftServer: the levels, players, commands, weather and clocks; each tick ticks every level.
package net.minecraft.server;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.clock.ClockTimeMarkers;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.saveddata.WeatherData;
public class MinecraftServer {
	private final RegistryAccess registries = new RegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final WeatherData weatherData = new WeatherData();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final ServerClockManager clockManager = new ServerClockManager();
	private final RecipeManager recipeManager = new RecipeManager();
	private FuelValues fuelValues;
	public MinecraftServer(List<Identifier> extraDimensions) {
		Holder<WorldClock> clock = Holder.direct(new WorldClock(Map.of(ClockTimeMarkers.NIGHT, 13000L)));
		DimensionType overworld = new DimensionType(-64, 384, Optional.of(clock)), other = new DimensionType(0, 256, Optional.empty());
		addLevel(Level.OVERWORLD, overworld, 63);
		addLevel(Level.NETHER, other, 32);
		addLevel(Level.END, other, 0);
		for (Identifier id : extraDimensions) addLevel(ResourceKey.create(Registries.DIMENSION, id), overworld, 63);
	}
	private void addLevel(ResourceKey<Level> key, DimensionType type, int seaLevel) { levels.putIfAbsent(key, new ServerLevel(this, key, type, new ChunkGenerator(seaLevel))); }
	public RegistryAccess registryAccess() { return registries; }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4, "Server"); }
	public WeatherData getWeatherData() { return weatherData; }
	public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) { weatherData.set(clearTime, rainTime, raining, thundering); }
	public ServerClockManager clockManager() { return clockManager; }
	public StructureTemplateManager getStructureManager() { return structureManager; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public FuelValues fuelValues() { if (fuelValues == null) fuelValues = FuelValues.vanillaBurnTimes(); return fuelValues; }
	/**
	 * This stub always runs the task at once on the calling thread, while Minecraft queues tasks
	 * sent from other threads to run on the server thread.
	 */
	public void execute(Runnable task) { task.run(); }
	public void tickServer() {
		weatherData.tick(overworld().getRandom());
		for (ServerLevel level : levels.values()) level.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
