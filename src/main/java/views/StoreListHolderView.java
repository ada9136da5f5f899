package views;

import app.modifier.MapCamera;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.List;

/**
 * The store list screen (StoreListHolderFragment) as its presenter drives it. The screen's own methods are
 * listed first; the presenter's names for them follow.
 */
public interface StoreListHolderView {

    StoreListPresenter getPresenter();

    void showStoreFilter(StoreFilterBase storeFilter);

    void updateTitle(PosLocation location);

    boolean isMapView();

    void onLocationChanged(PosLocation location);

    int getScrollThreshold();

    /** The favourites toggle: red while favourites are shown. */
    void setLocationIconState(boolean enabled);

    void openLocationPicker(PosLocation location);

    void setLoadingVisible(boolean visible);

    void onRefresh();

    void setSearchText(String text);

    void showError(Throwable error);

    /** The map and the list show their loading state. */
    void onRefreshDone();

    /** The badge counting the filters in use. */
    void setCartCount(int count);

    void addStores(List<StoreLessDto> addedStores);

    void updateStore(StoreLessDto store);

    void showErrorToast(Throwable error);

    void clearStores();

    void openStore(StoreLessDto store);

    void replaceStores(MapCamera camera);

    /**
     * The defaults below give the presenter's names for the screen's own methods; overriding one
     * of them detaches it from its screen method.
     */
    default void showStores(MapCamera camera) {
        replaceStores(camera);
    }

    /**
     * The page size is the scroll threshold itself, so changing one changes the other.
     */
    default int getPageSize() {
        return getScrollThreshold();
    }

    /**
     * Progress shows through onRefreshDone, which puts the map and list in their loading state;
     * hiding goes through setLoadingVisible(false).
     */
    default void showProgress() {
        onRefreshDone();
    }

    default void hideProgress() {
        setLoadingVisible(false);
    }

    default void openFilters(StoreFilterBase filter) {
        showStoreFilter(filter);
    }

    /**
     * Selecting favourites is shown by the location icon's state.
     */
    default void setFavoritesSelected(boolean selected) {
        setLocationIconState(selected);
    }

    /**
     * The filter count fills the badge set through setCartCount.
     */
    default void setFilterCount(int count) {
        setCartCount(count);
    }

    default void setLocation(PosLocation location) {
        onLocationChanged(location);
    }

    default void showLocationDetails(PosLocation location) {
        openLocationPicker(location);
    }

    default void showRestoredLocation(PosLocation location) {
        updateTitle(location);
    }

    default void showSearchError(Throwable error) {
        showErrorToast(error);
    }

    /** The map screen asks for the location itself. */
    default boolean shouldSkipLocationRequest() {
        return isMapView();
    }

    /** The screen has no open-now switch of its own; the filter screen shows it. */
    default void setOpenNow(boolean openNow) {
    }

    /** A failed next page leaves the list as it is; the list's footer retries. */
    default void showLoadMoreError() {
    }

    /** Back from the store list leads to the screen's target (the brands, for a brand's stores). */
    void onBackPressedTarget();
}
