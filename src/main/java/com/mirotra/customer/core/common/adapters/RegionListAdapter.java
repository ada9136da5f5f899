/*
 * Shows a list of regions with a check mark on at most one row. setRegions replaces the data and
 * finds the selected row by region id. Tapping a row moves the selection, refreshes the old and
 * new rows, and reports the new position to the listener. Stable ids come from each region id's
 * hash code.
 */
package com.mirotra.customer.core.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.List;

public class RegionListAdapter extends RecyclerView.Adapter {

    private OnRegionSelectListener listener;
    private List<RegionDto> regions;
    /**
     * Null means no row is selected; otherwise this is an index into regions.
     */
    private Integer selectedPosition;

    public RegionListAdapter(OnRegionSelectListener listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    private void setSelectedPosition(int position) {
        // The previous row is refreshed before the index changes, so it rebinds without its check
        // mark. Example: with row 2 selected, tapping row 5 refreshes 2, stores 5, refreshes 5 and
        // reports 5.
        if (selectedPosition != null) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(this.selectedPosition);

        if(listener != null) {
            listener.onPositionSelected(selectedPosition);
        }
    }

    public RegionDto getRegion(int position) {
        // A null list, or a position at or past the end, yields null.
        if (regions != null && regions.size() > position) {
            return regions.get(position);
        } else {
            return null;
        }
    }

    public void bindRegion(RegionViewHolder holder, int position) {
        RegionDto region = getRegion(position);

        if (region != null) {
            holder.nameView.setText(region.name);

            holder.checkView.setVisibility(selectedPosition != null && selectedPosition == position ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time because the bind-time position can be stale.
                // NO_POSITION means the row is not currently placed in the adapter, so the tap is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                setSelectedPosition(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_region, parent, false);
        return new RegionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if(regions != null) {
            return regions.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        RegionDto region = getRegion(position);

        if (region != null) {
            // Requires a non-null region id. Equal ids give equal stable ids.
            return region.id.hashCode();
        } else {
            return RecyclerView.NO_ID;
        }
    }

    public void setRegions(List<RegionDto> regions, String selectedRegionId) {
        this.regions = regions;

        // The selection is cleared first, so a region id absent from the new list leaves no row
        // checked. The first row whose id matches wins.
        selectedPosition = null;
        if (selectedRegionId != null && regions != null && !regions.isEmpty()) {
            for (int i = 0; i < regions.size(); i++) {
                if (selectedRegionId.equals(regions.get(i).id)) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRegion((RegionViewHolder) holder, position);
    }

    static class RegionViewHolder extends BaseViewHolder {

        TextView nameView;
        ImageView checkView;

        RegionViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init() {
            nameView = (TextView) findView(R.id.name);
            checkView = (ImageView) findView(R.id.check);
        }
    }

}
