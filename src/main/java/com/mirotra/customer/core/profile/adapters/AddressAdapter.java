/*
 * Shows a list of addresses in a RecyclerView, one row per address, with a marker icon that shows
 * whether the address is the default. The adapter inflates each row and hands the row to a view
 * holder. The holder keeps a reference back to the adapter so it can read the adapter's context
 * and listeners. Click and long-click listeners are read from the adapter when the event fires, so
 * setting them after rows are bound still takes effect.
 */
package com.mirotra.customer.core.profile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.models.AddressModel;

import java.util.List;

import callbacks.ItemOwner;

public class AddressAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The list is kept as passed in, not copied, so any change the caller makes to it shows up in
     * the count and in binding once the adapter is notified.
     */
    private final List<AddressModel> addresses;

    /**
     * Both listeners may be null: a click then does nothing, and a long click returns false so the
     * event is not consumed.
     */
    private ItemOwner clickListener;
    private ItemOwner longClickListener;

    public AddressAdapter(Context context, List<AddressModel> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setOnItemClickListener(ItemOwner clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(ItemOwner longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void bindItem(AddressViewHolder viewHolder, int pos) {
        AddressModel address = addresses.get(pos);
        viewHolder.bind(address);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
        return new AddressViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates AddressViewHolder.
        bindItem((AddressViewHolder) holder, position);
    }


    static class AddressViewHolder extends BaseViewHolder {
        TextView titleView;

        private final AddressAdapter adapter;

        AddressViewHolder(View view, AddressAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            titleView = (TextView) findView(R.id.titleView);
        }

        void bind(AddressModel address) {
            titleView.setText(CustomerFormatHelper.describeLocation(address));

            Drawable markerDrawable;
            // The default address shows the filled marker unchanged; every other address shows the
            // empty marker tinted with the enabled icon colour.
            if (address.isDefault) {
                markerDrawable = adapter.context.getResources().getDrawable(R.drawable.ic_marker_filled);
            } else {
                markerDrawable = DrawableHelper.tintDrawableFromResource(R.drawable.ic_marker_empty, R.color.enabledIconColor);
            }
            titleView.setCompoundDrawablesWithIntrinsicBounds(markerDrawable, null, null, null);

            // Views are reused, so both listeners are set again on every bind; each lambda
            // captures this bind's address, so a recycled row reports its current item.
            itemView.setOnClickListener(v -> {
                if (adapter.clickListener != null) {
                    adapter.clickListener.accept(address);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (adapter.longClickListener != null) {
                    adapter.longClickListener.accept(address);
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
                return false;
            });
        }
    }
}
