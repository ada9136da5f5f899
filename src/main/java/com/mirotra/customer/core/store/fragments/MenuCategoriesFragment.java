/*
 * Shows a store's menu categories in a two-column grid, switching between loading, content, empty
 * and error views. Each resume loads the store through the presenter of the parent fragment, which
 * must implement PresenterProvider. It then fetches the menu, plus promos when the store enables
 * promo campaigns. Store flags decide whether the scan button and the future-menu banner show. The
 * data is filtered and shown, and the current order is checked for items the menu no longer has.
 * The loading state acts as a guard, so a load requested while another runs is dropped.
 */
package com.mirotra.customer.core.store.fragments;

import listeners.PromoClickListener;

import app.order.MenuModel;

import errors.ErrorMessages;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.main.errors.StoreNotFoundException;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.store.adapters.MenuCategoriesAdapter;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import app.modifier.StoreMenuData;
import app.drateto.NoDragAppBarBehavior;
import presenter.PresenterProvider;
import analytics.Analytics;
import rx.Observable;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MenuCategoriesFragment extends BaseFragment implements PromoClickListener {
    public static final String FRAGMENT_TAG = "MenuCategoriesFragment";

    private static final String TAG = "MenuCategoriesFragment";

    private StateViewController loadingHelper;

    private TextView titleText;

    private TextView errorText;

    private FloatingActionButton newFab;

    private RecyclerView categoriesList;

    private View futureMenuContainer;

    private View futureMenuSpacer;

    private TextView futureMenuDateText;

    MenuCategoriesAdapter adapter;

    /**
     * Future-menu date for the store, read from the MenuModel singleton; it may be null, which
     * updateFutureMenu shows as a please-wait text.
     */
    private Date getStoreDate(String storeId) {
        return MenuModel.getInstance().getFutureMenuDate(storeId);
    }

    private StoreMenuPresenter getPresenter() {
        // requireParentFragment throws IllegalStateException when this fragment has no parent, and
        // the cast fails unless the parent implements PresenterProvider.
        return ((PresenterProvider) requireParentFragment()).getStoreMenuPresenter();
    }

    public static Fragment newInstance() {
        Fragment fragment = new MenuCategoriesFragment();

        Bundle args = new Bundle();
        // The layout resource goes in through the arguments under layoutIdArg, not through an
        // inflate call in this class.
        args.putInt("layoutIdArg", R.layout.overlay_placeholder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        categoriesList = findView(R.id.categoriesList);
        // The future-menu date is written into the view with the Actionbar_titleText id.
        futureMenuDateText = findView(R.id.Actionbar_titleText);
        futureMenuContainer = findView(R.id.futureMenuContainer);
        futureMenuSpacer = findView(R.id.futureMenuSpacer);
        errorText = findView(R.id.errorText);

        titleText = findView(R.id.emptyTextView);
        titleText.setText(R.string.fragment_items_empty_description);
        newFab = findView(R.id.newFab);
        // Retry passes force=true to loadStore, while the resume path passes false.
        setClickListenerById(R.id.error_retry_button, v -> refreshMenu());
        setClickListenerById(R.id.futureMenuContainer, v -> onFutureMenuClick());
        AppBarLayout appBarLayout = findView(R.id.appBarLayout);

        // keep Toolbar always opened
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // The layout may declare no behaviour; a fresh one is created so the drag callback is
        // always installed, then set back on the params.
        if (appBarLayoutBehaviour == null) {
            appBarLayoutBehaviour = new AppBarLayout.Behavior();
        }
        appBarLayoutBehaviour.setDragCallback(new NoDragAppBarBehavior());
        layoutParams.setBehavior(appBarLayoutBehaviour);
        appBarLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; if a load is still in progress, the isLoading guard turns this
        // call into a no-op.
        loadMenuCategories(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.menuCategories.list.common");

        // init loading helper
        loadingHelper = new StateViewController.Builder()
                .loadingView(view.findViewById(R.id.progressWheel))
                .contentView(view.findViewById(R.id.categoriesList))
                .errorView(view.findViewById(R.id.error_message))
                .emptyView(view.findViewById(R.id.emptyTextView))
                .enterAnimation(R.anim.alpha_in)
                .exitAnimation(R.anim.alpha_out)
                .build();

        categoriesList.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        categoriesList.setItemAnimator(itemAnimator);

        // Two spans per row; the adapter's span lookup decides how many spans each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        categoriesList.setLayoutManager(layoutManager);

        adapter = new MenuCategoriesAdapter(getActivity(), this, getPresenter());
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());

        categoriesList.setAdapter(adapter);

        // Resets the badge count to 0 whenever this view is created; the measure screen sets its
        // own value.
        getPresenter().setBadgeCount(0);

    }

    private void onFutureMenuClick() {
        getPresenter().openFutureMenu();
    }

    private void updateFutureMenu(StoreFullDto store) {
        // The banner and spacer are hidden when the store turns the future menu off or allows only
        // ASAP ordering.
        if (!store.showFutureMenu || store.getOnlyAsapOrderTime()) {
            futureMenuContainer.setVisibility(View.GONE);
            futureMenuSpacer.setVisibility(View.GONE);
            return;
        }

        Date date = getStoreDate(store.id);

        futureMenuContainer.setVisibility(View.VISIBLE);
        futureMenuSpacer.setVisibility(View.VISIBLE);
        futureMenuSpacer.setMinimumHeight(5000);

        // Before MenuModel has a date for the store, a please-wait string is shown in place of the
        // formatted date.
        if (date != null) {
            futureMenuDateText.setText(CustomerFormatHelper.formatDateTime(date));
        } else {
            futureMenuDateText.setText(R.string.menu_f_menu_1_please_wait_a_moment);
        }
    }

    void refreshMenu() {
        loadMenuCategories(true);
    }

    /**
     * Passed to presenter.showDialog as the callback that reopens the store details.
     */
    void reloadMenu() {
        getPresenter().showStoreDetails();
    }

    public void loadMenuCategories(boolean force) {
        // loadingHelper is built in onViewCreated, which runs before onResume, so it is set here.
        // It stays loading until the subscriber shows content, empty or error.
        if (loadingHelper.isLoading())
            return;

        loadingHelper.showLoading();

        AppComponent appComponent = Application.getAppComponent();
        final StoreMenuPresenter presenter = getPresenter();

        Observable<StoreMenuData> dataObservable = presenter
                .loadStore(force)
                .flatMap(storeFullDto -> {
                    // A null store and a store without an id both become StoreNotFoundException,
                    // which reaches the error handler below.
                    String storeId = storeFullDto != null ? storeFullDto.id : null;

                    if (storeId == null) {
                        return Observable.error(new StoreNotFoundException());
                    }

                    // The scan button shows if either self-scan or the scan button flag is on;
                    // tapping it opens the barcode scanner for this store id.
                    if (storeFullDto.getItemSelfScanEnabled() || storeFullDto.getScanButtonEnabled()) {
                        newFab.setVisibility(View.VISIBLE);
                        newFab.show();
                        newFab.getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                        newFab.setOnClickListener(v -> {
                            ActivityNavigator.openBarcodeScanner(getActivity(), storeId, null);
                        });
                    } else {
                        newFab.setVisibility(View.GONE);
                    }

                    updateFutureMenu(storeFullDto);

                    StoreFullDto finalStore = storeFullDto;
                    // The store's order is looked up once per load, and its id, or null when there
                    // is no order, is carried in StoreMenuData.
                    OrderDto order = appComponent.getOrderRepository().getStoreOrder(storeId, true);

                    // Without promos the menu result maps straight into StoreMenuData with null
                    // promos.
                    if (!finalStore.showPromoCampaigns) {
                        return MenuModel.getInstance()
                                .getMenu(storeId)
                                .map(menuCategories -> new StoreMenuData(menuCategories, null, order != null ? order.getId() : null, finalStore)).toObservable();
                    } else {
                        // combineLatest emits only once both the menu and promos have emitted,
                        // then again on each later emission, so the subscriber may run more than
                        // once per load.
                        return Observable.combineLatest(MenuModel.getInstance()
                                        .getMenu(storeId).toObservable(),
                                appComponent.getStoreApi().getPromos(storeId),
                                (menuCategories, promos) ->
                                        new StoreMenuData(menuCategories, promos, order != null ? order.getId() : null, finalStore));
                    }
                });

        addSubscription(dataObservable
                .subscribe(storeMenu -> {
                    // Filter Ordering menu categories
                    showMenuCategories(presenter.filterCategories(storeMenu.menuCategories), presenter.getParentId() == null ? storeMenu.promos : null, storeMenu.store);

                    // Ids of order items missing from the loaded menu; if any are found, an alert
                    // is shown and the presenter refreshes the order state.
                    List<String> removedItems = appComponent.getOrderRepository().getMissingItemIds(storeMenu.menuCategories, storeMenu.storeName);
                    if (!removedItems.isEmpty()) {
                        showNoItemsDialog(removedItems);
                        presenter.refreshOrderState();
                    }

                    // The top level shows the store dialog, with reloadMenu as its callback; a
                    // subcategory shows its category name as the title.
                    if (presenter.getParentId() == null) {
                        presenter.showDialog(storeMenu.store.name, this::reloadMenu);
                    } else {
                        presenter.showTitle(presenter.getCategoryName());
                    }
                }, throwable -> {
                    // Errors that arrive after the view is gone are dropped without logging or
                    // touching views.
                    if (getView() == null) {
                        return;
                    }
                    Logger.logError(throwable);

                    loadingHelper.showError();
                    errorText.setText(ErrorMessages.getMessageFor(throwable, this).getText());
                }));
    }

    public void showMenuCategories(List<MenuCategoryDto> categories, List<PromoLessDto> promos, StoreFullDto store) {
        // Does nothing once the view is destroyed, since it updates the adapter and state views.
        if (getView() == null) {
            return;
        }
        // The flags are Boolean objects: null keeps the category and only an explicit false
        // removes it. Matching is by the localized string, so with showNewItems false, a category
        // named exactly R.string.deal_category_new is dropped.
        if (store.showNewItems != null && !store.showNewItems) {
            // Iterator.remove deletes during the loop without ConcurrentModificationException; the
            // caller's list is changed in place.
            for (Iterator<MenuCategoryDto> iterator = categories.iterator(); iterator.hasNext();) {
                MenuCategoryDto category = iterator.next();
                if (category.name != null && category.name.equals(getString(R.string.deal_category_new))) {
                    iterator.remove();
                }
            }
        }

        if (store.showPopularItems != null && !store.showPopularItems) {
            for (Iterator<MenuCategoryDto> iterator = categories.iterator(); iterator.hasNext();) {
                MenuCategoryDto category = iterator.next();
                if (category.name != null && category.name.equals(getString(R.string.deal_category_popular))) {
                    iterator.remove();
                }
            }
        }

        // If removals leave no categories, the empty view shows in place of the grid.
        if (!CryptoUtils.isCollectionEmpty(categories)) {
            adapter.setData(categories, promos, store.tenant, store.subCategoriesEnabled);
            loadingHelper.showContent();
        } else {
            loadingHelper.showEmpty();
        }
    }

    public void showNoItemsDialog(List<String> removedItems) {
        // Does nothing when the fragment is detached; the alert shows a generic failure title and
        // message.
        if (getContext() == null)return;
        DialogHelper.showAlert(getContext(),
                getString(R.string.toast_titleFail),
                getString(R.string.toast_failed_reload),
                dialog -> {

                });
    }

    @Override
    public void onPromoClick(PromoLessDto promo) {
        // Opens the promo screen with the promo's coupon id and name.
        ActivityNavigator.openPromo(getActivity(), promo.couponId, promo.name);
    }


}
