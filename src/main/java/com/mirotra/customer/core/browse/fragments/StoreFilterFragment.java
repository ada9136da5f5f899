/*
 * Shows a filter screen for either a store search filter or a promo search filter. Each factory
 * serialises the filter to JSON under its own argument key. onViewCreated reads that key back into
 * the matching filter type and builds a BrowseAdapter with the matching provider. Both the toolbar
 * tick button and the adapter's callback hand the filter to MainActivity. Between onViewCreated
 * and onDestroyView the fragment is registered as a push refresh listener that refreshes the
 * adapter.
 */
package com.mirotra.customer.core.browse.fragments;

import app.drateto.StoreFilterProvider;

import promo.PromoFilterProvider;
import promo.PromoSearchFilter;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.browse.adapters.BrowseAdapter;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.store.entity.StoreFilter;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

public class StoreFilterFragment extends BaseFragment implements PushDispatcher.RefreshListener {

    private static final String TAG = "StoreListFilterFragment";
    RecyclerView recyclerView;
    Toolbar toolbar;
    private BrowseAdapter adapter;
    private StoreFilterBase filter;

    /**
     * The "promo_list_filter" key tells onViewCreated to deserialise the JSON as a
     * PromoSearchFilter and pair it with a PromoFilterProvider.
     */
    public static StoreFilterFragment newPromoFilterInstance(StoreFilterBase storeFilter) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store_filter);
        arguments.putString("promo_list_filter", JsonUtils.getGson().toJson(storeFilter));
        StoreFilterFragment fragment = new StoreFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The "store_list_filter" key tells onViewCreated to deserialise the JSON as a StoreFilter and
     * pair it with a StoreFilterProvider.
     */
    public static StoreFilterFragment newStoreFilterInstance(StoreFilterBase storeFilter) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store_filter);
        arguments.putString("store_list_filter", JsonUtils.getGson().toJson(storeFilter));
        StoreFilterFragment fragment = new StoreFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logScreen("mirotra.customer.storeFilters");
        Bundle arguments = getArguments();

        // toolbar and recyclerView are assigned in onViewReady, so this method relies on that call
        // having already happened.
        toolbar.setNavigationIcon(DrawableHelper.getTintedDrawable(R.drawable.ic_close, R.color.ts_green));

        toolbar.setTitle(R.string.screen_filters);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        @SuppressLint("InflateParams") ViewGroup customView = toolbar.findViewById(R.id.toolbar_view);
        // Clears earlier children so that rebuilding the view does not stack several done buttons
        // in the toolbar.
        customView.removeAllViews();
        // -2 is WRAP_CONTENT for both width and height, so the container keeps the done button's
        // size and pins it to the top end of the toolbar.
        customView.setLayoutParams(new Toolbar.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));

        @SuppressLint("InflateParams") View cartView = LayoutInflater.from(getContext()).inflate(R.layout.layout_done, null);
        cartView.setOnClickListener(v -> applyFilter());

        ((ImageView) cartView.findViewById(R.id.item_image)).setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.ic_tick, R.color.ts_green));
        customView.addView(cartView);

        // When there are no arguments, no adapter is created, which is why onRefresh checks
        // adapter for null.
        if (arguments != null) {
            String filterJson = arguments.getString("store_list_filter", "");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The store key is checked first, and the promo key is read only when the store JSON
            // is missing or empty.
            if (!TextUtils.isEmpty(filterJson)) {
                filter = JsonUtils.getGson().fromJson(filterJson, StoreFilter.class);
                // The fragment's own filter instance goes into the adapter, and applyFilter later
                // passes that same instance to MainActivity.
                adapter = new BrowseAdapter(filter, this::applyFilter, new StoreFilterProvider());

            } else {
                filterJson = arguments.getString("promo_list_filter", "");
                filter = JsonUtils.getGson().fromJson(filterJson, PromoSearchFilter.class);
                adapter = new BrowseAdapter(filter, this::applyFilter, new PromoFilterProvider());
            }
            recyclerView.setAdapter(adapter);
        }

        // Paired with the removal in onDestroyView so the dispatcher never keeps a listener for a
        // destroyed view.
        PushDispatcher.getInstance().addRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        PushDispatcher.getInstance().removeRefreshListener(this);
        super.onDestroyView();
    }

    @Override
    protected void onViewReady(View rootView) {
        recyclerView = findView2(R.id.recyclerView);
        toolbar = findView2(R.id.toolbar);
    }

    /**
     * Requires the host activity to be a MainActivity; any other host fails the cast.
     */
    private void applyFilter() {
        ((MainActivity) getActivity()).returnSearchFilter(filter);
    }

    @Override
    public void onRefresh() {
        // adapter stays null when the fragment was created without arguments.
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
