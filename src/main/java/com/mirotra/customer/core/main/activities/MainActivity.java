/*
 * Hosts the main screen. It picks the first fragment from the launch intent's extras, routes back
 * presses through the activity, child and root back stacks, and forwards presenter, order, cart
 * and filter calls to whichever fragment is current. onCreate must inject the navigator before
 * handleIntent, because the options and home fragments are built asynchronously by it and
 * committed only if the activity is still alive. Startup also clears the cart, asks once for the
 * notification permission, and sends the push token to the server at most once every twelve hours
 * after a success.
 */
package com.mirotra.customer.core.main.activities;

import browse.CoreActivity;
import app.order.StoreRepository;
import menu.PresenterProvider;
import app.modifier.ItemPrice;
import order.OrderHost;
import promo.PromoClickListener;
import app.routing.FragmentProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.activities.StoreContract;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.Constants;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.fragments.RegionsFragment;
import com.mirotra.customer.core.common.fragments.RegionsPickerFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.CartStorage;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.viewModels.MainViewModel;
import com.mirotra.customer.core.common.viewModels.MainViewModelFactory;
import com.mirotra.customer.core.history.adapters.OrderHistoryAdapter;
import com.mirotra.customer.core.history.fragments.OrderHistoryFragment;
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;
import com.mirotra.customer.core.main.errors.StoreNotFoundException;
import com.mirotra.customer.core.order.presenters.OrderView;
import com.mirotra.customer.core.profile.View.ProfileView;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.fragments.ModifiersFragment;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;

import rx.Single;

