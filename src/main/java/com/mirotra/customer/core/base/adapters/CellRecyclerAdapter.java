/*
 * Adapts a paged list of identifiable items to a RecyclerView whose rows are drawn by pluggable
 * cells, and appends one loading footer row while a load state other than idle is set. Subclasses
 * supply their cells through createCells. The constructor appends the footer cell and hands the
 * list to a CellRegistry, which picks a cell for each row by position and item and maps view types
 * back to cells when holders are created. setLoadState adds, removes or refreshes the footer, and
 * getItemCount, getItemAt and isFooterPosition all count it in.
 */
package com.mirotra.customer.core.base.adapters;

import state.LoadState;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.common.adapters.OnRegionSelectListener;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.Identifiable;

import java.util.ArrayList;
import java.util.List;

public abstract class CellRecyclerAdapter<Item extends Identifiable> extends PagedListAdapter<Item, RecyclerView.ViewHolder> {

    @Nullable
    public Runnable retryAction;

    @Nullable
    private LoadState loadState;

    protected final OnRegionSelectListener itemAdapter;
    private final CellRegistry cellRegistry;

    protected CellRecyclerAdapter(DiffUtil.ItemCallback<Item> diffCallback, OnRegionSelectListener itemAdapter) {
        super(diffCallback);
        this.itemAdapter = itemAdapter;

        // Stable ids come from getItemId, so RecyclerView can match rows across list updates; the
        // footer row reports NO_ID.
        setHasStableIds(true);

        List<RecyclerCell> cells = new ArrayList<>(createCells());
        // Appended last so the subclass cells are tried first; the footer cell claims any row
        // whose item is a LoadState, which getItemAt returns only for the footer position.
        cells.add(new LoadingFooterHolder.LoadingFooterCell());

        this.cellRegistry = new CellRegistry(cells);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        if (isFooterPosition(position)) {
            return RecyclerView.NO_ID;
        }
        var item = getItemAt(position);
        if (item != null) {
            return item.getId().hashCode();
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        return cellRegistry.getCellByPosition(position, getItemAt(position)).getViewType();
    }

    /**
     * Each adapter may support multiple types of items.
     * This methods is used to declare list of all possible supported types.
     * Order in this list is used to determine the type of item according to the position.
     * The first matched type is used.
     */
    protected abstract List<RecyclerCell> createCells();

    @Nullable
    public final Item getItemAt(int position) {
        // Example: 10 loaded items with a footer give getItemCount 11 and count 10, so positions 0
        // to 9 return items, 10 returns the load state, and 11 is logged and yields null.
        int count = getItemCount();
        if (hasFooter()) {
            count--;
        }
        if (position >= 0 && count > position) {
            return getItem(position);
        }
        else if (isFooterPosition(position)) {
            return (Item) loadState;
        }

        Logger.error(getLogTag(), position + " position is out of bounds " + count);
        return null;
    }

    protected abstract String getLogTag();

    public boolean isFooterPosition(int position) {
        return hasFooter() && (position == getItemCount() - 1);
    }

    protected boolean hasFooter() {
        return loadState != null && loadState != LoadState.IDLE;
    }

    /**
     * Example with 10 items: going from IDLE to LOADING inserts position 10; LOADING to an error
     * state keeps the footer and changes position 10; back to IDLE removes position 10.
     * super.getItemCount excludes the footer, so it is the footer's position.
     */
    public void setLoadState(@NonNull LoadState newLoadState) {
        LoadState previousState = this.loadState;
        boolean hadFooter = hasFooter();
        this.loadState = newLoadState;
        boolean hasFooter = hasFooter();
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                notifyItemRemoved(super.getItemCount());
            }
            else {
                notifyItemInserted(super.getItemCount());
            }
        }
        else if (hasFooter && previousState != newLoadState) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder is bound here with the load state and retry action, since
        // LoadingFooterCell.bindViewHolder does nothing.
        if (holder instanceof LoadingFooterHolder) {
            ((LoadingFooterHolder)holder).bind(loadState, retryAction);
        }
        else {
            var item = getItemAt(position);
            cellRegistry.getCellByPosition(position, item).bindViewHolder(holder, item);
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value a cell's getViewType returned, so cells need distinct view types;
        // with duplicates the first registered one creates every such holder.
        return cellRegistry.getCellByViewType(viewType).createViewHolder(parent);
    }
}
