/*
 * Bottom-sheet callback that dismisses its EditOrderTimeBottomSheet once the sheet slides below
 * its collapsed position; state changes are ignored.
 */
package com.mirotra.customer.core.order.fragments;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class EditOrderTimeSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final EditOrderTimeBottomSheet sheet;

    EditOrderTimeSheetCallback(EditOrderTimeBottomSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // A negative offset means the sheet is moving from collapsed toward hidden.
        if (slideOffset < 0.0f) {
            sheet.dismiss();
        }
    }
}
