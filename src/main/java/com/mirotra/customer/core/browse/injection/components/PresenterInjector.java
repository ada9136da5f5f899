package com.mirotra.customer.core.browse.injection.components;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

/**
 * Fills the injectable fields of an already constructed store list presenter.
 */
public interface PresenterInjector {
    void inject(StoreListPresenter storeListPresenter);
}
