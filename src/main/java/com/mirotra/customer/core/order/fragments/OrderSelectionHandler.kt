/*
 * Forwards a selected order to the fragment's renderOrder; a null order throws
 * NullPointerException at the !!.
 */
package com.mirotra.customer.core.order.fragments

import com.mirotra.customer.core.order.vo.OrderVo

class OrderSelectionHandler(private val fragment: OrderFragment) : Function1<OrderVo?, Unit> {
    fun onOrderSelected(order: OrderVo?) {
        fragment.renderOrder(order!!)
    }

    override fun invoke(p1: OrderVo?) {
        onOrderSelected(p1)
    }
}
