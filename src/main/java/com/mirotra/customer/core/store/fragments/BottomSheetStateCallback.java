/*
 * Bottom sheet callback that holds a MenuItemFragment reference but leaves both state-change and
 * slide callbacks empty, so the sheet's events are ignored.
 */
package com.mirotra.customer.core.store.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final MenuItemFragment fragment;

    BottomSheetStateCallback(MenuItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View view, int state) {
    }

    @Override
    public void onSlide(View view, float v) {
    }
}
