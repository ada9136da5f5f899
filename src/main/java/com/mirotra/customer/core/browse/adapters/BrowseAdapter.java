/*
 * Drives a list of filter controls over a StoreFilterBase. Each rebuild puts a refresh row first
 * and appends the rows an ItemSource builds from the store. When animated, the rebuild diffs the
 * new list against the current one so RecyclerView receives item-level updates. Each FilterItem's
 * ViewType id picks the layout and holder class, and holders bind from the item and the shared
 * store. Row and switch taps go back through refreshItem, and the slider writes the radius into
 * the store when a drag ends. The refresh row resets getForegroundCountObs(), the store and, under
 * BuildConfig.FLAG_F, the show_open_now preference, then calls onRefresh.
 */
package com.mirotra.customer.core.browse.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import callbacks.Callback2;
import app.resources.BuildConfig;
import app.drateto.FilterItem;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DistanceUtils;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.store.entity.StoreFilterBase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.ItemViewHolder> {

    /**
     * Filter state shared with every holder through bindItem; the slider writes to it and the
     * refresh row resets it.
     */
    private final StoreFilterBase store;
    /**
     * Called last in onRefreshRequested, after the store and related state have been reset.
     */
    private final Callback2 onRefresh;
    /**
     * Supplies the rows after the refresh row and decides whether refreshItem animates.
     */
    private final ItemSource provider;
    /**
     * The list currently shown; buildItems replaces it whole and never edits it in place, so the
     * diff can compare the old list with the new one.
     */
    private List<FilterItem> items;

    public BrowseAdapter(StoreFilterBase store, Callback2 onRefresh, ItemSource provider) {
        this.store = store;
        this.onRefresh = onRefresh;
        this.provider = provider;
        // Starting empty makes the first rebuild dispatch an insert for every row.
        items = new ArrayList<>();
        rebuildItems(store);
    }

    /**
     * Called by row and switch holders on tap; the provider's visibility answer chooses between a
     * diffed rebuild and a plain swap of the list.
     */
    private void refreshItem(FilterItem item) {
        boolean isVisible = provider.isItemVisible(store, item);
        buildItems(store, isVisible);
    }

    /**
     * Action of the refresh row; the store and the stored flag are reset before onRefresh runs, so
     * the callback sees the reset state.
     */
    private void onRefreshRequested() {
        Application.getAppComponent().getForegroundCountObs().reset();
        store.reset();
        // Only with BuildConfig.FLAG_F is show_open_now forced back to true, the same key the
        // switch holder writes.
        if (BuildConfig.FLAG_F) {
            PreferenceStore.putBoolean2("show_open_now", true);
        }
        onRefresh.call();
    }

    /**
     * Full rebuild that always diffs; used by the constructor and refresh().
     */
    private void rebuildItems(StoreFilterBase store) {
        buildItems(store, true);
    }

    /**
     * The local list shadows the field, so inside the callback items is the new list and
     * BrowseAdapter.this.items is the old one.
     */
    private void buildItems(StoreFilterBase store, boolean withTransitions) {
        List<FilterItem> items = new ArrayList<>();
        // The refresh row always sits at position 0, ahead of every provider row.
        items.add(new FilterItem(this::onRefreshRequested, 2131952914));
        items.addAll(provider.buildRows(store));
        if (withTransitions) {
            // matches decides identity, so a row that keeps its identity but moves animates as a
            // move, while equals decides content, so a changed row is rebound in place.
            DiffUtil.Callback diff = new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return BrowseAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return BrowseAdapter.this.items.get(oldItemPosition).matches(items.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return BrowseAdapter.this.items.get(oldItemPosition).equals(items.get(newItemPosition));
                }
            };
            // The diff must run while the field still holds the old list, because the callback
            // reads the field as the old side; assigning first would diff the new list against
            // itself.
            DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this);
        }
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each holder gets the shared store along with its item; the slider reads and writes the
        // radius through it.
        holder.bindItem(items.get(position), store);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ViewType id, not its ordinal, serves as the view type, and onCreateViewHolder maps
        // it back with getById.
        return items.get(position).viewType.id;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the type's layout without attaching it, because RecyclerView attaches holder
        // views itself.
        ViewType type = ViewType.getById(viewType);
        return type.getViewHolder(this, LayoutInflater
                .from(parent.getContext())
                .inflate(type.layoutRes, parent, false));
    }

    /**
     * Rebuilds from the store with a diff, as the constructor does.
     */
    public void refresh() {
        rebuildItems(store);
    }

    /**
     * Source of the filter rows, passed in through the constructor.
     */
    public interface ItemSource {
        /**
         * Called on every rebuild; the rows are shown after the refresh row in the order returned.
         */
        List<FilterItem> buildRows(StoreFilterBase store);

        /**
         * Decides whether refreshItem diffs its rebuild.
         */
        boolean isItemVisible(StoreFilterBase store, FilterItem item);
    }

    /**
     * Each constant pairs a layout resource with a factory for its holder class.
     */
    public enum ViewType {
        HEADER(2131558465) {
            @Override
            ItemViewHolder getViewHolder(BrowseAdapter adapter, View view) {
                return new HeaderViewHolder(view);
            }
        },
        ROW(2131558464) {
            @Override
            ItemViewHolder getViewHolder(BrowseAdapter adapter, View view) {
                return new RowViewHolder(view, adapter);
            }
        },
        SLIDER(2131558466) {
            @Override
            ItemViewHolder getViewHolder(BrowseAdapter adapter, View view) {
                return new SliderViewHolder(view, adapter);
            }
        },
        BUTTON(2131558462) {
            @Override
            ItemViewHolder getViewHolder(BrowseAdapter adapter, View view) {
                return new ButtonViewHolder(view, adapter);
            }
        },
        SWITCH(2131558463) {
            @Override
            ItemViewHolder getViewHolder(BrowseAdapter adapter, View view) {
                return new SwitchViewHolder(view, adapter);
            }
        };

        private final int layoutRes;
        public final int id;

        ViewType(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            // IdCounter starts at 0 and the constants are built in declaration order, so HEADER
            // gets 0, ROW 1, SLIDER 2, BUTTON 3 and SWITCH 4.
            this.id = IdCounter.nextId++;
        }

        /**
         * Linear scan over the constants; returns null for an id that no constant holds.
         */
        public static ViewType getById(int id) {
            for (ViewType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Builds the holder for a view inflated from this type's layout.
         */
        abstract ItemViewHolder getViewHolder(BrowseAdapter adapter, View view);

        // Enum constants cannot touch their own static fields in constructors, so ids come from here.
        private static class IdCounter {
            public static int nextId = 0;
        }
    }

    /**
     * bindItem runs each time a position is bound, so a recycled holder sets its text and
     * listeners again for the new item.
     */
    abstract static class ItemViewHolder extends com.mirotra.customer.core.common.adapters.BaseViewHolder {

        ItemViewHolder(View view) {
            super(view);
        }

        public abstract void bindItem(FilterItem item, StoreFilterBase store);
    }

    private static class HeaderViewHolder extends ItemViewHolder {
        TextView titleLabel;

        HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init() {
            titleLabel = findView(2131362873);
        }

        @Override
        public void bindItem(FilterItem item, StoreFilterBase store) {
            // Headers show only the title resource and ignore extraValue.
            titleLabel.setText(item.titleRes);
        }
    }

    private static class RowViewHolder extends ItemViewHolder {
        TextView label;
        View checkmark;
        private final BrowseAdapter adapter;

        RowViewHolder(View view, BrowseAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            label = findView(2131362873);
            checkmark = findView(2131362872);
        }

        @Override
        public void bindItem(FilterItem item, StoreFilterBase store) {
            // A non-empty extraValue takes precedence over the title resource; the button and
            // switch holders follow the same rule.
            if (TextUtils.isEmpty(item.extraValue)) {
                label.setText(item.titleRes);
            } else {
                label.setText(item.extraValue);
            }
            // GONE rather than INVISIBLE, so an unchecked row also gives up the checkmark's space.
            if (item.checked) {
                checkmark.setVisibility(View.VISIBLE);
            } else {
                checkmark.setVisibility(View.GONE);
            }
            // The tap only asks the adapter to rebuild; it does not change item.checked itself.
            itemView.setOnClickListener(v -> adapter.refreshItem(item));
        }
    }

    private static class SliderViewHolder extends ItemViewHolder {
        TextView valueLabel, maxLabel;
        SeekBar slider;

        SliderViewHolder(View view, BrowseAdapter adapter) {
            super(view);
        }

        @Override
        protected void init() {
            valueLabel = findView(2131362873);
            maxLabel = findView(2131362876);
            slider = findView(2131362874);
            // Progress runs from 0 to 260; the listener below snaps any value of 250 or more to
            // 260.
            slider.setMax(260);
        }

        @Override
        public void bindItem(FilterItem item, StoreFilterBase store) {
            final int fmt;
            // The format resource depends on DistanceUtils.isMetric() and is filled with a single
            // integer, the radius or progress.
            if (DistanceUtils.isMetric()) {
                fmt = 2131952029;
            } else {
                fmt = 2131952030;
            }
            valueLabel.setText(item.titleRes);
            // With the store at maximum radius, the thumb sits at 260 and the fixed max label
            // replaces a number.
            if (store.isMaxRadius()) {
                slider.setProgress(slider.getMax());
                maxLabel.setText(2131952031);
            } else {
                // Otherwise the stored radius becomes the progress directly; a stored 40 puts the
                // thumb at 40 and fills the format with 40.
                int radius = store.getRadius();
                slider.setProgress(radius);
                maxLabel.setText(slider
                        .getContext()
                        .getResources()
                        .getString(fmt, radius));
            }
            // Replaces the previous listener, so a recycled holder writes only to the store it was
            // last bound with.
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The last part of the slider means "no distance limit".
                    if (progress >= 250) {
                        // A drag to 255 jumps the thumb to 260, and the repeated callback with 260
                        // takes this branch again. Setting the same value fires no further change,
                        // which ends the cycle.
                        seekBar.setProgress(seekBar.getMax());
                        maxLabel.setText(2131952031);
                    } else {
                        maxLabel.setText(seekBar
                                .getContext()
                                .getResources()
                                .getString(fmt, progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The store changes only when a drag ends, not on every step; a snapped drag
                    // stores 260.
                    store.setRadius(seekBar.getProgress());
                }
            });
        }
    }

    private static class ButtonViewHolder extends ItemViewHolder {
        Button button;

        ButtonViewHolder(View view, BrowseAdapter adapter) {
            super(view);
        }

        @Override
        protected void init() {
            button = findView(2131362869);
        }

        @Override
        public void bindItem(FilterItem item, StoreFilterBase store) {
            if (TextUtils.isEmpty(item.extraValue)) {
                button.setText(item.titleRes);
            } else {
                button.setText(item.extraValue);
            }
            // The action is read at tap time, and a row without one does nothing.
            button.setOnClickListener(v -> {
                if (item.action != null) {
                    item.action.call();
                }
            });
        }
    }

    private static class SwitchViewHolder extends ItemViewHolder {
        TextView label;
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        Switch toggle;
        private final BrowseAdapter adapter;

        SwitchViewHolder(View view, BrowseAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            label = findView(2131362873);
            toggle = findView(2131362875);
        }

        @Override
        public void bindItem(FilterItem item, StoreFilterBase store) {
            if (TextUtils.isEmpty(item.extraValue)) {
                label.setText(item.titleRes);
            } else {
                label.setText(item.extraValue);
            }
            // The listener of the row this holder showed before is cleared, so setting the switch
            // for this row changes no filter.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(item.checked);
            // Attached after setChecked, so only user toggles and row taps reach it.
            toggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                adapter.refreshItem(item);
                item.checked = isChecked;
                // Each change writes isChecked to the stored preference, so the two
                // stay in step only if every toggle passes through here.
                if (BuildConfig.FLAG_F) {
                    PreferenceStore.putBoolean2("show_open_now",
                            isChecked);
                }
            });
            // A tap anywhere on the row flips the switch, which fires the listener above, so row
            // taps and switch taps follow one path.
            itemView.setOnClickListener(v -> toggle.setChecked(!toggle.isChecked()));
        }
    }
}
