// Stand-in for GeckoLib's GeoRenderState: data tickets on a render state (GeckoLib adds it to every entity render state).
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
	<D> void addGeckolibData(DataTicket<D> ticket, D data);
	<D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback);
}
