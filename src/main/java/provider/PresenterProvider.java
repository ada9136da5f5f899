package provider;

import com.mirotra.customer.core.common.fragments.EditTimeFragment;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

/**
 * A screen that hands the store menu's presenter to the screens it hosts; the presenter also takes the time chosen
 * on the edit-time screen.
 */
public interface PresenterProvider {

    StoreMenuPresenter getPresenter();

    default EditTimeFragment.DateSelectionListener getDateSelectionListener() {
        // StoreMenuPresenter is a DateSelectionListener, so the chosen time goes straight to the
        // presenter.
        return getPresenter();
    }
}
