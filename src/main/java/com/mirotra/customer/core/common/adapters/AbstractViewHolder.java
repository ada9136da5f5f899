package com.mirotra.customer.core.common.adapters;

import android.view.View;

/**
 * Base of the view holders that bind their own rows; the view lookup helpers come from
 * BaseViewHolder.
 */
public abstract class AbstractViewHolder extends BaseViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses override initViews rather than init to look up their row's views.
     */
    @Override
    protected void init() {
        initViews();
    }

    /** Looks up the row's views; runs from the constructor. */
    protected void initViews() {
    }
}
