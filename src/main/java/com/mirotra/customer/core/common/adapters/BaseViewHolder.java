/*
 * Base RecyclerView row holder. The constructor calls init so subclasses look up their child views
 * once, and helpers find views by id and attach or strip click handlers.
 */
package com.mirotra.customer.core.common.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        init();
    }

    protected void init() {
        return;
    }

    protected <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    protected void setClickListenerById(int id, View.OnClickListener listener) {
        setClickListener(itemView.findViewById(id), listener);
    }

    protected void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    protected void disableClickById(int id){
        disableClick(itemView.findViewById(id));
    }

    protected void disableClick(View view){
        setClickListener(view, null);
        // This runs after the listener is cleared because setting any click listener marks the
        // view clickable again.
        view.setClickable(false);
    }
}
