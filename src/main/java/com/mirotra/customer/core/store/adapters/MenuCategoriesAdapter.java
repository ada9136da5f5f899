package com.mirotra.customer.core.store.adapters;

import android.content.Context;

import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;

import listeners.PromoClickListener;

/**
 * The menu's category grid (CategoryAdapter) under the name the categories screen uses.
 */
public class MenuCategoriesAdapter extends CategoryAdapter {
    public MenuCategoriesAdapter(Context context, PromoClickListener tracker, StoreMenuPresenter presenter) {
        // Adds nothing: the categories screen gets CategoryAdapter's behaviour with the same
        // tracker and presenter.
        super(context, tracker, presenter);
    }
}
