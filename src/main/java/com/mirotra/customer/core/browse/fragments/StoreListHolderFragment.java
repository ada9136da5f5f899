/*
 * Hosts the store browsing screen: a toolbar with search, cart count and a map toggle above child
 * fragments that show stores as a list or on a map. StoreListPresenter is injected in onCreate
 * through a component built from the arguments, and it drives the screen through the
 * StoreListHolderView callbacks. The fragment forwards each result (added, replaced or updated
 * stores, loading, errors) to whichever children it finds by tag and that report isMapReady. The
 * isMapView flag is shared with QueryTextListener and decides whether searches and refreshes are
 * scoped to the map's visible region. Push refreshes reach onRefresh between onViewCreated and
 * onDestroyView.
 */
package com.mirotra.customer.core.browse.fragments;

import app.drateto.NoDragAppBarBehavior;
import app.drateto.ScreenStateProvider;
import app.drateto.StoreMapView;

import app.modifier.MapCamera;

import errors.ErrorMessages;

import views.StoreListHolderView;
import browse.CoreActivity;
import rx.Observable;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseNestedFragment;
import com.mirotra.customer.core.browse.injection.components.BrowseFragmentComponent;
import com.mirotra.customer.core.browse.injection.components.FragmentInjector;
import com.mirotra.customer.core.browse.injection.modules.PresenterModule;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.DialogState;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneMapFragment;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneGoogleMapFragment;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.List;

public class StoreListHolderFragment extends BaseNestedFragment implements StoreListHolderView, ScreenStateProvider, CoreActivity, PushDispatcher.RefreshListener {

    /**
     * These keys serve both as argument keys and as saved-state keys. onViewCreated reads the
     * saved values back over the ones onCreate took from the arguments.
     */
    public static final String IS_MAP_VIEW_KEY = "is_map_view";
    public static final String FROM_TENANT_MAIN_KEY = "from_tenant_main";
    public static final String FROM_HOMESCREEN_STORE_LIST_KEY = "FROM_HOMESCREEN_STORE_LIST";
    private static final String TAG = "StoreListHolderFragment";
    /**
     * Package-private so StoreListHolderFragmentMembersInjector can assign it and
     * QueryTextListener can call it. It stays null until component.injectFragment runs in
     * onCreate.
     */
    StoreListPresenter presenter;
    /**
     * True while a map child is shown instead of the list. It is flipped by the toolbar map
     * toggle, saved in onSaveInstanceState and restored in onViewCreated. QueryTextListener reads
     * it to choose a region-scoped search.
     */
    boolean isMapView;

    private View loadingView;
    private AppBarLayout appBarLayout;
    private SearchView searchView;
    private TextView countView;
    private ImageView locationIcon;

    private FragmentInjector component;
    /**
     * Mirror of the stores last sent to the children. replaceStores clears and refills it from the
     * camera, addStores appends each batch, and both leave it alone when isMapReady is false.
     */
    private final List<StoreLessDto> stores = new ArrayList<>();
    private Toolbar toolbar;
    private ImageView mapToggleIcon;
    private View progressView;
    /**
     * Shared with QueryTextListener, which hands it to Debouncer.debounce on every query change.
     */
    final Object searchLock = new Object();

    /**
     * Set from the arguments in onCreate and again from saved state. Either flag removes the map
     * toggle, changes the subtitle string and lets updateBackNavigation install the back arrow.
     */
    private boolean fromTenantMain;
    private boolean fromHomescreenStoreList;

