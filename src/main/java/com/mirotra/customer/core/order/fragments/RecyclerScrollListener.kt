/*
 * Listens to list scrolling and, once scrolling stops, asks the fragment's order adapter to
 * restore focus in that RecyclerView.
 */
package com.mirotra.customer.core.order.fragments

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(val fragment: OrderFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // Dragging and settling states are skipped, and a null adapter makes this a no-op.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Call restoreFocus when scrolling stops
            fragment.orderAdapter?.restoreFocus(rv)
        }
    }
}
