package modules;

import app.store.view.StoreView;

import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

/**
 * Provides the store menu screen's presenter for its view and store (null for the session's
 * store).
 */
public final class StoreMenuModule {
    private final StoreView view;
    /**
     * May be null, meaning the session's store; it is handed to the presenter unchanged.
     */
    private final String storeId;

    public StoreMenuModule(StoreView view, String storeId) {
        this.view = view;
        this.storeId = storeId;
    }

    /**
     * Each call builds a new presenter; nothing is cached here.
     */
    public StoreMenuPresenter providePresenter() {
        return new StoreMenuPresenter(view, storeId);
    }
}
