/*
 * Hosts the store menu screen: it reads store, category and vd ids from its arguments, builds a
 * StoreMenuComponentImpl to inject its presenter and order model, and swaps child fragments
 * (category lists, item lists, item details, modifiers, search results) into its child container.
 * Loading runs through reloadStore, which subscribes to presenter.loadStore and hands the store to
 * handleStoreLoaded to pick a flat or nested menu layout, and may then open the barcode scanner.
 * As the StoreView it receives presenter callbacks that redraw the toolbar title, the cart badge
 * and the search field. Injection in onCreate must come before onViewCreated, which restores saved
 * presenter state and starts the first load.
 */
package com.mirotra.customer.core.store.fragments;

import app.modifier.BadgeState;
import app.modifier.ItemPrice;
import app.order.MenuModel;
import menu.MenuState;
import app.store.view.StoreView;

import presenter.PresenterProvider;

import errors.ErrorMessages;

import modules.StoreMenuModule;

import config.DebugFlags;

import java.util.Date;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseNestedFragment;
import com.mirotra.customer.core.common.analytics.carrot.CarrotAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.fragments.EditTimeFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.DialogState;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.injection.component.StoreMenuComponentImpl;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import javax.inject.Inject;

import callbacks.Callback2;
import callbacks.GiftItemVisitor;

/**
 * Serves both as the PresenterProvider that hands out its presenter and as the StoreView the
 * presenter calls back, and acts as the ModifiersCallback for ModifiersFragment.
 */
public class MenuHolderFragment extends BaseNestedFragment implements PresenterProvider<StoreMenuPresenter, StoreView>, StoreView, ModifiersFragment.ModifiersCallback {
    private static final String TAG = "MenuHolderFragment";
    /**
     * True when opened from the scanner activity; reloadStore then refreshes the action bar on
     * each load and skips the scan-required prompt.
     */
    private boolean fromScanner;
    final Object lock = new Object();
    private Toolbar toolbar;
    private StateViewController stateView;
    /**
     * Set by refreshMenu while the fragment is not resumed; onResume clears it and runs one
     * reload.
     */
    private boolean pendingReload;
    TextView titleView;
    private SearchView searchView;
    private View searchContainer;
    private String storeId;
    /**
     * Category to open directly; null, empty or "open_menu" all mean the root menu.
     */
    private String categoryId;
    /**
     * True while search results are showing; clearCart uses it to pick which child to update after
     * the cart empties.
     */
    private boolean searchActive = false;
    private String vdId = null;
    /**
     * Counts nested category levels entered through handleBack(false); back navigation lowers it,
     * and at zero or below the action bar state is restored.
     */
    private int menuDepth = 0;
    @Inject
    StoreMenuPresenter presenter;
    @Inject
    OrderModel orderModel;
    /**
     * Brand title filled asynchronously by the tenant load; initForStore may append " → " and the
     * region name, which stripRegion removes before the title is rebuilt.
     */
    String title = "";

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        this.toolbar = findView(R.id.toolbar);
        this.titleView = findView(R.id.tvEmpty);