public class MainActivity extends BaseNavDrawerActivity implements OrderHistoryAdapter.OrderClickListener, PromoClickListener, OrderHost, StoreContract,
        PresenterProvider, CoreActivity, ModifiersFragment.ModifiersCallback, RegionsPickerFragment.RegionsPickerCallbacks {

    private static final String TAG = "MainActivity";

    /**
     * Not injected: onCreate fills it from the app component.
     */
    StoreRepository dataService;

    private StoreFullDto store;

    /**
     * Set by injectDependencies in onCreate. showProfile and showMainFragment dereference it, so
     * it must be set before handleIntent runs.
     */
    @Inject
    FragmentProvider navigator;

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is
     * returned after a configuration change.
     */
    private MainViewModel viewModel;

    /**
     * Back button handler
     */
    @Override
    public void onBackPressed() {
        BaseFragment.hideSoftKeyboard(this);

        // While the app is locked, back only sends the task to the background and never pops or
        // replaces fragments.
        if (AppLockHelper.appLocked) {
            moveTaskToBack(true);
            return;
        }

        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof HomeScreenFragment)
            finish();

        // A fragment that allows swipe-back consumes the press entirely.
        if ((currentFragment instanceof BaseFragment) && ((BaseFragment) currentFragment).allowsSwipeBack()) {
            return;
        }

        // When neither the activity nor the current fragment has anything to pop, a root screen
        // gets the default back behaviour and any other screen is replaced by the home fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0 && (currentFragment == null || currentFragment.getChildFragmentManager().getBackStackEntryCount() <= 0)) {
            if (isRootFragment(currentFragment))
                super.onBackPressed();
            else
                showMainFragment();

            updateActionBarState();
            return;
        }

        // popBackStackImmediate returns false when the child stack was empty. The same root or
        // home decision then applies as in the branch above.
        if (!currentFragment.getChildFragmentManager().popBackStackImmediate()) {
            if (isRootFragment(currentFragment))
                super.onBackPressed();
            else
                showMainFragment();
        }
    }

    /**
     * Whether {@code fragment} is one of the root fragments (store list or store menu).
     */
    private boolean isRootFragment(Fragment fragment) {
        return (fragment instanceof StoreListHolderFragment) || (fragment instanceof MenuHolderFragment);
    }

    /**
     * Show the store requested via {@link Intent#getExtras()}, otherwise the profile and options
     */
    private void handleIntent(Intent intent) {
        // The store is opened only when both extras are present; a flag without an id falls
        // through to the profile path.
        boolean showStore = intent.getBooleanExtra("extra_skip_brands", false);
        String storeId = intent.getStringExtra("extra_store_id");

        if (showStore && storeId != null)
            showStore(storeId);
        else
            showProfile();
    }

    /**
     * Show profile and options if requested via {@link Intent#getExtras()}
     */
    private void showProfile() {
        // -1 is the default used when no navigation item was requested.
        int showProfileNavId = getIntent().getIntExtra("extra_show_profile", -1);

        navigator.createOptionsFragment(showProfileNavId)
                .subscribe(fragment -> {
                            // The fragment arrives asynchronously, so the activity may already be
                            // destroyed. Committing then would fail.
                            if (isDestroyed()) return;
                            FragmentManager fm = getSupportFragmentManager();
                            // Commits only into an empty container, so a fragment already placed
                            // there is not replaced.
                            if (fm.findFragmentById(R.id.fragment_container) == null) {
                                fm.beginTransaction().replace(R.id.fragment_container, fragment).commit();
                            }
                        },
                        Logger::error);
    }

    private void showStore(String storeId) {
        FragmentManager fm = getSupportFragmentManager();

        // clear the whole back stack
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        MenuHolderFragment menuFragment = MenuHolderFragment.newInstance(storeId);
        // commitAllowingStateLoss lets this run even after state was saved, at the cost of the
        // transaction possibly not being restored.
        fm.beginTransaction()
                .replace(R.id.fragment_container, menuFragment).commitAllowingStateLoss();
        updateActionBarState();
    }

    /**
     * Register FCM token
     */
    private void registerPushToken() {
        // The timestamp of the last successful registration decides whether a new request is
        // needed.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("FCM_TOKEN_PREFS", Context.MODE_PRIVATE);
        long prevTokenTime = prefs.getLong("token_last_sent", 0);
        long now = System.currentTimeMillis();
        long HALF_DAY = 1000 * 60 * 60 * 12L;
        // Example: HALF_DAY is 1000*60*60*12 = 43,200,000 ms, so a token last sent five hours ago
        // returns here without contacting Firebase. The stored default of 0 makes the first launch
        // always proceed.
        if (now - prevTokenTime < HALF_DAY) {
            return;
        }

        // request only in presence of Play Services
        if (!ApiClientManager.isGooglePlayServicesAvailable(getBaseContext())) {
            return;
        }

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Logger.warning(TAG, "FirebaseInstanceId.getInstanceId failed");
                        Logger.error(task.getException());
                        return;
                    }

                    String token = task.getResult();
                    Logger.info(TAG, "got token");

                    if (TextUtils.isEmpty(token)) {
                        return;
                    }

                    Application.getAppComponent()
                            .pushService()
                            .registerPushToken(token)
                            .subscribe(
                                    response -> {
                                        // Stores the time captured before the asynchronous calls.
                                        // It is saved only on success, so a failed registration is
                                        // retried on the next onCreate.
                                        prefs.edit().putLong("token_last_sent", now).apply();
                                        Logger.debug(TAG, "push token register success");
                                    },
                                    error -> {
                                        Logger.debug(TAG, "push token register failed");
                                        Logger.error((Throwable) error);
                                    }
                            );
                });
    }

    void onReady() {
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every creation of this activity, including recreation, starts with an empty cart.
        new CartStorage(getApplicationContext()).clearCart();
        AppSettingsHelper.whenReady(this::onReady, this::initializeBottomNavigation);

        // Must precede handleIntent below, which may use the injected navigator.
        injectDependencies(Application.getAppComponent());

        overlayContainer = findViewById(R.id.containerWithOverlay);

        dataService = Application.getAppComponent().getStoreRepository();

        viewModel = new ViewModelProvider(this, new MainViewModelFactory((Application) getApplication())).get(MainViewModel.class);

        int currentMenuItemId = getIntent().getIntExtra("extra_show_profile", -1);
        // On recreation the fragment manager restores the previous fragments, so the intent is
        // applied only on a fresh start.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        // Runs on every creation, independent of the saved-state check.
        ActivityNavigator.handleViewIntent(this, getIntent());

        YandexAnalytics.tracker.requestDeferredDeeplink(this);

        // ask for the notification permission if necessary
        requestPushPermission();

        // register current push token
        registerPushToken();
    }

    private void requestPushPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final SharedPreferences sp = getSharedPreferences("push_permission_is_first_request", Context.MODE_PRIVATE);

            // ask only on the first request while the permission is missing
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                sp.getBoolean("push_permission_is_first_request", true)) {
                // Request code 1 identifies this request in the permission result callback.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                Logger.info(TAG,"Request push permission");
            }

            // later launches never ask again
            sp.edit().putBoolean("push_permission_is_first_request", false).apply();
        }
    }

    /**
     * Handle intents delivered to the already running activity
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        ActivityNavigator.handleViewIntent(this, intent);

        // Only a non-negative menu id selects a navigation section. An id with no matching section
        // is ignored.
        int navigationMenuId = intent.getIntExtra("extra_show_profile", -1);
        if (navigationMenuId > -1) {
            NavDrawerSection item = NavDrawerSection.getByMenuId(navigationMenuId);
            if (item != null) {
                Fragment fragment = item.optionsFragment.call();
                // The fragment built by the section's factory replaces the current one under the
                // section's tag.
                replaceFragmentWithTag(fragment, item.tag, false);
            }
        }
    }

    /**
     * Set main screen fragment
     */
    private void showMainFragment() {
        Log.d(TAG, "showMainFragment called");
        navigator.createHomeFragment()
                .subscribe(fragment -> {
                            if (isDestroyed()) return;
                            Log.d(TAG, "Changing to fragment: $fragment");
                            replaceFragmentSimple(fragment, true);
                            // The tenant state is observed only after the home fragment has been
                            // placed.
                            observeTenantState();
                        },
                        Logger::error);
    }

    @Override
    public void onPromoClick(PromoLessDto promo) {
        ActivityNavigator.openPromo(this, promo.couponId, promo.name);
    }

    @Override
    public void onOrderClick(String orderId, String cartId, Long queuePosition) {
        ActivityNavigator.openOrderClearTop(this, orderId, cartId, queuePosition);
    }

    @Override
    public boolean isToolbarHidden() {
        Fragment currentFragment = getCurrentFragment();
        // The toolbar is hidden only for order history and profile screens.
        return (currentFragment instanceof OrderHistoryFragment) || (currentFragment instanceof ProfileView);
    }

    @Override
    public void onStoreLoaded(StoreFullDto store) {
        ActivityNavigator.openStoreOnMap(this, store);
    }

    /**
     * Goes back and passes the filter to the current fragment as an activity result
     */
    public void applySearchFilter(StoreFilterBase searchFilter) {
        // Goes back first, so the filter is delivered to the fragment that is current after the
        // back press, not the filter screen itself.
        onBackPressed();
        Intent intent = new Intent();
        // The filter travels as Gson JSON under "extra_search_filter" with the search-filter
        // request code.
        intent.putExtra("extra_search_filter", JsonUtils.getGson().toJson(searchFilter));
        getCurrentFragment().onActivityResult(Constants.SEARCH_FILTER_REQUEST_CODE, RESULT_OK, intent);
    }

    @Override
    public StoreListPresenter getPresenter() {
        // Delegates to the current fragment when it implements CoreActivity, otherwise returns
        // null.
        if (getCurrentFragment() instanceof CoreActivity) {
            return ((CoreActivity) getCurrentFragment()).getPresenter();
        }
        return null;
    }

    @Override
    public StoreMenuPresenter getMenuPresenter() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof MenuHolderFragment) {
            return ((MenuHolderFragment) currentFragment).getMenuPresenter();
        }
        return null;
    }

    @Override
    public String getStoreId() {
        // Yields null until a store has been set.
        return (store != null) ? store.name : null;
    }

    @Override
    public void beforeCreate() {
        setTheme(this.getApplicationInfo().theme);
    }

    @Override
    public OrderView getOrderView() {
        // Only a current fragment that is itself an OrderHost can supply the order view; otherwise
        // null.
        if (getCurrentFragment() instanceof OrderHost) {
            return ((OrderHost) getCurrentFragment()).getOrderView();
        }
        return null;
    }

    /**
     * Perform DI via Dagger
     */
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void restartWithError(PosErrorContainer errorContainer) {

        // A root screen keeps its fragment and only resumes observing tenant state; any other
        // screen is replaced by the home fragment.
        if (isRootFragment(getCurrentFragment())) {
            observeTenantState();
            return;
        }
        showMainFragment();
    }

    @Override
    public Single getStoreSettings() {
        // Takes only the first emitted store id. An empty id falls back to the store kept in
        // StorePreferences.
        return Application.getAppComponent().getSessionManager().getStoreIdObservable().first().toSingle().flatMap(storeId -> {
            if (!TextUtils.isEmpty(storeId)) {
                return Application.getAppComponent().getStoreRepository().getStore(storeId);
            } else {
                boolean isStoreMissing = new StorePreferences(getBaseContext()).getStore() == null;
                if (isStoreMissing) {
                    // Throwing inside flatMap turns into an error of the returned Single rather
                    // than escaping to the caller.
                    throw new StoreNotFoundException();
                }
                String id = new StorePreferences(getBaseContext()).getStore().id;
                return Application.getAppComponent().getStoreRepository().getStore(id);
            }
        });
    }

    @Override
    protected Fragment createInitialFragment() {
        // Supplies no initial fragment; the first screen comes from handleIntent in onCreate
        // instead.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    public void addToCart(MenuItemVo menuItemVo, BigDecimal quantity, ItemPrice itemPrice, String comment, String customization) {
        Fragment fragment = getCurrentFragment();
        // A current fragment that does not implement the callback causes the item to be dropped
        // without notice.
        if (fragment instanceof ModifiersFragment.ModifiersCallback) {
            ((ModifiersFragment.ModifiersCallback) fragment).addToCart(menuItemVo, quantity, itemPrice, comment, customization);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the region picker shows the regions list in its place.
        replaceFragmentSimple(RegionsFragment.newInstance(), true);
    }

    @Override
    public void onRegionConfirmed() {
        // With bottom navigation the main screen is reopened clearing the task above it; otherwise
        // back returns from the picker.
        if (AppSettingsHelper.isBottomNavigationType()) {
            ActivityNavigator.openMainClearTop(this);
        } else {
            onBackPressed();
        }
    }

    private void resetState() {
        if (ApiClientManager.isTestMode()) {
        }
    }

    /** The store filter screen hands its filter back here. */
    public void returnSearchFilter(StoreFilterBase filter) {
        // Delegates to applySearchFilter, which goes back before delivering the filter.
        applySearchFilter(filter);
    }
}
