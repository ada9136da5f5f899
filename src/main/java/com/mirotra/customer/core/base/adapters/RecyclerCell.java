/*
 * Describes one kind of RecyclerView row: which items it claims, its view type and layout, and how
 * it creates and binds its holder. inflateItemView inflates getLayoutId into the parent without
 * attaching, leaving attachment to RecyclerView.
 */
package com.mirotra.customer.core.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCell<T, VH extends RecyclerView.ViewHolder> {

    public abstract boolean matches(int position, Object item);
    public abstract int getViewType();
    public abstract int getLayoutId();

    public abstract void bindViewHolder(VH viewHolder, T item);
    public abstract VH createViewHolder(ViewGroup parent);

    protected View inflateItemView(ViewGroup parent) {
        var inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(getLayoutId(), parent, false);
    }
}
