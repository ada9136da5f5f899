package browse;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;

/**
 * A screen that owns the store list's presenter (the main activity, the store list holder): the store list
 * screens it hosts reach the presenter through it.
 */
public interface CoreActivity {

    StoreListPresenter getPresenter();

    /**
     * Forwards to getPresenter, so an implementer overrides only getPresenter and both names
     * follow.
     */
    default StoreListPresenter getStoreListPresenter() {
        return getPresenter();
    }
}
