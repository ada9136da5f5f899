/*
 * Shows a store's menu as one vertical grid in which each category's name is a full-width header
 * followed by its items, with a horizontal row of chips that jumps to a section and follows the
 * scroll. onViewCreated sets up the grid and calls loadMenu. loadMenu loads the store, then its
 * menu, and hands the chosen categories to renderCategories, which builds listItems,
 * categoryPositions and the chips. MenuScrollListener calls back into
 * selectCategoryAtScrollPosition and trackVisibleItems, and isCategoryPending decides whether a
 * chip check scrolls the list. onPause writes the selected chip's category id back into the
 * arguments.
 */
package com.mirotra.customer.core.store.fragments;

import app.order.MenuModel;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.store.adapters.MenuAdapter;
import com.mirotra.customer.core.store.entity.CategoryPositionValue;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import presenter.PresenterProvider;
import analytics.Analytics;
import app.modifier.BadgeState;
import config.DebugFlags;

public class MenuItemsAndCategoriesFragment extends BaseFragment {
    public static final String SCREEN_TAG = "MenuItemsAndCategoriesFragment";
    @Override
    protected String getLogTag() {
        return SCREEN_TAG;
    }

    private HorizontalScrollView categoryScrollView;
    private ChipGroup categoryChipGroup;
    private RecyclerView itemsRecycler;
    private FloatingActionButton fab;
    private StateViewController contentState;
    /**
     * Flat list shown by the adapter: String entries are category headers and MenuItemDto entries
     * are items. The span lookup and impression tracking both tell them apart by type.
     */
    private List<Object> listItems;
    private List<MenuCategoryDto> categories;
    /**
     * One entry per category that has items, in chip order, so a chip's id, its index and its
     * index here are the same number.
     */
    private List<CategoryPositionValue> categoryPositions;
    private CategoryPositionValue currentCategory;
    private GridLayoutManager layoutManager;
    private MenuAdapter adapter;
    private Button cartButton;
    /**
     * Either a real category id from the arguments or the marker "is_popular" or "is_new_item",
     * which resolveSpecialCategoryIds swaps for the matching category's id.
     */
    private String selectedCategoryId;
    private String selectedParentCategoryId;
    /**
     * Copied from the store in loadMenu; when false, the New or Popular category is removed before
     * rendering.
     */
    boolean showNewItems = false, showPopularItems = false;

    /**
     * selectedChipIndex is both the checked chip's index and its view id; onPause maps it back to
     * a category id.
     */
    private Integer selectedItemPosition = 0, selectedChipIndex = 0;
    /**
     * When false, the next chip check only re-arms this flag instead of scrolling the list.
     * selectCategoryAtScrollPosition clears it so that a chip checked because of scrolling does
     * not pull the list back to that section's header.
     */
    private boolean isCategoryPending = false;
    /**
     * Makes the layout manager report impressions once, after the first layout that has items.
     */
    private boolean visibleItemsReported = false;

    // alternates on each debounced scroll-state change; impressions are tracked while it is set
    final AtomicBoolean scrollFlag = new AtomicBoolean(true);
    /**
     * Passed to Debouncer.debounce by MenuScrollListener on each scroll-state change.
     */
    final Object lock = new Object();

    /**
     * Indices of MenuItemDto rows seen in the last tracking pass; trackVisibleItems reports only
     * indices that are not in here.
     */
    private final TreeSet<Integer> previousVisibleIndices = new TreeSet<>();
    private final TreeSet<Integer> visibleIndices = new TreeSet<>();

    @Override
    protected void onViewReady(View view) {
        cartButton = findView(R.id.cart_button);
        categoryScrollView = findView(R.id.category_scroll);
        categoryChipGroup = findView(R.id.chip_group);
        itemsRecycler = findView(R.id.items_recycler_view);
        fab = findView(R.id.fab_scan_item);

        // Retry reruns the whole store and menu load rather than just re-rendering.
        setClickListenerById(R.id.cart_button, v -> getPresenter().start());
        setClickListenerById(R.id.error_retry_btn, v -> loadMenu());
    }