        // The tvAction button retries the whole store load through reloadMenu.
        setClickListenerById(R.id.tvAction, v -> reloadMenu());

    }

    /**
     * Used for stores whose menu is not flat. With no specific category it shows the category list
     * under the MENU tag; otherwise it animates in the items view for categoryId. In
     * bottom-navigation mode the action bar is reset when already nested (menuDepth at least 1),
     * else its state is refreshed.
     */
    private void openMenuOrCategory() {
        if (isAdded() && (TextUtils.isEmpty(categoryId) || categoryId.equals("open_menu"))) {
            if (AppSettingsHelper.isBottomNavigationType()) {
                if (menuDepth >= 1) {
                    getBaseActivity().resetActionBar();
                } else {
                    getBaseActivity().updateActionBarState();
                }
            }

            Fragment fragment = MenuCategoriesFragment.newInstance();
            FragmentManager fm = getChildFragmentManager();
            clearChildContainer();
            String tag = NavDrawerSection.MENU.tag;
            // Committed synchronously so findChildFragment sees the list at once, and allowed
            // after state save so a load finishing after onSaveInstanceState does not throw.
            fm.beginTransaction().replace(R.id.childContainer, fragment, tag).commitNowAllowingStateLoss();
        } else {
            Fragment newFragment = MenuItemsAndCategoriesFragment.newInstanceForCategory(categoryId, null);
            String newFragmentTag = "MenuItemsAndCategoriesFragment";
            replaceChildAnimated(newFragment, newFragmentTag, true);
        }
    }

    /**
     * Flat-menu root: a single combined items-and-categories child is added to a cleared
     * container, then the action bar visibility is updated.
     */
    private void showMenuItemsAndCategories() {
        Fragment fragment = MenuItemsAndCategoriesFragment.newInstance();
        clearChildContainer();
        addChildFragment(fragment, "MenuItemsAndCategoriesFragment");
        getBaseActivity().updateActionBarVisibility();
    }

    /**
     * Chooses the child layout once a store arrives. Flat menus show the combined view, at the
     * root or for categoryId; nested menus go through openMenuOrCategory. Both reloadStore and the
     * search close listener call this.
     */
    private void handleStoreLoaded(StoreFullDto store) {
        stateView.hideLoading();
        if (store.isFlatMenu()) {
            // For example, a null categoryId or "open_menu" lands on the root, while "42" opens
            // category 42 with a null parent id.
            if (CryptoUtils.isNullOrEmpty(categoryId) || categoryId.equals("open_menu")) {
                showMenuItemsAndCategories();
            } else {
                Fragment newFragment = MenuItemsAndCategoriesFragment.newInstanceForCategory(categoryId, null);
                String newFragmentTag = "MenuItemsAndCategoriesFragment";
                replaceChildAnimated(newFragment, newFragmentTag, true);
            }
        } else {
            openMenuOrCategory();
        }
    }


    /**
     * Keeps the scanner from opening more than once per resume; onResume resets it and reloadStore
     * sets it when it opens the scanner.
     */
    private boolean storeChangePrompted = false;
    /**
     * Result of the most recent scan-required check in reloadStore.
     */
    boolean storeChangeNeeded = false;

    /**
     * Joins name and street with a comma and drops the street part when missing; "Central" with
     * street "Main St" gives "Central, Main St", and a null name with no street gives an empty
     * string.
     */
    private String formatStoreName(StoreLessDto storeInfo) {
        String storeName = storeInfo.name != null ? storeInfo.name : "";
        String streetName = "";

        if (storeInfo.address != null && storeInfo.address.street != null) {
            streetName = storeInfo.address.street;
        }

        if (streetName.isEmpty()) {
            return storeName;
        } else {
            return storeName + ", " + streetName;
        }
    }

    /**
     * Shared by back navigation (true) and entering a subcategory (false). Returns true when the
     * visible category list handled the step by adjusting menuDepth and reloading its categories,
     * and false so the caller falls through. At the presenter's root (null parent id) a back press
     * only refreshes the action bar state and returns false.
     */
    private boolean handleBack(boolean fromBackNavigation) {

        if (fromBackNavigation && getPresenter().getParentId() == null) {
            getBaseActivity().updateActionBarState();
            return false;
        }

        MenuCategoriesFragment fragment = (MenuCategoriesFragment) findChildFragment(NavDrawerSection.MENU.tag);
        if (fragment != null && fragment.isVisible()) {
            if (fromBackNavigation) {
                // For example, depth 1 drops to 0 here, so the action bar state is restored; from
                // depth 2 it stays nested at 1.
                menuDepth--;
                if (menuDepth <= 0) {
                    getBaseActivity().updateActionBarState();
                }
                getPresenter().updateParentId();
            } else {
                menuDepth++;
            }
            fragment.loadMenuCategories(false);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Pops the whole child back stack synchronously, then removes every remaining child that is
     * neither menu list type, so clearCart can reuse a surviving combined list.
     */
    private void clearChildFragments(FragmentManager fm) {
        getBaseActivity().updateActionBarState();
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        for (Fragment fragment : fm.getFragments()) {
            if (fragment == null) {
                continue;
            }

            if (!(fragment instanceof MenuItemsAndCategoriesFragment) && !(fragment instanceof MenuCategoriesFragment)) {
                fm.beginTransaction().remove(fragment).commitNow();
            }
        }

        // Flushes any transactions still queued before the caller looks children up by tag.
        fm.executePendingTransactions();
    }

    /**
     * The value "qr_saved_in_preferences" is replaced by the id saved under "qr_store_id", or by
     * an empty string when none is saved, before it goes into the arguments; any other id passes
     * through unchanged.
     */
    public static MenuHolderFragment newInstance(String storeId) {

        String finalStoreId = storeId;

        if (!CryptoUtils.isNullOrEmpty(storeId)) {
            if (storeId.equals("qr_saved_in_preferences")) {
                String qrStoreId = PreferenceStore.getPrefs().getString("qr_store_id", "");
                finalStoreId = qrStoreId;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", R.layout.fragment_menu_holder);
        bundle.putString("store_id", finalStoreId);

        MenuHolderFragment fragment = new MenuHolderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Opens straight into a category; vdId is later passed on to the scanner and order screens.
     */
    public static MenuHolderFragment newInstanceWithCategory(String storeId, String categoryId, String vdId) {

        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", R.layout.fragment_menu_holder);
        bundle.putString("store_id", storeId);
        bundle.putString("category_id", categoryId);
        bundle.putString("vd_id", vdId);

        MenuHolderFragment fragment = new MenuHolderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Like newInstanceWithCategory, but the flag marks a launch from the scanner, which suppresses
     * the scanner prompt in reloadStore.
     */
    public static MenuHolderFragment newInstanceFromScanner(String storeId, String categoryId, String vdId, boolean openFromScanner) {
        Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", R.layout.fragment_menu_holder);
        bundle.putString("store_id", storeId);
        bundle.putString("category_id", categoryId);
        bundle.putString("vd_id", vdId);
        bundle.putBoolean("from_scanner_activity", openFromScanner);
        MenuHolderFragment fragment = new MenuHolderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Cuts off the last " → region" suffix; "Brand → North" becomes "Brand". A title with no
     * arrow, or one starting with the arrow (index 0), is returned whole, and null becomes an
     * empty string.
     */
    private String stripRegion(String fullTitle) {
        if (fullTitle == null) {
            return "";
        }
        int arrowIndex = fullTitle.lastIndexOf(" → ");
        return arrowIndex > 0 ? fullTitle.substring(0, arrowIndex) : fullTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, so presenter and orderModel exist before onViewCreated and onResume
        // use them.
        initFromArguments(Application.getAppComponent());
    }

    /**
     * Reads the arguments, builds the per-store component (null store id when none was given) and
     * injects. In region mode it starts a tenant load so title holds the brand name. When a
     * concrete category was requested, that category's view is animated in right away.
     */
    private void initFromArguments(AppComponent component) {
        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("store_id");
            categoryId = args.getString("category_id");
            vdId = args.getString("vd_id");
            fromScanner = args.getBoolean("from_scanner_activity");
        }

        StoreMenuModule module = new StoreMenuModule(this, (TextUtils.isEmpty(storeId)) ? null : storeId);
        StoreMenuComponentImpl.builder().dependencies(component).module(module).build().inject(this);

        // "open_menu" counts as no category here, so only a real id starts the category view
        // early.
        if (categoryId != null && !categoryId.equals("open_menu")) {
            Fragment fragment = MenuItemsAndCategoriesFragment.newInstanceForCategory(categoryId, null);
            if (Application.getInstance().getTenantManager().isRegionMode()) {
                addSubscription(Application.getInstance().getTenantManager().loadTenant(true)
                        .subscribe(res -> {
                            if (res == null || res.getBrand() == null) {
                                title = "";
                            } else {
                                title = res.getBrand().name;
                            }
                        }, e -> {
                            Logger.debug(TAG, "get tenant model failed");
                            Logger.error(e);
                        }));
            }
            replaceChildAnimated(fragment, "MenuItemsAndCategoriesFragment", true);
        } else {
            if (Application.getInstance().getTenantManager().isRegionMode()) {
                Application.getInstance().getTenantManager().loadTenant(true)
                        .subscribe(res -> {
                            if (res != null) {
                                if (res.getBrand() == null) {
                                    title = "";
                                } else {
                                    title = res.getBrand().name;
                                }
                            } else {
                                Logger.warn(TAG, "Response is null");
                            }
                        }, e -> {
                            Logger.debug(TAG, "get tenant model failed");
                            Logger.error(e);
                        });
            }
        }
    }

    /**
     * Rebinds the fragment to another store. It overwrites storeId, defaults a missing category to
     * "open_menu", and rebuilds the component, which injects new presenter and orderModel
     * instances. The tenant load then sets title to the brand name, plus " → region" when a region
     * name exists.
     */
    private void initForStore(AppComponent component, String storeId) {
        Bundle args = getArguments();
        if (args != null) {
            this.storeId = storeId;
            // With arguments present, categoryId therefore becomes non-null, so the region-mode
            // branch below is the one taken.
            this.categoryId = (args.getString("category_id") == null) ? "open_menu" : args.getString("category_id");
            this.vdId = args.getString("vd_id");
        }

        StoreMenuModule module = new StoreMenuModule(this, (TextUtils.isEmpty(this.storeId)) ? null : this.storeId);
        StoreMenuComponentImpl.builder().dependencies(component).module(module).build().inject(this);


        if (categoryId != null) {
            MenuItemsAndCategoriesFragment.newInstanceForCategory(categoryId, null);
            if (Application.getInstance().getTenantManager().isRegionMode()) {
                addSubscription(Application.getInstance().getTenantManager().loadTenant(true)
                        .subscribe(res -> {
                            String regionName = Application.getInstance().getTenantManager().getRegionName();

                            boolean hasRegion = (regionName != null && !regionName.isEmpty());

                            if (res == null || res.getBrand() == null) {
                                title = "";
                            } else {
                                title = res.getBrand().name;

                                if (hasRegion) {
                                    title += " → " + regionName;
                                }
                            }
                        }, e -> {
                            title = "";
                            Logger.error(e);
                        }));
            }
        } else {
            // Reached only while categoryId is still null; besides setting the title it may open
            // the store info screen.
            addSubscription(Application.getInstance().getTenantManager().loadTenant(true)
                    .subscribe(res -> {
                        if (res != null) {
                            String regionName = Application.getInstance().getTenantManager().getRegionName();

                            boolean hasRegion = (regionName != null && !regionName.isEmpty());

                            if (res.getBrand() == null) {
                                title = "";
                            } else {
                                title = res.getBrand().name;

                                if (hasRegion) {
                                    title += " → " + regionName;
                                }
                            }

                            // With categoryId null in this branch, the check reduces to this: skip
                            // when storeId is null or already the tenant's current store,
                            // otherwise open store info for storeId.
                            if (res.isStoreInfoOnStart()) {
                                if (this.storeId == null || this.categoryId != null || Application.getInstance().getTenantManager().getCurrentStoreId().equals(this.storeId)) {
                                    if (this.categoryId == null || this.categoryId.equals("open_menu")) {
                                        return;
                                    }
                                }
                                showDialog(this.storeId, "");
                            }
                        } else {
                            title = "";
                        }
                    }, e -> {
                        Logger.debug(TAG, "get tenant model failed");
                        Logger.error(e);
                    }));
        }
    }


    /**
     * Outside region mode a multi-brand tenant gets a toolbar link to the brand list instead of
     * store change.
     */
    private boolean isMultiStoreBrand() {
        return Application.getInstance().getTenantManager().isMultiBrand() && !Application.getInstance().getTenantManager().isRegionMode();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on each resume so a later scan-required load can prompt again.
        storeChangePrompted = false;

        OrderDto order = orderModel.getFirstOrder();

        // In region mode the open order's store opens unless a store was picked. initForStore builds
        // a new injection component, which replaces presenter and orderModel, and then the store
        // is reloaded for that id.
        if (order != null && Application.getInstance().getTenantManager().isRegionMode() && TextUtils.isEmpty(storeId)) {
            initForStore(Application.getAppComponent(), order.store.id);

            reloadStore();
        }

        if (getChildFragmentManager().getFragments() != null) {
            Logger.log("child fragments " + getChildFragmentManager().getFragments().size());
        }

        // Order state is refreshed on every resume, not only when the view is first created.
        presenter.refreshOrderState();

        // A refresh requested while paused is replayed here, once.
        if (pendingReload) {
            pendingReload = false;
            reloadStore();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state is saved as JSON under menu_state; onViewCreated reads the same key
        // back.
        outState.putString("menu_state", JsonUtils.getGson().toJson(presenter.getState()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the saved state reaches the presenter before reloadStore runs below.
        if (savedInstanceState != null) {
            MenuState state = JsonUtils.getGson().fromJson(
                    savedInstanceState.getString("menu_state"),
                    MenuState.class
            );
            // Gson returns null for a missing key, so a first start with a bundle but no saved
            // state is skipped.
            if (state != null) {
                presenter.restoreState(state);
            }
        }

        // Switches among progress, content, error and empty layouts; reloadStore and
        // handleStoreLoaded use it, so it must exist before the first load.
        stateView = new StateViewController.Builder()
                .withLoadingView(view.findViewById(R.id.progressBar))
                .withContentView(view.findViewById(R.id.childContainer))
                .withErrorView(view.findViewById(R.id.errorLayout))
                .withEmptyView(view.findViewById(R.id.layoutEmpty))
                .withEnterAnimation(R.anim.splitcard_wall_left_in)
                .withExitAnimation(R.anim.splitcard_wall_right_out)
                .build();

        getBaseActivity().attachToolbar(toolbar);
        requireActivity().setTitle(" ");

        reloadStore();

        presenter.refreshOrderState();

        // The debug tap zone works only when CarrotAnalytics is enabled; otherwise it stays
        // INVISIBLE and still takes up its layout space.
        if (CarrotAnalytics.COMPANION.isEnabled()) {
            view.findViewById(R.id.tapZoneDebug).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tapZoneDebug).setOnClickListener(v -> DebugFlags.openDebugMenu(requireContext()));
        } else {
            view.findViewById(R.id.tapZoneDebug).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void scrollToCategory(Integer position) {
        Fragment menuItemFragment = findChildFragment("MenuItemFragment");
        if (menuItemFragment instanceof MenuItemFragment && menuItemFragment.isVisible()) {
            ((MenuItemFragment) menuItemFragment).onQuantityChanged(position);
        }
    }

    @Override
    public StoreMenuPresenter getPresenter() {
        return presenter;
    }

    /**
     * Shows loading, then loads the store. On success it lays out the children and, when the store
     * needs a scan, opens the barcode scanner once per resume, except when opened from the scanner
     * or when the activity is finishing. On failure it shows the error layout with a message.
     */
    private void reloadStore() {
        stateView.showLoading();
        addSubscription(presenter.loadStore(false)
                .subscribe(storeDto -> {
                    if (fromScanner) {
                        getBaseActivity().updateActionBarState();
                    }
                    handleStoreLoaded(storeDto);
                    storeChangeNeeded = (storeDto.isScanRequired() && !storeChangePrompted && !fromScanner && isAdded() && getActivity() != null && !getActivity().isFinishing());
                    if (storeChangeNeeded) {
                        getBaseActivity().updateActionBarState();
                        storeChangePrompted = true;
                        ActivityNavigator.openBarcodeScanner(requireActivity(), storeId, vdId);
                    }
                }, err -> {
                    // The view may be destroyed before the error arrives; then stateView and
                    // titleView belong to a dead layout and are left untouched.
                    if (getView() == null) {
                        return;
                    }
                    Logger.error(err);
                    stateView.showError();
                    titleView.setText(ErrorMessages.getMessage(err, this).getText());
                }));
    }

    public void reloadMenu() {
        reloadStore();
    }

    @Override
    public void showCategory(MenuCategoryDto category) {
        if (!CryptoUtils.isCollectionEmpty(category.menuCategories)) {
            handleBack(false);
            getBaseActivity().resetActionBar();
        } else {
            toolbar.setSubtitle("");
            toolbar.setOnClickListener(null);

            addChildWithBackStack(MenuItemsAndCategoriesFragment.newInstanceForCategory(category.id, category.parentId),
                    "MenuItemsAndCategoriesFragment");
        }
    }

    @Override
    public void showCartCount(int count) {
        searchView.setVisibility(count);
    }

    @Override
    public void showLoading() {
        clearChildBackStack();
        if (getChildContentFragment() instanceof MenuCategoriesFragment) {
            ((MenuCategoriesFragment) getChildContentFragment()).loadMenuCategories(false);
        }
    }

    @Override
    public void openItemDetails(MenuItemDto itemDto, StoreFullDto storeFullDto) {
        MenuItemFragment fragment = MenuItemFragment.newInstance(JsonUtils.getGson().toJson(itemDto), storeFullDto, null, null);
        getChildFragmentManager().beginTransaction().add(fragment, "MenuItemFragment").commit();
    }

    @Override
    public void showItemDetails(MenuItemVo itemVo, AvailableCurrency dstCurrency) {
        BigDecimal cachedTotal = itemVo.cachedTotal;
        MenuItemMeasureFragment fragment = MenuItemMeasureFragment.newInstance(itemVo, cachedTotal, dstCurrency);
        replaceChildFragment(fragment);
    }

    @Override
    public void addToCart(MenuItemVo itemVo, BigDecimal quantity, ItemPrice itemPrice, String category, String priceLevel) {

        // Only weighable items get a formatted quantity label with their unit; others pass null,
        // and the presenter adds the order line.
        String displayQty = itemVo.weightable ? CustomerFormatHelper.formatQuantity(requireContext(), quantity, itemVo.uom) : null;
        presenter.addItemToOrder(itemVo, quantity, itemPrice, displayQty);
    }

    @Override
    public void addItemToCart(MenuItemVo itemVo, BigDecimal quantity, AvailableCurrency dstCurrency) {
        BigDecimal cachedTotal = itemVo.cachedTotal;
        MenuItemMeasureFragment fragment = MenuItemMeasureFragment.newInstance(itemVo, cachedTotal, dstCurrency);
        replaceChildFragment(fragment);
    }

    @Override
    public void addDtoItemToCart(MenuItemDto itemDto, BigDecimal quantity, AvailableCurrency dstCurrency) {
        String json = JsonUtils.getGson().toJson(itemDto);
        addChildWithBackStack(ModifiersFragment.newInstance(json, dstCurrency, quantity), "ModifiersFragment");
    }

    @Override
    public void showCheckout(BadgeState badgeState) {
        Context context = getContext();

        if (context == null) {
            Logger.warn(TAG, "Context is null for order button drawing");
            return;
        }

        LinearLayout container = toolbar.findViewById(R.id.menu_item_holder);

        searchContainer = toolbar.findViewById(R.id.search_button_holder);
        searchView = toolbar.findViewById(R.id.menu_search_field);

        // Views are inflated into the toolbar holder only when missing, so the first call creates
        // them and later calls find them.
        if (searchContainer == null || searchView == null) {
            container.removeAllViews();
            Toolbar.LayoutParams lp = (Toolbar.LayoutParams) container.getLayoutParams();
            lp.gravity = Gravity.END | Gravity.TOP;
            container.setLayoutParams(lp);
            LayoutInflater.from(requireContext()).inflate(R.layout.menu_search, container, true);
            searchView = toolbar.findViewById(R.id.menu_search_field);

            LayoutInflater.from(requireContext()).inflate(R.layout.menu_option_selector, container, true);
            searchContainer = toolbar.findViewById(R.id.search_button_holder);
        }

        searchContainer.setVisibility(badgeState.visible ? View.VISIBLE : View.GONE);

        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) searchView.getLayoutParams();
        // The original start margin is kept so the close listener can restore both margins after
        // focus changes them.
        int marginPx = layoutParams.getMarginStart();

        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            // Focusing search pushes the search results list onto the back stack and hides the
            // bottom navigation; in bottom-navigation mode the field also widens, with a zero
            // start margin, a 120 px end margin and a rounded background.
            if (hasFocus) {
                searchView.setIconifiedByDefault(false);
                searchActive = true;

                if (AppSettingsHelper.isBottomNavigationType()) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(120);
                    searchView.setBackgroundResource(R.drawable.rounded_corners);
                    searchView.setLayoutParams(layoutParams);
                    searchView.setIconified(false);
                    searchView.requestFocus();
                }

                toolbar.setSubtitle("");
                toolbar.setOnClickListener(null);
                Fragment fragment = MenuItemsFragment.newSearchInstance();
                replaceChildWithStack(fragment, "MenuItemsFragment");
                getBaseActivity().hideBottomNavView();
            }
        });

        // Closing search restores the margins and pops every child back-stack entry when the host
        // is a task-root nav-drawer activity. It then reloads the store to rebuild the menu and
        // shows the bottom navigation. Returning false lets SearchView run its default close
        // handling.
        searchView.setOnCloseListener(() -> {
            searchView.setIconifiedByDefault(true);
            searchActive = false;

            if (AppSettingsHelper.isBottomNavigationType()) {
                layoutParams.setMarginStart(marginPx);
                layoutParams.setMarginEnd(marginPx);
                searchView.setLayoutParams(layoutParams);
                searchView.setBackground(null);
            }

            FragmentManager fm = getChildFragmentManager();

            if (fm.getBackStackEntryCount() > 0
                    && getActivity() instanceof BaseNavDrawerActivity
                    && getActivity().isTaskRoot()) {
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.executePendingTransactions();
            }

            if (getActivity() instanceof BaseNavDrawerActivity && getActivity().isTaskRoot()) {
                ((BaseNavDrawerActivity) getActivity()).updateActionBarVisibility();
            }
            addSubscription(presenter.loadStore(false)
                    .subscribe(storeDto -> {
                        handleStoreLoaded(storeDto);
                        presenter.refreshOrderState();
                    }, err -> {
                        if (getView() == null) {
                            return;
                        }
                        Logger.error(err);
                        titleView.setText(ErrorMessages.getMessage(err, this).getText());
                    }));
            getBaseActivity().showBottomNavView();
            return false;
        });

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        // The badge shows the count, or nothing at zero. Dropping to empty hides it with alpha 0;
        // appearing from empty pops it in with an overshoot scale over 300 ms; a change between
        // two numbers, such as 2 to 3, kicks it upward with a spring back to zero translation.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            TextView textView = toolbar.findViewById(R.id.menu_item_label);
            String previousText = textView.getText().toString();
            String newText = badgeState.count > 0 ? String.valueOf(badgeState.count) : "";
            if (!previousText.equals(newText)) {
                textView.setText(newText);
                if (newText.isEmpty()) {
                    textView.setAlpha(0f);
                } else if (previousText.isEmpty()) {
                    textView.setScaleX(0f);
                    textView.setScaleY(0f);
                    ViewCompat.animate(textView)
                            .scaleX(1f).scaleY(1f)
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(new OvershootInterpolator())
                            .start();
                } else {
                    SpringAnimation animator = new SpringAnimation(textView, DynamicAnimation.TRANSLATION_Y, 0).setStartVelocity(-8f);
                    animator.getSpring().setStiffness(200f);
                    animator.start();
                }
            }
        }

        searchContainer.setOnClickListener(v -> presenter.start());

        // Only the two list types have a cart button; any other child is left alone.
        Fragment contentFragment = getChildContentFragment();
        if (contentFragment instanceof MenuItemsFragment) {
            ((MenuItemsFragment) contentFragment).updateCartButton(presenter.getOrderInfo());
        } else if (contentFragment instanceof MenuItemsAndCategoriesFragment) {
            ((MenuItemsAndCategoriesFragment) contentFragment).updateCartButton(presenter.getOrderInfo());
        }
    }

    @Override
    public void clearCart() {

        FragmentManager fragmentManager = getChildFragmentManager();

        Fragment contentFragment = getChildContentFragment();
        if (contentFragment instanceof MenuItemsAndCategoriesFragment) {
            ((MenuItemsAndCategoriesFragment) contentFragment).updateCartButton(presenter.getOrderInfo());
        } else if (searchActive) {
            Fragment menuItemsFragment = fragmentManager.findFragmentByTag("MenuItemsFragment");
            if (menuItemsFragment != null) {
                // Flag 0 pops entries above the MenuItemsFragment entry but keeps that entry.
                fragmentManager.popBackStackImmediate("MenuItemsFragment", 0);
                ((MenuItemsFragment) menuItemsFragment).updateCartButton(presenter.getOrderInfo());
            }
        } else {
            clearChildFragments(fragmentManager);
            Fragment fragment = fragmentManager.findFragmentByTag("MenuItemsAndCategoriesFragment");
            if (fragment != null) {
                ((MenuItemsAndCategoriesFragment) fragment).updateCartButton(presenter.getOrderInfo());
            } else {
                Fragment newFragment = MenuItemsAndCategoriesFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.childContainer, newFragment, "MenuItemsAndCategoriesFragment").commitNow();
            }
        }
    }

    @Override
    public Observable<Boolean> observeFavoriteState() {

        return Observable.create(emitter -> {

            StorePreferences storePreferences = new StorePreferences(requireContext());
            DialogState dialogState = storePreferences.getDialogState();

            if (dialogState.isShown()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }

            StoreLessDto store = storePreferences.getStore();

            if (store == null || store.id == null) {
                Logger.info(TAG, "Cannot show dialog: store is null");
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }


            String storeName = formatStoreName(store);


            DialogHelper.showConfirmDialog(
                    requireContext(),
                    storeName,
                    (Runnable) () -> {
                        // Both answers save the current time with shown set to true, so later
                        // subscriptions emit true without asking again.
                        DialogState shown = new DialogState(System.currentTimeMillis(), true);
                        storePreferences.setDialogState(shown);

                        emitter.onNext(true);
                        emitter.onComplete();
                    },
                    (d, w) -> {
                        storePreferences.setDialogState(new DialogState(System.currentTimeMillis(), true));

                        Application.getInstance().getSessionManager().clearSession();
                        ActivityNavigator.openMainWithTarget(requireContext(), NavDrawerSection.STORE_CHANGE);

                        emitter.onNext(false);
                        emitter.onComplete();
                    }
            );
        });
    }

    @Override
    public void refreshMenu() {
        if (isResumed()) {
            reloadStore();
        } else {
            pendingReload = true;
        }
    }

    @Override
    public void showError(String storeName) {
        ActivityNavigator.startOrderForResult(requireActivity(), null, storeName, false, vdId, false);
    }

    @Override
    public void showStoreName(String storeName) {
        Date stringDate = MenuModel.getInstance().getFutureMenuDate(storeName);

        Fragment editTimeFragment = EditTimeFragment.newInstance(stringDate, getString(R.string.Store_MenuType));
        addChildFragment(editTimeFragment, R.id.contentContainer, R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    public void showToast(String message) {
        if (Application.getInstance().getTenantManager().isRegionMode()) {

            if (title != null) {
                // For example, "Brand → North" becomes "Brand" and then "Brand → South" once the
                // current region is South on a multi-brand tenant.
                String displayTitle = stripRegion(title);
                String regionName = Application.getInstance().getTenantManager().getRegionName();
                if (regionName != null
                        && Application.getInstance().getTenantManager().isMultiBrand()
                        && !regionName.isEmpty()) {
                    displayTitle += " → " + regionName;
                }

                toolbar.setTitle(displayTitle);

                if (!Application.getInstance().getTenantManager().isRegionFixed()) {
                    toolbar.setSubtitle(R.string.details_info_regions_switch);
                    toolbar.setOnClickListener(v -> ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.REGIONS));
                }
            }
            return;
        }

        toolbar.setTitle(message);

        String toolbarTitle = message;
        String regionName = Application.getInstance().getTenantManager().getRegionName();
        if (regionName != null
                && Application.getInstance().getTenantManager().isMultiBrand()
                && !regionName.isEmpty()) {
            toolbarTitle = regionName + " → " + message;
        }

        toolbar.setTitle(toolbarTitle);

        toolbar.setSubtitle("");

        if (isMultiStoreBrand()) {
            toolbar.setSubtitle(R.string.home_info_brands_switch);
            toolbar.setOnClickListener(v -> ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.BRANDS));
        } else {
            toolbar.setSubtitle(R.string.home_info_brands_switch);
            toolbar.setOnClickListener(v -> ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.STORE_CHANGE));
        }
    }

    @Override
    public boolean allowsSwipeBack() {
        if (!searchView.isIconified()) {
            searchView.setIconifiedByDefault(true);
            searchView.setQuery("", false);
            searchView.setIconified(true);
            return true;
        }

        return handleBack(true);
    }

    @Override
    public void showDialog(String storeId, String categories) {
        ActivityNavigator.openStoreInfo(requireActivity(), storeId, categories, false);
    }

    @Override
    public void showStoreInfo(ModifierListItem item, GiftItemVisitor visitor, StoreFullDto store, boolean isFromMap) {
        ModifierItemFragment fragment = ModifierItemFragment.newInstance(item, visitor, store, isFromMap);
        getChildFragmentManager().beginTransaction().add(fragment, "ModifierItemFragment").commit();
    }

    @Override
    public void showOptionsDialog(String title, Callback2 callback) {

        if (Application.getInstance().getTenantManager().isRegionMode()) {

            if (this.title != null) {

                String displayTitle = stripRegion(this.title);

                String regionName = Application.getInstance().getTenantManager().getRegionName();
                if (regionName != null
                        && Application.getInstance().getTenantManager().isMultiBrand()
                        && !regionName.isEmpty()) {

                    displayTitle += " → " + regionName;
                }

                toolbar.setTitle(displayTitle);

                if (!Application.getInstance().getTenantManager().isRegionFixed()) {
                    toolbar.setSubtitle(R.string.details_info_regions_switch);
                    toolbar.setOnClickListener(v ->
                            ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.REGIONS)
                    );
                }

            }

            return;
        }

        toolbar.setTitle(title);

        String toolbarTitle = title;
        String regionName = Application.getInstance().getTenantManager().getRegionName();
        if (regionName != null
                && Application.getInstance().getTenantManager().isMultiBrand()
                && !regionName.isEmpty()) {
            toolbarTitle = regionName + " → " + title;
        }

        toolbar.setTitle(toolbarTitle);

        toolbar.setSubtitle("");

        if (isMultiStoreBrand()) {
            toolbar.setSubtitle(R.string.home_info_brands_switch);
            toolbar.setOnClickListener(v -> ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.BRANDS));
        } else {
            toolbar.setSubtitle(R.string.home_info_brands_switch);
            toolbar.setOnClickListener(v -> ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.STORE_CHANGE));
        }
    }

    /** The menu's presenter, as the main screen asks its current fragment for it. */
    public StoreMenuPresenter getMenuPresenter() {
        return getPresenter();
    }
}
