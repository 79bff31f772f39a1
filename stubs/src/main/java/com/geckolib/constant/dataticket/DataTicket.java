// Stand-in for GeckoLib's DataTicket: a typed key for data carried on a render state.
package com.geckolib.constant.dataticket;

public final class DataTicket<D> {
	private final String id;
	private final Class<? extends D> type;
	private DataTicket(String id, Class<? extends D> type) { this.id = id; this.type = type; }
	public static <D> DataTicket<D> create(String id, Class<? extends D> type) { return new DataTicket<>(id, type); }
	public String id() { return id; }
	public Class<? extends D> objectType() { return type; }
}
