/*
 * Connects a menu list's scroll events to MenuItemsAndCategoriesFragment. Each scroll-state change
 * is debounced by 50 ms on the fragment's lock; then the chip for the first visible section is
 * checked, and item impressions are reported on every other run as scrollFlag flips.
 */
package com.mirotra.customer.core.store.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.common.utils.Debouncer;

class MenuScrollListener extends RecyclerView.OnScrollListener {
    final MenuItemsAndCategoriesFragment fragment;

    MenuScrollListener(MenuItemsAndCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        Debouncer.debounce(() -> {
            fragment.selectCategoryAtScrollPosition();

            if (fragment.scrollFlag.get()) {
                fragment.trackVisibleItems();
                fragment.scrollFlag.set(false);
            } else {
                fragment.scrollFlag.set(true);
            }
        }, 50, fragment.lock);

    }

    /**
     * Only delegates; chip selection and tracking run on state changes, not on every scroll
     * offset.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
