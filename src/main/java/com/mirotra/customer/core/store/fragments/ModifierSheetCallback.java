/*
 * Dismisses the modifier sheet as soon as the user drags it.
 */
package com.mirotra.customer.core.store.fragments;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds its fragment so a sheet gesture can close it.
 */
class ModifierSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final ModifierItemFragment fragment;

    ModifierSheetCallback(ModifierItemFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Any slide movement, in either direction, closes the sheet.
        fragment.dismiss();
    }
}
