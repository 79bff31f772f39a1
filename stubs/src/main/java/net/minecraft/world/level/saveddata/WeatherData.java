// Stand-in for Minecraft's WeatherData: the server's rain state and the ticks until it changes.
package net.minecraft.world.level.saveddata;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
public class WeatherData {
	private int clearWeatherTime, rainTime;
	private boolean raining, thundering;
	public boolean isRaining() { return raining; }
	public void set(int clearTime, int rainTime, boolean raining, boolean thundering) { clearWeatherTime = clearTime; this.rainTime = rainTime; this.raining = raining; this.thundering = thundering; }
	public void tick(RandomSource random) {
		if (clearWeatherTime > 0) { clearWeatherTime--; rainTime = raining ? 0 : 1; raining = thundering = false; }
		else if (rainTime > 0) { if (--rainTime == 0) raining = !raining; }
		else rainTime = (raining ? ServerLevel.RAIN_DURATION : ServerLevel.RAIN_DELAY).sample(random);
	}
}
