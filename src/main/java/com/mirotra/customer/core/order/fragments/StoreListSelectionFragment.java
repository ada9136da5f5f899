/*
 * Lists the stores the customer can order from, filtered by tenant and order type and, when an
 * address with coordinates is known, sorted by distance from it. onCreate reads the arguments;
 * onViewCreated builds the state controller, puts a map toggle into the parent
 * OrderHolderFragment's toolbar, sets up the adapter and subscribes to the host's
 * observeLocation(), whose address starts the first load. loadStores builds a StoreFilter, queries
 * the store repository and moves the screen to content, empty or error. A place chosen in the
 * search field recenters an open map and reloads; store taps are forwarded to the host.
 */
package com.mirotra.customer.core.order.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.base.fragments.BaseNestedFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.GooglePlacesHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;
import com.mirotra.customer.core.common.views.LayoutHelper;
import com.mirotra.customer.core.order.adapters.StoreListAdapter;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.entity.StoreFilter;
import com.mirotra.customer.core.store.entity.StoreFilterBase;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import analytics.Analytics;
import errors.ErrorMessages;
import order.OrderHost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoreListSelectionFragment extends BaseNestedFragment implements GooglePlacesHelper.PlacesHost {

    public static final String TAG = "StoreListSelectionFragment";

    private RecyclerView recyclerView;
    private StoreListAdapter adapter;
    private TextView errorView;
    /**
     * Read in onCreate; an empty or missing value adds no filter in loadStores.
     */
    private String tenantId;
    private String orderType;
    private GooglePlacesHelper searchHelper;
    /**
     * Set only when the order_date argument is positive, otherwise null; handed to the adapter
     * with orderType.
     */
    private Date orderDate;
    /**
     * Last non-empty result of loadStores, since an empty result does not overwrite it; serialized
     * to JSON for the Yandex map when that map is opened.
     */
    private List<StoreLessDto> stores = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    private StateViewController stateView;
    /**
     * Address distances are measured from; written by the observeLocation subscription and
     * onPlaceSelected, read by loadStores.
     */
    private AddressModel location;
    /**
     * Whether toggleMap last added a map child; flipped only there and checked by onPlaceSelected.
     */
    private boolean mapShown;
    private StoreListHost host;

    public StoreListSelectionFragment() {
        // Required empty public constructor
    }

    private void onRefresh() {
        loadStores();
    }

    /**
     * Casts whatever sits in map_store_container; callers use it only when the tenant config is
     * not a Yandex map, the same test toggleMap used when adding.
     */
    private StoreMapFragment getStoreListFragment() {
        return (StoreMapFragment) getChildFragmentManager().findFragmentById(R.id.map_store_container);
    }

    private OrderHolderFragment getParentHost() {
        return (OrderHolderFragment) getParentFragment();
    }

    private StoreListYandexMapFragment getYandexMapFragment(){
        return (StoreListYandexMapFragment) getChildFragmentManager().findFragmentById(R.id.map_store_container);
    }

    /**
     * The date travels as epoch milliseconds and is omitted when null.
     */
    public static Fragment newInstance(String tenantId, String orderType, Date orderDate) {
        Fragment f = new StoreListSelectionFragment();
        Bundle b = new Bundle();
        b.putInt("layoutIdArg", R.layout.fragment_store_list_selection);
        b.putString("tenant_id", tenantId);
        b.putString("order_type", orderType);
        if (orderDate != null) {
            b.putLong("order_date", orderDate.getTime());
        }
        f.setArguments(b);
        return f;
    }



    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * The retry and search buttons both just reload with the current filter and location.
     */
    @Override
    protected void onViewReady(View view) {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        TextView label = (TextView) findView(R.id.label);
        label.setText(R.string.store_list_search_label2);
        AppCompatButton button = (AppCompatButton) findView(R.id.deliver_to_button);
        button.setText(R.string.location_search_label);
        button.setOnClickListener(v -> onSearchButtonClicked());
        ImageView pinView = (ImageView) findView(R.id.search_place);
        pinView.setImageResource(R.drawable.ic_search_place);

        errorView = (TextView) findView(R.id.error);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipe_refresh);
        setClickListenerById(R.id.retry_button, v -> onRefresh());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent("mirotra.customer.common.storePicker");

        Bundle args = getArguments();
        if (args != null) {
            tenantId = args.getString("tenant_id");
            orderType = args.getString("order_type");
            // getLong returns 0 for a missing key, so date > 0 separates a stored date from none;
            // a stored 0 or negative value also counts as no date.
            long date = args.getLong("order_date");
            if (date > 0) {
                orderDate = new Date(date);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity must be an OrderHost; its OrderView serves as the StoreListHost.
        host = ((OrderHost) getActivity()).getOrderView();

        stateView = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.progress))
                .contentView(recyclerView)
                .errorView(view.findViewById(R.id.error))
                .emptyView(view.findViewById(R.id.toolbar))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build();

        OrderHolderFragment holder = getParentHost();
        // Toolbar actions are cleared before the map toggle is added, so the toolbar holds only
        // this fragment's button.
        holder.clearToolbarActions();
        // add map show button to toolbar
        ImageView unCheckedIcon = new ImageView(requireActivity());
        @DrawableRes int background = DrawableHelper.getResourceFromAttr(requireContext(), R.attr.selectableItemBackgroundBorderless);
        unCheckedIcon.setBackgroundResource(background);
        unCheckedIcon.setImageResource(R.drawable.ic_show_map_white_24dp);
        unCheckedIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white_only_text_color), PorterDuff.Mode.SRC_IN);
        unCheckedIcon.setLayoutParams(LayoutHelper.createFrame(56, 56.0F));
        unCheckedIcon.setScaleType(ImageView.ScaleType.CENTER);
        unCheckedIcon.setOnClickListener(v -> toggleMap(unCheckedIcon));
        holder.addToolbarView(unCheckedIcon);

        holder.setToolbarTitle(R.string.store_list_order_to_label);

        recyclerView.setHasFixedSize(true);
        adapter = new StoreListAdapter(this, orderType, orderDate);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new BaseFragment.ScrollListener());

        swipeRefresh.setOnRefreshListener(this::loadStores);

        searchHelper = new GooglePlacesHelper(this, (ClearableAutoCompleteTextView) view.findViewById(R.id.location));
        // Each address from the host is stored, shown in the search field and starts a load.
        addSubscription(host.observeLocation().subscribe(address -> {
            location = address;
            searchHelper.setAddress(address);
            loadStores();
        }, Logger::error));
    }

    private void onSearchButtonClicked() {
        loadStores();
    }

    /**
     * Removes or adds the map child in map_store_container, choosing Yandex or StoreMapFragment by
     * tenant config in both branches; the button icon is then set to match mapShown.
     */
    private void toggleMap(ImageView btn) {
        if (mapShown) {
            if (Application.getAppComponent().getTenantConfig().isYandexMap()) {
                removeChildFragment(getYandexMapFragment());
            } else {
                removeChildFragment(getStoreListFragment());
            }

            mapShown = false;
        } else {
            if (Application.getAppComponent().getTenantConfig().isYandexMap()) {
                // The Yandex map gets the stores as a JSON snapshot taken now, and loadStores does
                // not pass it later results; commitAllowingStateLoss lets the add proceed after
                // state was saved, at the cost of it not being restored.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.map_enter, R.anim.map_exit)
                    .add(R.id.map_store_container, StoreListYandexMapFragment.newInstance(JsonUtils.getGson().toJson(stores)), "StoreListOnYandexMapFragment")
                    .commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.map_enter, R.anim.map_exit)
                        .add(R.id.map_store_container, StoreMapFragment.newInstance(), "StoreListOnMapFragment")
                        .commitAllowingStateLoss();
            }
            mapShown = true;
        }
        btn.setImageResource(mapShown ? R.drawable.ic_hide_map_white : R.drawable.ic_show_map_white_24dp);
    }

    /**
     * Each call shows the loading state first, then builds a fresh filter with radius 250 and the
     * store scope from the app config.
     */
    private void loadStores() {
        showLoading();
        StoreFilterBase storeFilter = new StoreFilter();
        storeFilter.setRadius(250);
        // With tenantId set and orderType set, the filter gets two EQUALS filters joined by AND;
        // an empty value skips its filter.
        if (!TextUtils.isEmpty(tenantId)) {
            storeFilter.addFilter(new StringValueFilter(tenantId, StoreField.TENANT_ID.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }
        if (!TextUtils.isEmpty(orderType)) {
            storeFilter.addFilter(new StringValueFilter(orderType, StoreField.SERVICE_TYPES.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }
        // Location and the distance sort are added only when the address has coordinates;
        // otherwise stores come back unsorted by distance.
        if (location != null) {
            LatLng coordinates = location.getLatLng();
            if (coordinates != null) {
                storeFilter.setLocation(new PosLocation(coordinates));
                storeFilter.addSort(new PosSortDto(StoreField.DISTANCE.selectorValue, false));
            }
        }

        storeFilter.setScope(Application.getAppComponent().getConfig().getStoreScope());

        addSubscription(Application.getAppComponent().getStoreRepository().getStores(storeFilter, 0, 100)
                .subscribe(posStoreDtos -> {
                    // The adapter always receives the result, so an empty response empties the
                    // list while stores keeps the previous list.
                    adapter.setStores(posStoreDtos);
                    if (posStoreDtos.isEmpty()) {
                        showEmpty();
                    } else {
                        stores = posStoreDtos;
                        showStores();
                    }
                }, throwable -> {
                    // errorView shows the message ErrorMessages.parse derives from the throwable.
                    showError();
                    Logger.error(throwable);
                    errorView.setText(ErrorMessages.parse(throwable, this).getMessage());
                }));
    }

    /**
     * showStores, showEmpty and showError each stop the refresh spinner before switching state.
     */
    private void showStores() {
        swipeRefresh.setRefreshing(false);
        stateView.showContent();
    }

    private void showEmpty() {
        swipeRefresh.setRefreshing(false);
        stateView.showEmpty();
    }

    private void showError() {
        swipeRefresh.setRefreshing(false);
        stateView.showError();
    }

    /**
     * The new address becomes location; an open map is moved to it through the tenant's map type,
     * skipped if the child is not found, and the list reloads.
     */
    @Override
    public void onPlaceSelected(AddressModel address) {
        location = address;
        if (mapShown) {
            if (Application.getAppComponent().getTenantConfig().isYandexMap()) {
                StoreListYandexMapFragment f = getYandexMapFragment();
                if (f != null) {
                    f.moveToSelectedLocation(address);
                }
            } else {
                StoreMapFragment f = getStoreListFragment();
                if (f != null) {
                    f.showSelectedLocation(address);
                }
            }
        }

        loadStores();
    }

    public StoreListHost getHost2() {
        return host;
    }

    /**
     * getLocation and getSelectedAddress return the same field.
     */
    public AddressModel getLocation() {
        return location;
    }

    /** The address the stores are listed for (their distances are measured from it). */
    public AddressModel getSelectedAddress() {
        return location;
    }

    /**
     * Called first by every load, so both the spinner and the progress state show until a result
     * arrives.
     */
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
        stateView.showProgress();
    }

    /**
     * Calls host.selectStore directly rather than the host's onStoreSelected default.
     */
    public void onStoreSelected(StoreLessDto store) {
        host.selectStore(store);
    }

    /**
     * Only the four abstract methods need implementing; the two defaults delegate to them.
     */
    public interface StoreListHost {
        /** A store row was tapped: the store is chosen for the order. */
        default void onStoreSelected(StoreLessDto store) {
            selectStore(store);
        }

        /** A store's info icon was tapped: the store is opened. */
        default void onStoreInfoClick(StoreLessDto store) {
            openStore(store);
        }

        void openStore(StoreLessDto store);
        void onLocationChanged(AddressModel address);
        void selectStore(StoreLessDto store);
        rx.Single<AddressModel> observeLocation();
    }

}
