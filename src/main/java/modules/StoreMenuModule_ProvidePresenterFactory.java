package modules;

import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

/**
 * The presenter provision of StoreMenuModule, as the store menu component calls it.
 */
public final class StoreMenuModule_ProvidePresenterFactory {
    private StoreMenuModule_ProvidePresenterFactory() {
    }

    /**
     * Delegates to the module, so each call yields a fresh presenter.
     */
    public static StoreMenuPresenter providePresenter(StoreMenuModule module) {
        return module.providePresenter();
    }
}