    /**
     * No category id is given, so selectedChipIndex keeps its default of 0 unless a name lookup
     * later changes it.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MenuItemsAndCategoriesFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_menu_items_and_categories);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both ids are read back in onViewCreated; categoryId may also be one of the markers resolved
     * in resolveSpecialCategoryIds.
     */
    public static Fragment newInstanceForCategory(String categoryId, String parentCategoryId) {
        Fragment fragment = new MenuItemsAndCategoriesFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_menu_items_and_categories);
        args.putString("category_id", categoryId);
        args.putString("category_parent_id", parentCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.menuItem.list");
        contentState = new StateViewController.Builder()
                .contentView(view.findViewById(R.id.items_recycler_view))
                .loadingView(view.findViewById(R.id.progress_bar))
                .emptyView(view.findViewById(R.id.no_data_view))
                .errorView(view.findViewById(R.id.error_view))
                .build();

        // Arguments may be absent, which leaves both ids null and no category chosen by id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedCategoryId = bundle.getString("category_id");
            selectedParentCategoryId = bundle.getString("category_parent_id");
        }

        itemsRecycler.setHasFixedSize(true);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        itemsRecycler.setItemAnimator(animator);

        // The same column count feeds the span lookup and the adapter, so a header spans exactly
        // one full row.
        int columns = AppSettingsHelper.getColumnsInMenu();
        layoutManager = new GridLayoutManager(getActivity(), columns) {
            //Track visible items once the first layout with items has completed
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);

