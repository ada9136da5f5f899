package menu;

import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

/** A screen that hands the store menu's presenter to the menu screens it hosts. */
public interface PresenterProvider {

    /**
     * The host owns the store menu presenter. The menu screens it hosts ask for it here instead of
     * making their own.
     */
    StoreMenuPresenter getMenuPresenter();
}
