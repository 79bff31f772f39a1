// Stand-in for Minecraft's BossEvent: a boss bar (id, name, colour, overlay, progress).
package net.minecraft.world;
import java.util.UUID;
import net.minecraft.network.chat.Component;
public abstract class BossEvent {
	protected float progress = 1;
	private final BossBarColor color;
	public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.color = color; }
	public BossBarColor getColor() { return color; }
	public float getProgress() { return progress; }
	public void setProgress(float progress) { this.progress = progress; }
	public enum BossBarColor { RED }
	public enum BossBarOverlay { PROGRESS }
}
