// Stand-in for Minecraft's EntityRenderState: what a renderer copied from its entity; also carries GeckoLib's data tickets (GeckoLib adds them to it).
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class EntityRenderState implements GeoRenderState {
	public EntityType<?> entityType;
	public double x, y, z;
	public float ageInTicks, shadowRadius;
	public boolean isInvisible;
	public int lightCoords = 0xF000F0, outlineColor;
	private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();
	@Override public <D> void addGeckolibData(DataTicket<D> ticket, D data) { geckolibData.put(ticket, data); }
	@SuppressWarnings("unchecked")
	@Override public <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) { return geckolibData.containsKey(ticket) ? (D) geckolibData.get(ticket) : fallback; }
}
