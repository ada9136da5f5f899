/*
 * Turns each search text change into a debounced store search for StoreListHolderFragment, reading
 * its presenter, isMapView flag, searchLock and map child.
 */
package com.mirotra.customer.core.browse.fragments;

import app.drateto.StoreMapView;

import androidx.appcompat.widget.SearchView;

import com.mirotra.customer.core.common.utils.Debouncer;

class QueryTextListener implements SearchView.OnQueryTextListener {

    final StoreListHolderFragment fragment;

    QueryTextListener(StoreListHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The map child and its visible region are looked up when the debounced task runs, not at
        // the keystroke. searchNear needs map mode, a map child and a non-null region; otherwise
        // the plain search is used.
        Debouncer.debounce(() -> {
            StoreMapView mapView = (StoreMapView) fragment.findChildFragment("StoreListOnMapFragment");
            if (fragment.isMapView && mapView != null && mapView.getVisibleRegion() != null) {
                fragment.presenter.searchNear(newText, mapView.getVisibleRegion());
            } else {
                fragment.presenter.search(newText);
            }
        }, 700, fragment.searchLock);
        return true;
    }
}
