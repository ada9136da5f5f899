package com.mirotra.customer.core.common.adapters;

import android.view.View;

/** The adapters' base view holder under the name the order adapter gives it (its own rows are called BaseViewHolder). */
public abstract class AbstractViewHolder extends BaseViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
