/*
 * Lists floor plans as cards. Each card shows the plan name, a table count, and a FloorplanView
 * drawing of the plan with its reservations and the selected table id. The plan list, selected
 * table id and reservations map are fixed at construction. A click on a card reports its
 * FloorPlanDto to the listener set through setListener, if there is one.
 */
package com.mirotra.customer.core.order.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.network.dtos.FloorPlanDto;
import com.mirotra.customer.core.common.views.floorplan.FloorplanView;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;

import java.util.List;
import java.util.Map;

import callbacks.ItemOwner;

public class FloorPlanAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<FloorPlanDto> floorPlans;
    private final String selectedTableId;
    /**
     * Maps a planId to its reservations and may be null. Each card looks up only its own plan.
     */
    private final Map<String, List<ReservationDto>> reservationsByPlan;
    /**
     * May stay null; clicks are ignored until setListener is called.
     */
    private ItemOwner listener;

    public FloorPlanAdapter(Context context, List<FloorPlanDto> floorPlans, String selectedTableId, Map<String, List<ReservationDto>> reservationsByPlan) {
        this.context = context;
        this.floorPlans = floorPlans;
        this.selectedTableId = selectedTableId;
        this.reservationsByPlan = reservationsByPlan;
    }

    @Override
    public FloorPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558681, parent, false);
        return new FloorPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFloorPlan(((FloorPlanViewHolder) holder), position);
    }

    public void bindFloorPlan(FloorPlanViewHolder holder, int position) {
        FloorPlanDto floorPlan = floorPlans.get(position);
        holder.nameText.setText(floorPlan.name);
        // A plan with a null tables list counts as 0 tables instead of throwing.
        holder.countText.setText(context.getString(2131953131, floorPlan.tables == null ? 0 : floorPlan.tables.size()));
        // Table numbers are turned off for every card.
        holder.floorplanView.setShowTableNumbers(false);
        // Reservations are looked up by planId, and a null map or a missing key passes null to the
        // view. The middle argument is always null here.
        holder.floorplanView.setFloorplan(floorPlan, null, reservationsByPlan == null ? null : reservationsByPlan.get(floorPlan.planId));
        // Every card receives the same selected table id, so a card whose plan lacks that table
        // just has no match.
        holder.floorplanView.setSelectedTableId(selectedTableId);
        // The handler reads listener when the click happens, so a listener set after binding still
        // gets the click. floorPlan is captured per bind, so a recycled holder reports its newest
        // plan.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(floorPlan);
            }
        });
    }

    public void setListener(ItemOwner<FloorPlanDto> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return floorPlans.size();
    }

    /**
     * Holds the three views of a card, which init fills in through findView.
     */
    static class FloorPlanViewHolder extends BaseViewHolder {

        FloorplanView floorplanView;
        TextView nameText;
        TextView countText;

        FloorPlanViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init() {
            floorplanView = (FloorplanView)findView(R.id.floorPlan);
            nameText = (TextView)findView(R.id.itemText);
            countText = (TextView)findView(R.id.itemCount);
        }
    }
}
