package presenter;

import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

/**
 * Implemented by the screens that hold the store menu presenter (the menu holder fragment and the
 * activity that shows it); the menu's child fragments reach the presenter through it.
 */
public interface PresenterProvider<P extends StoreMenuPresenter, V> {
    P getPresenter();

    default P getStoreMenuPresenter() {
        // An alias of getPresenter for callers typed to this interface; it returns the same
        // presenter.
        return getPresenter();
    }
}
