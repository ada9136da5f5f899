/*
 * Linear layout manager that keeps focus on the current view when a focus search finds no next
 * item, so focus does not leave the list at its edges.
 */
package com.mirotra.customer.core.order.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FixedFocusLinearLayoutManager extends LinearLayoutManager {

	public FixedFocusLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
		return focused;
	}
}
