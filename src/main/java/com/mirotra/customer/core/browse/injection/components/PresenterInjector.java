package com.mirotra.customer.core.browse.injection.components;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

/**
 * Fills the injectable fields of an already constructed store list presenter.
 */
public interface PresenterInjector {
    void inject(StoreListPresenter storeListPresenter);

    /** The tenant's delivery zones for a region and date. */
    default rx.Single<com.mirotra.customer.core.base.network.PosBaseResponse<com.mirotra.customer.core.store.network.dtos.ListResponse<com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto>>> requestDeliveryZones(
            com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto request) {
        return com.mirotra.customer.core.common.application.Application.getAppComponent().getDeliveryZoneRepository().loadTenantDeliveryZones(request);
    }

    /** Whether the customer has a region chosen (the home screen's top bar asks before opening the regions). */
    default boolean hasRegion() {
        return com.mirotra.customer.core.common.application.Application.getAppComponent().getTenantConfig().isRegionSelected();
    }

    /** The tenant has a single region (the home screen's stores block then opens the store list of the home screen). */
    default boolean isSingleRegion() {
        return com.mirotra.customer.core.common.application.Application.getAppComponent().getTenantConfig().isRegionFixed();
    }
}
