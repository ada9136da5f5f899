/*
 * Feeds a store grid in a RecyclerView from a list of StoreItem rows: store rows, plus a loader
 * row added at the end when requested. setData replaces the rows from a MapCamera and records its
 * location and includeClosed flag for binding, and addStores appends a page. setLoaderVisible adds
 * or removes the trailing loader, and setLoading switches what that loader shows. When
 * BuildConfig.GROUP_BY_TENANT is set, rows are filtered by tenant alias through the shared aliases
 * list. StoreViewType maps rows to layouts and holders, the span lookup widens the loader to
 * loaderSpan, and store holders pass taps and favorite toggles to the presenter.
 */
package com.mirotra.customer.core.store.adapters;

import app.modifier.MapCamera;
import app.resources.BuildConfig;

import com.mirotra.customer.R;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.browse.injection.presenters.StoreListPresenter;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DistanceUtils;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.ServiceTypeDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter {

    private final StoreListPresenter presenter;
    /**
     * Read by the loader row: true shows the retry panel and false the progress view.
     * setLoadingFooter passes its failure flag here.
     */
    private boolean loading;
    private final rx.functions.Action0 retryAction;
    private List<StoreItem> items = new ArrayList<>();
    /**
     * Grid spans the loader row takes; set to the column count so it fills a whole row.
     */
    private int loaderSpan = 1;
    private PosLocation location;
    private boolean includeClosed;
    /**
     * Tenant aliases already added in grouped mode. Cleared at the start of setData and addStores,
     * so it holds only aliases from the latest call.
     */
    private final List<String> aliases;

    /**
     * Only the last row can be the loader. Does nothing on an empty list.
     */
    private void refreshLoader() {
        if (items.isEmpty()) return;
        if (items.get(items.size() - 1).type == StoreViewType.LOADER) {
            notifyItemChanged(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's enum id, STORE 0 or LOADER 1, is what onCreateViewHolder maps back to a
        // layout.
        return items.get(position).type.id;
    }

    public void addStores(List<StoreLessDto> storeListDto) {
        List<StoreItem> storeItemList = new ArrayList<>();

        aliases.clear();
        // start is the row count before this page, where the inserted range begins.
        int start = getItemCount();
        if (storeListDto != null) {
            for (StoreLessDto store : storeListDto) {
                // Grouped mode: stores are added directly; for the "grillzone" tenant only one store is shown
                if (BuildConfig.GROUP_BY_TENANT) {
                    // Unlike setData, this path does not skip aliases already seen, so every store
                    // of a tenant outside the grillzone aliases is added; store.tenant must be
                    // non-null.
                    if (store.tenant.alias.contains("grillzone")) {
                        if (store.id.equals("d6a0f041-1bd7-4ded-8763-c9606a4667ef")) {
                            aliases.add(store.tenant.alias);
                            items.add(new StoreItem(store));
                        }
                    } else {
                        aliases.add(store.tenant.alias);
                        items.add(new StoreItem(store));
                    }
                } else {
                    // Non-grouped stores gather in a batch that is appended in one step after the
                    // loop.
                    storeItemList.add(new StoreItem(store));
                }
            }
        }

        // Example: 10 rows and a non-grouped page of 5 give start 10, itemCount 10, and a range of
        // 5 from 10. In grouped mode, 3 added stores give itemCount 13 and an empty batch, so
        // again 3 from 10. A null list notifies an empty range.
        int itemCount = getItemCount();
        items.addAll(storeItemList);
        // Grouped stores are already in items from start on; the batch follows them.
        notifyItemRangeInserted(start, itemCount - start + storeItemList.size());
    }

    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new StoreSpanSizeLookup();
    }

    /**
     * Replaces the store in every row with the same id, not only the first, and rebinds each one.
     * Loader rows are skipped because their store is null; store must be non-null.
     */
    public void updateStore(StoreLessDto store) {
        for (int i = 0; i < items.size(); i++) {
            StoreItem storeItem = items.get(i);

            if (storeItem.store != null && storeItem.store.id.equals(store.id)) {
                storeItem.store = store;
                notifyItemChanged(i);
            }
        }
    }

    public void bindItem(BaseStoreViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public StoreListAdapter(StoreListPresenter presenter, rx.functions.Action0 retryAction) {
        this.presenter = presenter;
        this.retryAction = retryAction;
        aliases = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseStoreViewHolder) holder, position);
    }

    @Override
    public BaseStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreViewType storeViewType = StoreViewType.getById(viewType);
        // Inflates with the parent's context and attachToRoot false, leaving attachment to the
        // RecyclerView; an unknown viewType makes getById return null.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(storeViewType.layoutId, parent, false);
        return storeViewType.getViewHolder(itemView, this);
    }


    public void setData(MapCamera storesCamera) {
        // A new list rather than a clear, so any loader row goes with the old one; aliases is
        // reset so the alias check below starts empty. storesCamera must be non-null.
        items = new ArrayList<>();
        aliases.clear();

        location = storesCamera.location;
        includeClosed = storesCamera.includeClosed;
        List<StoreLessDto> storeListDto = storesCamera.stores;
        if (storeListDto != null) {
            for (StoreLessDto store : storeListDto) {

                // Grouped mode: one store per tenant alias
                if (BuildConfig.GROUP_BY_TENANT) {
                    // Keeps only the first store seen for each alias. A grillzone store without
                    // the fixed id does not claim the alias, so the matching store can still be
                    // added later in the list.
                    if (!aliases.contains(store.tenant.alias)) {
                        if (store.tenant.alias.contains("grillzone")) {
                            if (store.id.equals("d6a0f041-1bd7-4ded-8763-c9606a4667ef")) {
                                aliases.add(store.tenant.alias);
                                items.add(new StoreItem(store));
                            }
                        } else {
                            aliases.add(store.tenant.alias);
                            items.add(new StoreItem(store));
                        }
                    }
                } else {
                    items.add(new StoreItem(store));
                }
            }
        }

        // A full refresh, as every row may differ.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // Only a real change rebinds the loader row.
        boolean change = this.loading != loading;
        this.loading = loading;
        if (change) {
            refreshLoader();
        }
    }

    public void setLoaderSpan(int loaderSpan) {
        this.loaderSpan = loaderSpan;
    }

    /**
     * Does nothing on an empty list, so no loader appears before the first stores arrive. A loader
     * is added only when the last row is not one already, and removed only when the last row is
     * one.
     */
    public void setLoaderVisible(boolean visible) {
        if (items.size() > 0) {
            if (visible && items.get(items.size() - 1).type != StoreViewType.LOADER) {
                items.add(new StoreItem());
                notifyItemInserted(items.size() - 1);
            } else if (!visible) {
                int position = items.size() - 1;
                StoreItem storeItem = items.get(position);

                if (storeItem.type == StoreViewType.LOADER) {
                    items.remove(storeItem);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    /**
     * Row model: the no-arg constructor makes a loader row whose store stays null. store is not
     * final, so updateStore can swap it in place.
     */
    private static class StoreItem {
        final StoreViewType type;
        StoreLessDto store;

        StoreItem(StoreLessDto store) {
            this.store = store;
            this.type = StoreViewType.STORE;
        }

        StoreItem() {
            this.type = StoreViewType.LOADER;
        }
    }

    static abstract class BaseStoreViewHolder extends BaseViewHolder {

        BaseStoreViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(StoreItem storeItem);
    }

    private class StoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // Example: after setColumnCount(2), the loader takes both columns of a two-column grid
            // while each store takes 1.
            return items.get(position).type == StoreViewType.LOADER ? loaderSpan : 1;
        }
    }

    public static class StoreViewHolder extends BaseStoreViewHolder {
        private final StoreListAdapter adapter;
        protected TextView nameView;
        private TextView initialView;
        private ImageView imageView;
        private ImageView favoriteButton;
        private TextView distanceView;
        private TextView statusView;
        private RatingBar ratingBar;
        private TextView addressView;
        private View deliveryButton;
        private View takeOutButton;
        private View dineInButton;
        private View favoriteContainer;

        StoreViewHolder(View itemView, StoreListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            nameView = (TextView) findView(R.id.store_name);
            initialView = (TextView) findView(R.id.store_initial);
            imageView = (ImageView) findView(R.id.store_logo);
            favoriteButton = (ImageView) findView(R.id.btn_favorite);
            distanceView = (TextView) findView(R.id.store_distance);
            ratingBar = (RatingBar) findView(R.id.rating_bar);
            addressView = (TextView) findView(R.id.store_address);
            statusView = (TextView) findView(R.id.store_status);
            deliveryButton = findView(R.id.delivery_flag);
            takeOutButton = findView(R.id.take_out_flag);
            dineInButton = findView(R.id.dine_in_flag);
            favoriteContainer = findView(R.id.favorite_container);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(StoreItem storeItem) {
            nameView.setText(storeItem.store.name);
            // name must be non-empty, as substring(0, 1) throws on an empty string.
            initialView.setText(storeItem.store.name.substring(0, 1));

            boolean isOpen = storeItem.store.isOpenAt(null);

            statusView.setText(isOpen ? R.string.label_open : R.string.label_closed);

            // includeClosed decides whether the heart's selection, tint and click listener are
            // refreshed. Its visibility is set again below from the favorites feature setting,
            // which decides whether it shows.
            if (adapter.includeClosed) {
                favoriteButton.setSelected(storeItem.store.isFavorite);
                Drawable favoriteIcon = DrawableHelper.tintDrawableFromResource(R.drawable.ic_action_hart,
                        storeItem.store.isFavorite ? android.R.color.holo_red_light : R.color.green_dark);
                favoriteButton.setImageDrawable(favoriteIcon);
                // Asks the presenter for the opposite of the store's current favorite flag.
                favoriteButton.setOnClickListener(v -> adapter.presenter.setFavorite(storeItem.store, !storeItem.store.isFavorite));
                favoriteButton.setVisibility(View.VISIBLE);
            } else {
                favoriteButton.setVisibility(View.GONE);
            }

            Drawable statusDrawable = DrawableHelper.tintDrawableFromResource(R.drawable.arrow_settings,
                    isOpen ? R.color.green_light : R.color.red);
            statusView.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);

            // Set again on every bind, so the tap reports this binding's store.
            itemView.setOnClickListener(view -> {
                adapter.presenter.onStoreSelected(storeItem.store);
            });

            // Cleared when there is no image id, so a reused row does not keep another store's
            // logo.
            if ((storeItem.store.image == null) || TextUtils.isEmpty(storeItem.store.image.imageId)) {
                imageView.setImageDrawable(null);
            } else {
                ImageLoader
                        .loadLooseCroppedImage(storeItem.store.image.imageId, 234, true)
                        .placeholder(R.color.placeholder)
                        .error(R.color.placeholder)
                        .into(imageView);
            }

            Float distance = storeItem.store.getDistance(adapter.location);

            if (distance == null) {
                // INVISIBLE keeps the text's space, so the row layout does not shift.
                distanceView.setVisibility(View.INVISIBLE);
            } else {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(DistanceUtils.formatDistance(distance, itemView.getContext()));
            }

            // The store rating is scaled by the star count: 0.8 with 5 stars shows 4.0.
            float rating = storeItem.store.rating * ratingBar.getNumStars();
            ratingBar.setRating(rating);

            if (storeItem.store.address != null) {
                addressView.setText(CustomerFormatHelper.formatAddress(storeItem.store.address));
            } else {
                // Cleared when the address is missing, so a recycled row does not show an old one.
                addressView.setText("");
            }

            if (Application.getAppComponent().getFeatureSettings().isFavoritesEnabled()) {
                favoriteContainer.setVisibility(View.VISIBLE);
                favoriteButton.setVisibility(View.VISIBLE);
            } else {
                favoriteContainer.setVisibility(View.GONE);
                favoriteButton.setVisibility(View.GONE);
            }

            // Each service badge shows only when the store has that service type and it is
            // enabled; a missing type hides it.
            ServiceTypeDto serviceType = storeItem.store.getServiceType(OrderDto.OrderType.DINE_IN);

            if ((serviceType != null) && serviceType.isEnabled) {
                dineInButton.setVisibility(View.VISIBLE);
            } else {
                dineInButton.setVisibility(View.GONE);
            }

            serviceType = storeItem.store.getServiceType(OrderDto.OrderType.TAKE_OUT);

            if ((serviceType != null) && serviceType.isEnabled) {
                takeOutButton.setVisibility(View.VISIBLE);
            } else {
                takeOutButton.setVisibility(View.GONE);
            }

            serviceType = storeItem.store.getServiceType(OrderDto.OrderType.DELIVERY);

            if ((serviceType != null) && serviceType.isEnabled) {
                deliveryButton.setVisibility(View.VISIBLE);
            } else {
                deliveryButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Footer row: shows either a progress view or a retry panel, whose button runs the adapter's
     * retryAction.
     */
    private static class LoaderViewHolder extends BaseStoreViewHolder {
        private final StoreListAdapter adapter;
        private View retryView;
        private View progressView;

        LoaderViewHolder(View itemView, StoreListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            progressView = findView(R.id.progress);
            retryView = findView(R.id.retry_panel);
            setClickListenerById(R.id.btn_retry, view -> adapter.retryAction.call());
        }

        @Override
        public void bind(StoreItem storeItem) {
            // true, as set by setLoadingFooter after a failed page, shows retry and false shows
            // progress; INVISIBLE keeps the footer's height either way.
            if (adapter.loading) {
                progressView.setVisibility(View.INVISIBLE);
                retryView.setVisibility(View.VISIBLE);
            } else {
                retryView.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
            }
        }
    }

    enum StoreViewType {
        STORE(R.layout.item_store) {
            @Override
            public BaseStoreViewHolder getViewHolder(View itemView, StoreListAdapter adapter) {
                return new StoreViewHolder(itemView, adapter);
            }
        },

        LOADER(R.layout.item_load) {
            @Override
            public BaseStoreViewHolder getViewHolder(View itemView, StoreListAdapter adapter) {
                return new LoaderViewHolder(itemView, adapter);
            }
        };

        public int id;
        public final int layoutId;

        StoreViewType(int layoutId) {
            this.layoutId = layoutId;
            // Ids follow declaration order through the nested counter: STORE 0, LOADER 1.
            this.id = IdCounter.nextId++;
        }

        /**
         * Linear search over the constants; any other id gives null.
         */
        public static StoreViewType getById(int id) {
            for (StoreViewType viewType : values()) {
                if (id == viewType.id) {
                    return viewType;
                }
            }

            return null;
        }

        public abstract BaseStoreViewHolder getViewHolder(View itemView, StoreListAdapter adapter);

        private static class IdCounter {
            public static int nextId = 0;
        }
    }

    // The list screen's names for the calls above: the footer row shows the retry panel after a
    // failed page, is there while more pages may come, and spans the whole grid row.
    public void setLoadingFooter(boolean failed) {
        setLoading(failed);
    }

    public void setHasMore(boolean hasMore) {
        setLoaderVisible(hasMore);
    }

    public void setColumnCount(int columnCount) {
        setLoaderSpan(columnCount);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return createSpanSizeLookup();
    }

    public void updateStores(MapCamera storesCamera) {
        // Same as setData: replaces all rows and drops any loader row.
        setData(storesCamera);
    }

    public void addStore(StoreLessDto store) {
        // Only replaces rows that already hold a store with this id; a store not yet in the list
        // is not inserted.
        updateStore(store);
    }
}