    /**
     * Every factory stores the same integer under "layoutIdArg". The variants differ only in the
     * one extra argument that onCreate reads.
     */
    public static StoreListHolderFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558460);
        StoreListHolderFragment fragment = new StoreListHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate passes this alias to PresenterModule; the other factories leave it null.
     */
    public static StoreListHolderFragment newInstanceWithQrAlias(String qrAlias) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558460);
        args.putString("qr_alias", qrAlias);
        StoreListHolderFragment fragment = new StoreListHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static StoreListHolderFragment newInstanceFromTenantMain(boolean isFromTenantMain) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558460);
        args.putBoolean(FROM_TENANT_MAIN_KEY, isFromTenantMain);
        StoreListHolderFragment fragment = new StoreListHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static StoreListHolderFragment newInstanceFromHomescreen(boolean fromHomescreen) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558460);
        args.putBoolean(FROM_HOMESCREEN_STORE_LIST_KEY, fromHomescreen);
        StoreListHolderFragment fragment = new StoreListHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound in onViewReady to clicks on the same view id as progressView. In map mode with the map
     * child present, it asks for favorites in the map's visible region; otherwise it uses the
     * unscoped toggle.
     */
    private void refreshStores() {
        StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
        if (isMapView && mapView != null) {
            presenter.toggleFavoritesNear(mapView.getVisibleRegion());

        } else {
            presenter.toggleFavorites();
        }
    }

    /**
     * True only when brands are enabled, none is selected yet and the home screen is not shown.
     * For example, brands enabled with one already selected gives false, and updateTitle uses the
     * location title.
     */
    private boolean shouldShowBrandTitle() {
        return Application.getAppComponent().getSettings().isBrandsEnabled()
                && !Application.getAppComponent().getSettings().isBrandSelected() && !AppSettingsHelper.isShowHomeScreen();
    }

    /**
     * Acts only for tenant-main or home-screen entry and only when the caller passes true. It
     * switches the activity to back-navigation mode 1, hides the navigation and makes the toolbar
     * icon trigger the activity's back press. Nothing here undoes those steps, so a later call
     * with false leaves them in place.
     */
    private void updateBackNavigation(boolean isBackStackEmpty) {
        if ((fromTenantMain || fromHomescreenStoreList) && isBackStackEmpty) {
            getBaseActivity().setBackNavigationMode(1);
            getBaseActivity().hideNavigation();
            toolbar.setNavigationIcon(2131230959);
            toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
    }

    @Override
    public void showStoreFilter(StoreFilterBase storeFilter) {
        onSearchSubmitted();
        addChildFragment(StoreFilterFragment.newStoreFilterInstance(storeFilter), 2131362222, 2130772025, 2130772036);
    }

    /**
     * Does nothing until the holder reports isMapReady and is attached to an activity. The
     * subtitle is cleared in map mode; otherwise one of two strings is picked by the entry flags.
     * The title is the brand name (empty when null) when shouldShowBrandTitle holds. Otherwise it
     * is the address description, then the formatted coordinates, then a fixed string when
     * location is null. For example, a location with an empty description shows the
     * CustomerFormatHelper text.
     */
    @Override
    public void updateTitle(PosLocation location) {
        if (isMapReady() && getActivity() != null) {
            if (shouldShowBrandTitle()) {
                toolbar.setSubtitle(!isMapView ? getString((fromTenantMain || fromHomescreenStoreList) ? 2131952629 : 2131952052) : null);
                getActivity().setTitle(Application.getAppComponent().getSettings().getBrandName() != null
                        ? Application.getAppComponent().getSettings().getBrandName()
                        : "");
            } else {
                toolbar.setSubtitle(!isMapView ? getString((fromTenantMain || fromHomescreenStoreList) ? 2131952629 : 2131952052) : null);
                if (location != null) {
                    if (!TextUtils.isEmpty(location.addressDescription)) {
                        getActivity().setTitle(location.addressDescription);
                    } else {
                        String locationText = CustomerFormatHelper.formatCoordinates(location.latitude, location.longitude);
                        getActivity().setTitle(locationText);
                    }
                } else {
                    getActivity().setTitle(2131953148);
                }
            }
        }
    }

    @Override
    public boolean isMapView() {
        return isMapView;
    }

    @Override
    public StoreListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLocationChanged(PosLocation location) {}

    /**
     * Delegates to the StoreListFragment child when it is present; before that child exists, the
     * answer is 200.
     */
    @Override
    public int getScrollThreshold() {
        Fragment fragment = findChildFragment("StoreListFragment");
        if (fragment instanceof StoreListFragment) return ((StoreListFragment) fragment).getScrollThreshold();
        return 200;
    }

    /**
     * Tints and shows the mapToggleIcon field found in onViewReady. Enabled picks holo_red_light,
     * otherwise another color. The icon is gone whenever settings disable location.
     */
    @Override
    public void setLocationIconState(boolean enabled) {
        Drawable drawable = DrawableHelper.getTintedDrawable(2131231095,
                enabled ? android.R.color.holo_red_light : 2131099690);
        mapToggleIcon.setImageDrawable(drawable);
        mapToggleIcon.setVisibility(Application.getAppComponent().getSettings().isLocationEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openLocationPicker(PosLocation location) {
        ActivityNavigator.pickLocation(getActivity(), location, RequestCodes.PICK_LOCATION_REQUEST);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by PushDispatcher, which this fragment joins in onViewCreated. The visible region is
     * passed only in map mode with the map child present, otherwise null.
     */
    @Override
    public void onRefresh() {
        if (isMapReady()) {
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            presenter.onLocationStateChanged(isMapView && mapView != null ? mapView.getVisibleRegion() : null);
        }
    }

    /**
     * The container keeps exactly one child: earlier views are removed before the new one is added
     * at top end. Nothing happens while toolbar is still null.
     */
    public void setToolbarCustomView(View view) {
        if (toolbar != null) {
            ViewGroup container = toolbar.findViewById(2131363115);
            container.removeAllViews();
            container.setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
            container.addView(view);
        }
    }

    @Override
    public void setSearchText(String text) {
        // The equality guard skips a reset when the query already matches. With submit false, no
        // submit callback fires, but the text change still reaches QueryTextListener and its
        // debounced search.
        if (!searchView.getQuery().equals(text)) searchView.setQuery(text, false);
    }

    /**
     * When settings report usesYandexMap, the map child is looked up under its own tag instead.
     * Each child gets the error only if it reports isMapReady, so a child that is not ready is
     * skipped.
     */
    @Override
    public void showError(Throwable error) {
        if (isMapReady()) {
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            if (Application.getAppComponent().getSettings().usesYandexMap()) {
                mapView = (StoreMapView) findChildFragment("StoreListOnYandexMapFragment");
            }
            StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");
            if (mapView != null && mapView.isMapReady()) mapView.showError(error);
            if (listView != null && listView.isMapReady()) listView.showError(error);
        }
    }

    @Override
    public void onRefreshDone() {
        // Uses the same child lookup as showError, but asks each ready child to show its loading
        // state.
        if (isMapReady()) {
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            if (Application.getAppComponent().getSettings().usesYandexMap()) {
                StoreMapView yandexMapView = (StoreMapView) findChildFragment("StoreListOnYandexMapFragment");
                mapView = yandexMapView;
            }
            StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");
            if (mapView != null && mapView.isMapReady()) mapView.showLoading();
            if (listView != null && listView.isMapReady()) listView.showLoading();
        }
    }

    @Override
    public void setCartCount(int count) {
        // Hiding by alpha keeps the badge's layout space. With count 0 the view turns invisible
        // but keeps its previous text.
        if (count > 0) {
            countView.setAlpha(1f);
            countView.setText(String.valueOf(count));
        } else countView.setAlpha(0f);
    }

    @Override
    public void addStores(List<StoreLessDto> addedStores) {
        // Only the new batch goes to the children, while the mirror accumulates. For example,
        // calls with 3 and then 2 stores leave 5 in stores but send 3 and then 2.
        if (isMapReady()) {
            stores.addAll(addedStores);
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            if (mapView != null && mapView.isMapReady()) mapView.showStores(addedStores);
            StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");
            if (listView != null && listView.isMapReady()) listView.showStores(addedStores);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void updateStore(StoreLessDto store) {
        // Unlike its neighbors, this does not check the holder's isMapReady, only each child's.
        StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
        if (mapView != null && mapView.isMapReady()) mapView.onStoreSelected(store);
        StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");
        if (listView != null && listView.isMapReady()) listView.onStoreSelected(store);
    }

    @Override
    public void showErrorToast(Throwable error) {
        ToastHelper.show(getContext(), ErrorMessages.getMessage(error, getContext()).getText());
    }

    @Override
    public void clearStores() {
        if (isMapReady()) {
            // Clearing goes through replaceStores with an empty camera, so the mirror and both
            // children reset through one path before the loading indicators are hidden.
            replaceStores(new MapCamera(new ArrayList<>(), null, false));
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            if (mapView != null && mapView.isMapReady()) mapView.hideLoading();
            StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");
            if (listView != null && listView.isMapReady()) listView.hideLoading();
        }
    }

    @Override
    public void openStore(StoreLessDto store) {
        // When opened from the home-screen list, it only shows the store info and returns without
        // touching preferences. Otherwise the store and a dialog state stamped with the current
        // time are saved first, and the bottom-navigation setting picks the destination.
        Application.getAppComponent().getAnalytics().logStoreSelected();
        if (fromHomescreenStoreList) {
            ActivityNavigator.openStoreInfoFromList((BaseActivity) getActivity(), store.id, store.name, true);
            return;
        }
        StorePreferences store2Preferences = new StorePreferences(Application.getInstance().getApplicationContext());
        store2Preferences.setStore(store);
        store2Preferences.setDialogState(new DialogState(System.currentTimeMillis(), true));
        if (AppSettingsHelper.isBottomNavigationType()) {
            ActivityNavigator.openStoreMenuNewTask((BaseActivity) getActivity(), store.id);
        } else {
            ActivityNavigator.openMainWithStore((BaseActivity) getActivity(), store.id);
        }
    }

    @Override
    protected void onViewReady(View view) {
        loadingView = findView(2131362905);
        appBarLayout = (AppBarLayout) findView(2131362904);
        // Fires onSearchSubmitted once the bar is fully collapsed, that is, when the absolute
        // offset equals the total scroll range. For example, range 168 and offset -168 gives 0.
        appBarLayout.addOnOffsetChangedListener((appBar, offset) -> {
            if (Math.abs(offset) - appBar.getTotalScrollRange() == 0) onSearchSubmitted();
        });
        // A Behavior is created when the layout has none and is written back through
        // setLayoutParams, so the NoDragAppBarBehavior callback is actually attached.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior == null) behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new NoDragAppBarBehavior());
        params.setBehavior(behavior);
        appBarLayout.setLayoutParams(params);

        searchView = (SearchView) findView(2131362906);
        ImageView closeIcon = searchView.findViewById(2131362910);
        closeIcon.getDrawable().setColorFilter(getResources().getColor(2131100895), PorterDuff.Mode.MULTIPLY);
        EditText searchText = searchView.findViewById(2131362918);
        searchText.setTextColor(getResources().getColor(2131100940));
        searchText.setHintTextColor(getResources().getColor(2131100895));

        // Without a presenter the listeners below would have nothing to call, so the fragment
        // logs, backs out of the activity and stops before binding any other view.
        if (presenter != null) {
            searchView.setOnQueryTextListener(new QueryTextListener(this));
        } else {
            Logger.error(TAG, "Presenter is null!");
            requireActivity().onBackPressed();
            return;
        }
        toolbar = (Toolbar) findView(2131361904);
        countView = (TextView) findView(2131363122);
        locationIcon = (ImageView) findView(2131363121);
        locationIcon.setImageDrawable(DrawableHelper.getTintedDrawable(2131231097, 2131100940));
        mapToggleIcon = (ImageView) findView(2131362188);
        progressView = findView(2131362187);
        setClickListenerById(2131362198, v -> presenter.openFilterScreen());
        setClickListenerById(2131362187, v -> refreshStores());
        //Prevent pass clicks to store list view
        setClickListenerById(2131361904, v -> {});
        // Tenant-main or home-screen entry hides the custom toolbar container. isBackStackEmpty is
        // true when any of the parent, child or activity back stacks holds an entry.
        if (fromTenantMain || fromHomescreenStoreList) {
            View customToolbar = toolbar.findViewById(2131363115);
            if (customToolbar != null) {
                customToolbar.setVisibility((fromTenantMain || fromHomescreenStoreList) ? View.GONE : View.VISIBLE);
            }
            boolean isBackStackEmpty = getParentFragmentManager().getBackStackEntryCount() > 0
                    || getChildFragmentManager().getBackStackEntryCount() > 0
                    || (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0);
            if (getView() != null) {
                // After layout, the check is repeated by scanning the activity's added, unhidden,
                // visible fragments; it passes true once any fragment other than this one
                // qualifies. Since updateBackNavigation acts only on true, either pass can turn
                // the back arrow on but neither turns it off.
                getView().post(() -> {
                    FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    boolean hasOtherVisibleFragments = false;
                    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                        if (f == null || !f.isAdded() || f.isHidden() || !f.isVisible()) continue;
                        if (f != this) {
                            hasOtherVisibleFragments = true;
                            break;
                        }
                    }
                    updateBackNavigation(hasOtherVisibleFragments);
                });
            }
            updateBackNavigation(isBackStackEmpty);
        }
    }

    @Override
    public void onBackPressedTarget() {
        // Back from this screen opens the main activity at the brands drawer section.
        ActivityNavigator.openMainWithTarget(getActivity(), NavDrawerSection.BRANDS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request codes are checked independently, and each reads its extra from data.
        // The search filter is restored together with the map's visible region in map mode.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.SEARCH_FILTER_REQUEST) {
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            if (isMapView && mapView != null) {
                presenter.restoreStateAndShow(data.getStringExtra("extra_search_filter"), mapView.getVisibleRegion());
            } else presenter.restoreState(data.getStringExtra("extra_search_filter"));
        }
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.CHOSEN_LOCATION_REQUEST) {
            presenter.restoreLocation(data.getStringExtra("extra_chosen_location"));
        }
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.PICK_LOCATION_REQUEST) {
            presenter.onLocationRestored(data.getStringExtra("extra_chosen_location"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String qrAlias = null;
        Bundle args = getArguments();
        if (args != null) {
            qrAlias = args.getString("qr_alias", null);
            fromTenantMain = args.getBoolean(FROM_TENANT_MAIN_KEY, false);
            fromHomescreenStoreList = args.getBoolean(FROM_HOMESCREEN_STORE_LIST_KEY, false);
        }
        // The component is built once per instance from the qr alias, tenant alias, this fragment
        // and PosAccount::isLogged. A second onCreate on the same object reuses it and only
        // re-injects.
        if (component == null) {
            component = BrowseFragmentComponent.builder().presenterModule(new PresenterModule(this, qrAlias,
                    Application.getAppComponent().getSettings().getTenantAlias(), this, PosAccount::isLogged)).build();
        }
        component.injectFragment(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. On a grant, location updates start before the
        // presenter requests a location.
        if (requestCode == RequestCodes.LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Application.getAppComponent().getLocationProvider().startLocationUpdates(getActivity(), false, true);
            presenter.requestLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_MAP_VIEW_KEY, isMapView);
        outState.putBoolean(FROM_TENANT_MAIN_KEY, fromTenantMain);
        outState.putBoolean(FROM_HOMESCREEN_STORE_LIST_KEY, fromHomescreenStoreList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            isMapView = savedInstanceState.getBoolean(IS_MAP_VIEW_KEY, false);
            fromTenantMain = savedInstanceState.getBoolean(FROM_TENANT_MAIN_KEY, false);
            fromHomescreenStoreList = savedInstanceState.getBoolean(FROM_HOMESCREEN_STORE_LIST_KEY, false);
        }

        // toolbar is assigned in onViewReady, which must have run by now or these calls throw.
        toolbar.setTitleTextColor(getResources().getColor(2131100940));
        toolbar.setSubtitleTextColor(getResources().getColor(2131100940));

        // The tag check keeps a recreated fragment from adding a second list child.
        if (findChildFragment("StoreListFragment") == null) {
            addChildFragment(StoreListFragment.newInstance(), "StoreListFragment");
        }

        // The map toggle exists only outside tenant-main and home-screen entry and is gone in
        // bottom-navigation mode. Its local icon view is separate from the mapToggleIcon field.
        if (!fromTenantMain && !fromHomescreenStoreList) {
            getBaseActivity().setToolbar(toolbar);
            View mapToggle = LayoutInflater.from(getContext()).inflate(2131558468, (ViewGroup) view, false);
            ImageView mapToggleIcon = mapToggle.findViewById(2131363118);
            mapToggleIcon.setImageDrawable(isMapView
                    ? DrawableHelper.getTintedDrawable(2131231118, 2131100940)
                    : DrawableHelper.getTintedDrawable(2131231128, 2131100940));
            if (AppSettingsHelper.isBottomNavigationType()) {
                mapToggle.setVisibility(View.GONE);
            }
            mapToggle.setOnClickListener(v -> {
                DeliveryZoneMapFragment deliveryZoneMapFragment = ((DeliveryZoneMapFragment) findChildFragment("DeliveryZoneYandexMapFragment"));
                // From map mode it returns to the list and refreshes. Otherwise it collapses the
                // bar without animation, then either replaces an existing delivery zone child on
                // the back stack or shows or adds the one matching the map setting.
                if (isMapView) {
                    showChildByTag("StoreListFragment");
                    getPresenter().onRefresh();
                } else {
                    appBarLayout.setExpanded(false, false);
                    if(findChildFragment("DeliveryZoneYandexMapFragment") != null) {
                        replaceChildWithStack(DeliveryZoneMapFragment.newInstanceFromMapButton(true), "");
                    } else if (findChildFragment("DeliveryZoneGoogleMapFragment") != null) {
                        replaceChildWithStack(DeliveryZoneGoogleMapFragment.newInstanceWithMenu(true), "");
                    } else {
                        if (Application.getAppComponent().getSettings().usesYandexMap()) {
                            showOrAddChildByTag(DeliveryZoneMapFragment.newInstanceFromMapButton(true), "DeliveryZoneYandexMapFragment");
                        } else {
                            showOrAddChildByTag(DeliveryZoneGoogleMapFragment.newInstanceWithMenu(true), "DeliveryZoneGoogleMapFragment");
                        }
                    }
                }
                // The flag flips only after the children change; the subtitle and icon then follow
                // the new mode.
                isMapView = !isMapView;
                toolbar.setSubtitle(isMapView ? null : getString(2131952052));
                mapToggleIcon.setImageDrawable(isMapView
                        ? DrawableHelper.getTintedDrawable(2131231118, 2131100940)
                        : DrawableHelper.getTintedDrawable(2131231128, 2131100940));
            });
            setToolbarCustomView(mapToggle);
        }
        // Paired with removeRefreshListener in onDestroyView, so pushes stop reaching onRefresh
        // once the view is gone.
        PushDispatcher.getInstance().addRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        PushDispatcher.getInstance().removeRefreshListener(this);
        super.onDestroyView();
    }

    @Override
    public void replaceStores(MapCamera camera) {
        // Replaces the mirror with camera.stores and moves the camera on each ready child.
        // clearStores also resets through here.
        if (isMapReady()) {
            stores.clear();
            stores.addAll(camera.stores);
            StoreMapView mapView = (StoreMapView) findChildFragment("StoreListOnMapFragment");
            StoreMapView listView = (StoreMapView) findChildFragment("StoreListFragment");

            if (mapView != null && mapView.isMapReady()) mapView.moveCamera(camera);
            if (listView != null && listView.isMapReady()) listView.moveCamera(camera);
        }
    }

    /**
     * Emits the location provider's updates for the host activity, each mapped to a PosLocation.
     */
    @Override
    public Observable getScreenState() {
        return Application.getAppComponent().getLocationProvider().observeLocation(getActivity(), PosLocation::new);
    }

    /** The children, as the search listener looks up the map child. */
    @Override
    public Fragment findChildFragment(String tag) {
        return super.findChildFragment(tag);
    }
}
