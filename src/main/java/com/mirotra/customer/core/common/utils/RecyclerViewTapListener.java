/*
 * Each touch event the RecyclerView offers to its item listeners goes through
 * onInterceptTouchEvent to one GestureDetector. The detector calls the Runnable when it recognises
 * a single tap up.
 */
package com.mirotra.customer.core.common.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the action on a single tap anywhere on the list; the tap still reaches the rows.
 */
public class RecyclerViewTapListener extends RecyclerView.SimpleOnItemTouchListener {
    private final GestureDetector detector;

    public RecyclerViewTapListener(RecyclerView list, Runnable onTap) {
        detector = new GestureDetector(list.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                onTap.run();
                // The detector's return value is discarded by onInterceptTouchEvent, so this false
                // does not change how touches are dispatched.
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
        // Never claiming the gesture keeps the events flowing to the rows and to scrolling.
        return false;
    }
}
