/*
 * Declares what a store map screen must offer: loading and error display, map readiness and
 * visible region, drawing stores, camera moves and store selection.
 */
package app.drateto;

import com.google.android.gms.maps.model.VisibleRegion;

import app.modifier.MapCamera;

import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.List;

public interface StoreMapView {

    void showLoading();
    void hideLoading();
    void showError(Throwable e);
    boolean isMapReady();
    VisibleRegion getVisibleRegion();
    void showStores(List<StoreLessDto> stores);
    void moveCamera(MapCamera mapCamera);
    void onStoreSelected(StoreLessDto store);
}
