/*
 * Forwards search text to the holder's current content fragment. Each change is debounced by 700
 * ms on the holder's lock and passed to search only when that fragment is a MenuItemsFragment.
 * Both callbacks return false so that SearchView keeps its default handling; submitting triggers
 * nothing extra.
 */
package com.mirotra.customer.core.store.fragments;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.utils.Debouncer;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MenuHolderFragment fragment;

    SearchQueryListener(MenuHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        Debouncer.debounce(() -> {
            Fragment contentFragment = fragment.getChildContentFragment();
            if (contentFragment instanceof MenuItemsFragment) {
                ((MenuItemsFragment) contentFragment).search(query);
            }
        }, 700, fragment.lock);

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }
}
