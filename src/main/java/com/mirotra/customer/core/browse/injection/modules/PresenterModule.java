/*
 * Holds a view, two strings and two state providers, and builds a new StoreListPresenter from them
 * each time providePresenter is called.
 */
package com.mirotra.customer.core.browse.injection.modules;

import app.drateto.LoadingStateProvider;
import app.drateto.ScreenStateProvider;
import views.StoreListHolderView;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

public class PresenterModule {
    private final StoreListHolderView context;
    private final String label;
    private final String key;
    private final ScreenStateProvider repository;
    private final LoadingStateProvider router;

    public PresenterModule(StoreListHolderView context, String label, String key, ScreenStateProvider repository, LoadingStateProvider router) {
        this.context = context;
        this.label = label;
        this.key = key;
        this.repository = repository;
        this.router = router;
    }

    /**
     * Passes the fields in constructor order, so every presenter made from one module shares the
     * same view and provider objects.
     */
    StoreListPresenter providePresenter() {
        return new StoreListPresenter(context, label, key, repository, router);
    }
}
