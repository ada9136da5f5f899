/*
 * Lists plain strings in a RecyclerView, one text row each with a fixed icon, and reports a long
 * press on a row to an OnIndexClickListener as that row's position. setItems swaps in the list and
 * refreshes every row. Stable ids are derived from each string's hash.
 */
package com.mirotra.customer.core.order.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.adapters.OnIndexClickListener;

import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter {

    private List<String> items;

    private OnIndexClickListener listener;

    public TextItemAdapter (OnIndexClickListener listener) {
        super();
        this.listener = listener;
        // Ids come from getItemId, so equal strings share an id.
        setHasStableIds(true);
    }

    private boolean notifyItemLongClick(int adapterPosition) {
        if (listener != null) {
            listener.onIndexClick(adapterPosition);
        }
        // Returns true so the long press is consumed even when no listener is set.
        return true;
    }

    public String getItem(int adapterPosition) {
        // A null list or a position past the end gives null instead of throwing.
        return items != null && items.size() > adapterPosition ? items.get(adapterPosition) : null;
    }

    public void bindItem(final TextItemViewHolder holder, int adapterPosition) {
        String text = getItem(adapterPosition);
        if (text != null) {
            holder.titleView.setText(text);
            // The position is read when the row is pressed, not at bind time, so it follows any
            // moves made since binding.
            holder.itemView.setOnLongClickListener(v -> TextItemAdapter.this.notifyItemLongClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new TextItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        String row = getItem(position);
        // Rows beyond the list get -1.
        return row != null ? row.hashCode() : -1;
    }

    public void setItems(List<String> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextItemViewHolder) holder, position);
    }

    static class TextItemViewHolder extends BaseViewHolder {

        TextView titleView;
        ImageView iconView;

        TextItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init() {
            titleView = (TextView) findView(android.R.id.title);
            TextView text1 = (TextView) findView(android.R.id.text1);
            // Only the title view is used; text1 from the same layout is hidden.
            text1.setVisibility(View.GONE);
            iconView = (ImageView) findView(android.R.id.icon);

            iconView.setImageResource(R.drawable.ic_conserned_24dp);
        }
    }
}
