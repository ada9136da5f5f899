package com.mirotra.customer.core.store.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.order.StoreCartViewModel;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.activities.ScanningBarcodeActivity;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.List;
import java.util.Map;

/**
 * The rows of the scanner screen's cart: each scanned item with its quantity and total. Rows that
 * are new since the last scan are shown selected; the minus button takes the item out of the cart.
 */
public class ScannedItemsAdapter extends RecyclerView.Adapter<ScannedItemsAdapter.ItemViewHolder> {
    private final ScanningBarcodeActivity activity;
    private final List<OrderItem> items;
    private final StoreFullDto store;
    private final StoreCartViewModel cart;
    private final Map<Integer, Boolean> newRows;

    public ScannedItemsAdapter(ScanningBarcodeActivity activity, List<OrderItem> items, StoreFullDto store,
                               StoreCartViewModel cart, Map<Integer, Boolean> newRows) {
        this.activity = activity;
        this.items = items;
        this.store = store;
        this.cart = cart;
        this.newRows = newRows;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        OrderItem item = items.get(position);
        holder.nameView.setText(item.name);
        holder.initialView.setText(TextUtils.isEmpty(item.name) ? "" : item.name.substring(0, 1));
        holder.quantityView.setText(String.valueOf(cart.getQuantity(item)));
        holder.totalPriceView.setText(CustomerFormatHelper.formatTotal(item.localTotalPrice, store));
        holder.itemView.setSelected(Boolean.TRUE.equals(newRows.get(position)));
        if (item.image != null && item.image.imageId != null) {
            ImageLoader.load(item.image.imageId, 120, true)
                    .placeholder(R.color.menu_item_image_placeholder)
                    .error(R.color.menu_item_image_placeholder)
                    .into(holder.imageView, new ImageLoadCallback(holder.initialView));
        } else {
            holder.imageView.setImageDrawable(null);
        }
        holder.plusButton.setVisibility(View.GONE);
        holder.minusButton.setOnClickListener(v -> {
            cart.removeItem(item);
            cart.refreshItems();
            activity.resetScannedItems();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView initialView;
        final TextView quantityView;
        final TextView totalPriceView;
        final Button minusButton;
        final Button plusButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.nameView);
            initialView = itemView.findViewById(R.id.initialView);
            quantityView = itemView.findViewById(R.id.quantityView);
            totalPriceView = itemView.findViewById(R.id.totalPriceView);
            minusButton = itemView.findViewById(R.id.minusButton);
            plusButton = itemView.findViewById(R.id.plusButton);
        }
    }
}
