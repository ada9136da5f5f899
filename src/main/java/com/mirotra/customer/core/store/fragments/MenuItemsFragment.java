/*
 * Shows the menu items that match a search query in a single-column list. onViewCreated builds the
 * list and starts loadItems, which loads the store, sets up the scan button and the adapter's
 * tenant, then searches the store's menu for searchQuery and passes the result to showItems.
 * search, called from SearchQueryListener, stores any query of at least two characters and
 * reloads; onResume reruns it with the last query. updateCartButton shows the order's item count
 * and slides the cart button in.
 */
package com.mirotra.customer.core.store.fragments;

import app.order.MenuModel;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.store.adapters.MenuItemAdapter;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;

import java.util.List;

import presenter.PresenterProvider;
import analytics.Analytics;
import app.modifier.BadgeState;

public class MenuItemsFragment extends BaseFragment {
    public static final String TAG = "MenuItemsFragment";

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private RecyclerView itemsRecycler;
    private FloatingActionButton fab;
    private StateViewController contentState;
    /**
     * Supplies the title when the fragment is shown again, and the fallback items on a load error.
     */
    private MenuCategoryDto category;
    private String categoryId;

    private MenuItemAdapter adapter;
    private Button cartButton;

    @Override
    protected void onViewReady(View view) {
        cartButton = findView(R.id.cart_button);
        itemsRecycler = findView(R.id.menu_items_recycler_view);
        fab = findView(R.id.fab_scan_item);

        setClickListenerById(R.id.cart_button, v -> getPresenter().start());
    }

    /**
     * Sets start_search but gives no category id or name, so those arguments read back as null.
     */
    public static Fragment newSearchInstance() {
        Fragment fragment = new MenuItemsFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_menu_items);
        args.putBoolean("start_search", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.menuItem.list");
        contentState = new StateViewController.Builder()
                .contentView(view.findViewById(R.id.menu_items_recycler_view))
                .loadingView(view.findViewById(R.id.progress_bar))
                .emptyView(view.findViewById(R.id.no_data_view))
                .build();

        Bundle bundle = getArguments();
        // Needs arguments to be present; newSearchInstance always supplies them.
        categoryId = bundle.getString("category_id");
        String categoryName = bundle.getString("category_name");
        // This category-name title is replaced a few lines below by the search title.
        requireActivity().setTitle(categoryName);

        itemsRecycler.setHasFixedSize(true);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        itemsRecycler.setItemAnimator(animator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemsRecycler.setLayoutManager(layoutManager);
        adapter = new MenuItemAdapter(requireActivity(), getPresenter());
        itemsRecycler.setAdapter(adapter);

        requireActivity().setTitle(R.string.title_search);
        // The first load runs while searchQuery is still empty.
        loadItems();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Restores the category's title when the fragment is shown again, but only if a category
        // is set.
        if (!hidden && getActivity() != null && category != null) {
            getActivity().setTitle(category.name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().setBadgeCount(0);
        // Reruns the last query; the initial empty query shows the empty view, because search
        // needs at least two characters.
        search(searchQuery);
    }

    private String searchQuery = "";

    /**
     * searchQuery is read when the menu arrives, so a query set in the meantime is the one that
     * gets applied.
     */
    private void loadItems() {
        getPresenter()
                .loadStore(false)
                .flatMap(store -> {
                    adapter.tenant = store.tenant;
                    if (store.getItemSelfScanEnabled() || store.getScanButtonEnabled()) {
                        fab.setVisibility(View.VISIBLE);
                        fab.show();
                        fab.getDrawable().setColorFilter(getResources().getColor(R.color.white_grey_bg_text), PorterDuff.Mode.MULTIPLY);
                        fab.setOnClickListener(v -> ActivityNavigator.openBarcodeScanner(getActivity(), store.id, null));
                    } else {
                        fab.setVisibility(View.GONE);
                    }
                    return MenuModel
                            .getInstance()
                            .getMenu(store.id)
                            .map(menu -> MenuCategoryDto.searchItems(menu, searchQuery)).toObservable();
                })
                .subscribe(items -> {
                    if (!isMapReady()) {
                        return;
                    }

                    updateCartButton(getPresenter().getOrderInfo());
                    showItems(items);
                }, exception -> {
                    if (!isMapReady()) {
                        return;
                    }

                    updateCartButton(getPresenter().getOrderInfo());
                    showItems(
                            category == null || CryptoUtils.isCollectionEmpty(category.menuItems) ?
                                    null :
                                    category.menuItems
                    );
                });
    }

    /**
     * Null and empty lists both show the empty view.
     */
    private void showItems(List<MenuItemDto> menuItems) {
        adapter.setItems(menuItems);

        if (!CryptoUtils.isCollectionEmpty(menuItems)) {
            contentState.showContent();
        } else {
            contentState.showEmpty();
        }
    }

    /**
     * Tries menu.PresenterProvider first, otherwise casts to PresenterProvider, which throws
     * ClassCastException for an activity that implements neither; requireActivity throws when the
     * fragment is detached.
     */
    private StoreMenuPresenter getPresenter() {
        return requireActivity() instanceof menu.PresenterProvider ? ((menu.PresenterProvider) requireActivity()).getMenuPresenter() : ((PresenterProvider) requireActivity()).getPresenter();
    }

    /**
     * For example, "a" only shows the empty view and keeps the previous query, while "ab" is
     * stored and starts a fresh store and menu load. A null query throws at length().
     */
    public void search(String query) {
        if (query.length() >= 2) {
            searchQuery = query;
            loadItems();
        } else {
            contentState.showEmpty();
        }
    }

    /**
     * Hides with INVISIBLE, so the button keeps its layout space. The slide-in, and the scroll by
     * the button's height 20 ms later when the last row is visible, work as on the category
     * screen.
     */
    public void updateCartButton(BadgeState badgeState) {
        if (!isMapReady()) {
            return;
        }

        if (!badgeState.visible) {
            cartButton.setVisibility(View.INVISIBLE);
            return;
        }

        cartButton.setText(getString(R.string.cart_with_items_format_number, badgeState.count));

        if (cartButton.getVisibility() != View.VISIBLE) {
            AnimationHelper.animateView(cartButton, () -> {
                new Handler().postDelayed(() -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) itemsRecycler.getLayoutManager();
                    if (layoutManager != null &&
                            itemsRecycler.getAdapter() != null &&
                            layoutManager.findLastVisibleItemPosition() ==
                                    itemsRecycler.getAdapter().getItemCount() - 1) {
                        itemsRecycler.smoothScrollBy(
                                0,
                                cartButton.getMeasuredHeight()
                        );
                    }
                }, 20);
            }, R.anim.slide_left_to_right);
        }
    }
}