                if (!visibleItemsReported && state.getItemCount() > 0) {
                    trackVisibleItems();
                    visibleItemsReported = true;
                }
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all columns and items take one: with 3 columns, a header fills its
                // row and the items flow three per row beneath it. listItems must match what the
                // adapter holds, because adapter positions index into it.
                if (listItems.get(position) instanceof String) {
                    return columns;
                }
                return 1;
            }
        });

        itemsRecycler.setLayoutManager(layoutManager);
        adapter = new MenuAdapter(getActivity(), getPresenter(), columns);
        itemsRecycler.setAdapter(adapter);
        // The listener reaches back into this fragment for chip syncing and impression tracking.
        itemsRecycler.addOnScrollListener(new MenuScrollListener(this));

        // Created before loadMenu, whose render step appends to both lists.
        listItems = new ArrayList<>();
        categoryPositions = new ArrayList<>();

        loadMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        // storeName is empty until loadMenu's store step runs; that step also sets the title
        // itself.
        getPresenter().showTitle(storeName);
        getPresenter().setBadgeCount(0);
    }

    @Override
    public void onPause() {
        super.onPause();

        Bundle args = getArguments();
        // The guards keep selectedChipIndex within categories before walking them. For example,
        // with categories A (no items), B (2 items) and C (5 items) and selectedChipIndex 1, B
        // counts as 0 and C as 1, so C's id is stored for onViewCreated to read on recreation.
        if (args != null && categories != null && categories.size() > 0 && categories.size() > selectedChipIndex && categories.get(selectedChipIndex) != null) {
            // Chips exist only for categories with items, so count only those to match the index.
            int index = 0;
            for (MenuCategoryDto category : categories) {
                if (category.menuItems.size() > 0) {
                    if (index == selectedChipIndex) {
                        args.putString("category_id", category.id);
                        break;
                    }
                    index++;
                }
            }
        }
    }

    //Impression tracking
    //Compares current visible indices with previous visible indices to report new impressions
    final void trackVisibleItems() {
        // Adapter positions match listItems indices. first is -1 when no rows are visible, and the
        // guard below then skips tracking, as it does when last lies beyond listItems.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (first < 0 || last > listItems.size() - 1) return;

        visibleIndices.clear();
        // Only item rows are collected, so header strings never count as impressions.
        for (int i = first; i <= last; i++) {
            if (listItems.get(i) instanceof MenuItemDto) {
                visibleIndices.add(i);
            }
        }

        // For example, previous {3,4,5} and now {4,5,6,7} give missing {6,7}. On the first pass
        // previous is empty, so every visible item counts as new.
        TreeSet<Integer> missing = new TreeSet<>(visibleIndices);

        if (!previousVisibleIndices.isEmpty()) {
            missing.removeAll(previousVisibleIndices);
        }

        // The current set becomes the baseline for the next call, so an item that scrolls away and
        // back is reported again: previous {3,4}, then {6,7}, then {3,4} again reports 3 and 4
        // twice.
        previousVisibleIndices.clear();
        previousVisibleIndices.addAll(visibleIndices);

        if (!missing.isEmpty()) {
            // Takes the index range from the smallest to the largest new index and filters headers
            // out of it; a single new index uses a one-element list.
            List<Object> sublist = missing.size() > 1 ?
                    listItems.subList(missing.first(), missing.last() + 1) :
                    Collections.singletonList(listItems.get(missing.first()));

            List<MenuItemDto> menuItems = new ArrayList<>();
            for (Object obj : sublist) {
                if (obj instanceof MenuItemDto) {
                    menuItems.add((MenuItemDto) obj);
                }
            }
            // adapter.tenant is set in loadMenu's store step, so a store must have loaded before
            // this runs.
            Analytics.trackItemImpressions(menuItems, adapter.tenant.currency);
        }
    }

    private String storeName = "";

    /**
     * Appends a header and the category's items and records a position entry. For example, with
     * listItems holding 5 entries and a category of 3 items, the header lands at 5, the items at 6
     * to 8, and the entry gets 5, 5 and 8. A category with no items adds nothing and gets no chip.
     */
    private void addCategorySection(MenuCategoryDto category) {
        if (category.menuItems.size() > 0) {
            categoryPositions.add(new CategoryPositionValue(category.name,
                    listItems.size(),
                    listItems.size(),
                    listItems.size() + category.menuItems.size()));
            listItems.add(category.name);
            listItems.addAll(category.menuItems);
        }
    }

    /**
     * Maps a category name to a chip index by counting through categoryPositions. A match arms
     * isCategoryPending so that the first chip check scrolls the list; with no match,
     * selectedChipIndex and the flag keep their previous values.
     */
    private void findCategoryPosition(String categoryName) {
        Integer position = 0;
        for (CategoryPositionValue cat : categoryPositions) {
            if (cat.name != null && cat.name.equals(categoryName)) {
                isCategoryPending = true;
                // This is listItems' total size; the checked-change listener replaces it with the
                // section's position before scrolling.
                selectedItemPosition = listItems.size();
                selectedChipIndex = position;
                break;
            }
            position++;
        }
    }

    /**
     * Needs at least two categories and looks only at the first two, matching their names against
     * the localized Popular and New strings. If neither name matches, the marker stays and
     * renderCategories finds no name for it.
     */
    private void resolveSpecialCategoryIds() {
        if (categories.size() >= 2) {
            if (!CryptoUtils.isNullOrEmpty("is_popular") &&
                    selectedCategoryId != null && selectedCategoryId.equals("is_popular")) {
                if (CryptoUtils.equalsSafe(categories.get(0).name, getString(R.string.popular))) {
                    selectedCategoryId = categories.get(0).id;
                } else if (CryptoUtils.equalsSafe(categories.get(1).name, getString(R.string.popular))) {
                    selectedCategoryId = categories.get(1).id;
                }
            }
            if (!CryptoUtils.isNullOrEmpty("is_new_item") &&
                    selectedCategoryId != null && selectedCategoryId.equals("is_new_item")) {
                if (CryptoUtils.equalsSafe(categories.get(0).name, getString(R.string.new_item))) {
                    selectedCategoryId = categories.get(0).id;
                } else if (CryptoUtils.equalsSafe(categories.get(1).name, getString(R.string.new_item))) {
                    selectedCategoryId = categories.get(1).id;
                }
            }
        }
    }

    private void loadMenu() {
        // Returns before touching any views when the fragment is not attached.
        if (!isAdded() || getActivity() == null || isDetached()) {
            return;
        }

        // The loading view stays up until renderCategories either posts showContent or shows the
        // error view.
        contentState.showLoading();

        StoreMenuPresenter presenter = getPresenter();

        // Without a presenter, renderCategories runs with whatever categories holds; a null value
        // leads to the error view and its retry button.
        if (presenter == null) {
            Log.e("TAG", "Presenter is null");
            renderCategories();
            return;
        }

        // Store and menu load as one chain. The store step fills storeName, the New and Popular
        // switches, the scan button and adapter.tenant before the menu for store.id is requested.
        addSubscription(presenter
                .loadStore(true)
                .flatMap(store -> {
                    storeName = store.name;
                    showNewItems = store.showNewItems;
                    showPopularItems = store.showPopularItems;

                    // Set store name on analytics events
                    if (DebugFlags.isDebugEnabled()) {
                        Analytics.setStoreName(storeName);
                    }
                    // The scan button appears when either item self-scan or the scan button is
                    // enabled, and it opens the barcode scanner for this store.
                    if (store.getItemSelfScanEnabled() || store.getScanButtonEnabled()) {
                        fab.setVisibility(View.VISIBLE);
                        fab.show();
                        fab.getDrawable().setColorFilter(getResources().getColor(R.color.white_grey_bg_text), PorterDuff.Mode.MULTIPLY);
                        fab.setOnClickListener(v -> ActivityNavigator.openBarcodeScanner(getActivity(), store.id, null));
                    } else {
                        fab.setVisibility(View.GONE);
                    }

                    getPresenter().showTitle(store.name);
                    adapter.tenant = store.tenant;

                    return MenuModel
                            .getInstance()
                            .getMenu(store.id).toObservable();
                })
                .subscribe(menu -> {
                    if (!isMapReady()) {
                        return;
                    }

                    // Looks the requested id up in the flattened menu; a null or unknown id gives
                    // null.
                    MenuCategoryDto selectedById =
                            MenuCategoryDto.findById(MenuCategoryDto.flatten(menu), selectedCategoryId);

                    // A selected category with no items of its own is treated as a parent: its
                    // section is passed to addCategorySection and categories is narrowed to its
                    // subcategories.
                    if (
                            selectedById != null &&
                                    CryptoUtils.isCollectionEmpty(selectedById.menuItems)
                    ) {
                        categories = MenuCategoryDto.flatten(selectedById.menuCategories);
                        addCategorySection(selectedById);
                    } else {
                        categories = MenuCategoryDto.flatten(menu);
                    }

                    // Both branches set categories to the whole flattened menu, so rendering
                    // always covers the full menu; a parent with subcategories instead redirects
                    // selectedCategoryId to its first subcategory.
                    if (selectedById == null || CryptoUtils.isCollectionEmpty(selectedById.menuCategories)) {
                        // just category
                        categories = MenuCategoryDto.flatten(menu);
                    } else {
                        // subcategories
                        categories = MenuCategoryDto.flatten(menu);
                        selectedCategoryId = selectedById.menuCategories.get(0).id;
                    }

                    // Showing or skipping New categories menu
                    if (!showNewItems) {
                        // Removal is by localized name, so only categories whose names equal the
                        // New or Popular string exactly are dropped.
                        categories.removeIf(category ->
                                category.name != null && category.name.equals(getString(R.string.new_item)));
                    }

                    // Showing or skipping Popular categories menu
                    if (!showPopularItems) {
                        categories.removeIf(category ->
                                category.name != null && category.name.equals(getString(R.string.popular)));
                    }
                    renderCategories();
                }, exception -> {
                    // On failure categories keeps its previous value, which is null on a first
                    // load, so renderCategories shows the error view.
                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    Logger.error(exception.getLocalizedMessage());
                    renderCategories();
                }));
    }

    private void renderCategories() {
        if (categories == null) {
            contentState.showError();
            return;
        }

        // Runs before the loop because the loop looks the selection up by real id, not by marker.
        resolveSpecialCategoryIds();

        String selectedCategoryName = "";
        // If several categories match the selected id, the last one supplies the name. Every
        // category with items adds a section, in menu order.
        for (MenuCategoryDto category : categories) {
            if (category.id.equals(selectedCategoryId)) {
                selectedCategoryName = category.name;
            }
            if (category.menuItems.size() > 0) {
                addCategorySection(category);
            }
        }

        findCategoryPosition(selectedCategoryName);
        updateCartButton(getPresenter().getOrderInfo());
        // The adapter gets the same list that the span lookup and impression tracking index into.
        adapter.setItems(listItems);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Chip ids equal their index, so check(i), findViewById(i) and categoryPositions.get(i)
        // all use one number. Each entry's startPosition is set to the chip index i here.
        for (int i = 0; i < categoryPositions.size(); i++) {
            currentCategory = categoryPositions.get(i);
            Chip chip = (Chip) inflater.inflate(R.layout.layout_chip_entry, categoryChipGroup, false);
            chip.setText(currentCategory.name);
            chip.setId(i); // Assign ID to each chip
            categoryChipGroup.addView(chip);
            currentCategory.startPosition = i;
        }

        // A check with isCategoryPending set scrolls the list so that section's header sits at the
        // top; any other check only re-arms the flag. An id of -1 means no chip is checked, and
        // re-checking selectedChipIndex keeps one selected. For example, a name match sets the
        // flag, so the initial check below scrolls to that section, while with no match the
        // initial check just sets the flag.
        categoryChipGroup.setOnCheckedChangeListener((group, i) -> {
            if (isCategoryPending && i != -1) {
                selectedChipIndex = i;
                CategoryPositionValue categoryPosition = categoryPositions.get(i);

                if (categoryPosition != null) {
                    selectedItemPosition = categoryPositions.get(i).position;
                    layoutManager.scrollToPositionWithOffset(selectedItemPosition, 0);
                }
            } else {
                isCategoryPending = true;
                if (i == -1) {
                    categoryChipGroup.check(selectedChipIndex);
                }
            }
        });

        categoryChipGroup.check(selectedChipIndex);
        // Posted so the chips are laid out and have positions before the row scrolls to the
        // selected one; the content view is shown only then.
        categoryScrollView.post(() -> {
            scrollChipIntoView(selectedChipIndex);
            contentState.showContent();
        });
    }

    /**
     * Finds the section that contains the first visible row and checks its chip. The flag becomes
     * true only if that chip was already checked; otherwise it is false, so the listener fired by
     * check(i) does not scroll the list back.
     */
    final void selectCategoryAtScrollPosition() {
        int pos = layoutManager.findFirstVisibleItemPosition(); // first visible number

        for (int i = 0; i < categoryPositions.size(); i++) {
            CategoryPositionValue position = categoryPositions.get(i);

            if (position.startPosition <= pos && position.endPosition > pos) {
                isCategoryPending = categoryChipGroup.getCheckedChipId() == i;
                selectedChipIndex = i;
                categoryChipGroup.check(i);
                scrollChipIntoView(selectedChipIndex);
                break;
            }
        }
    }

    /**
     * Scrolls the chip row so the chip sits 100 pixels in from the leading edge. Left to right, a
     * chip with left edge 450 gives scrollX 350; right to left, a right edge of 900 in a 600-wide
     * viewport gives 400. An index with no chip does nothing.
     */
    private void scrollChipIntoView(Integer position) {
        Chip chip = categoryChipGroup.findViewById(position);
        if (chip != null) {
            boolean isRtl = StringResources.isRtl(getContext());
            Rect chipRect = new Rect();
            chip.getHitRect(chipRect);

            Rect visibleRect = new Rect();
            categoryScrollView.getDrawingRect(visibleRect);

            int scrollX = isRtl ? chipRect.right - visibleRect.width() + 100 : chipRect.left - 100;
            categoryScrollView.scrollTo(scrollX, 0);
        }
    }

    /**
     * Tries a PresenterProvider activity first, then a menu.PresenterProvider one. Any other
     * activity, or no activity, yields null; loadMenu checks for that, but other callers use the
     * result directly.
     */
    private StoreMenuPresenter getPresenter() {
        FragmentActivity activity = getActivity();

        if (activity instanceof PresenterProvider) {
            return ((PresenterProvider) activity).getPresenter();
        }

        return activity instanceof menu.PresenterProvider ? ((menu.PresenterProvider) activity).getMenuPresenter() : null;
    }

    /**
     * Hides the button with GONE when the badge is not visible; otherwise it updates the count
     * and, if the button was not yet visible, slides it in.
     */
    public void updateCartButton(BadgeState badgeState) {
        if (!isMapReady()) {
            return;
        }

        if (!badgeState.visible) {
            cartButton.setVisibility(View.GONE);
            return;
        }

        cartButton.setText(getString(R.string.cart_with_items_format_number, badgeState.count));

        if (cartButton.getVisibility() != View.VISIBLE) {
            AnimationHelper.animateView(cartButton, () -> {
                // After the animation, waits 20 ms and, if the last row is visible, scrolls the
                // list up by the button's measured height.
                new Handler().postDelayed(() -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) itemsRecycler.getLayoutManager();
                    if (layoutManager != null &&
                            itemsRecycler.getAdapter() != null &&
                            layoutManager.findLastVisibleItemPosition() ==
                                    itemsRecycler.getAdapter().getItemCount() - 1) {
                        itemsRecycler.smoothScrollBy(0, cartButton.getMeasuredHeight());
                    }
                }, 20);
            }, R.anim.slide_left_to_right);
        }

    }
}
