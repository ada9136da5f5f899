/*
 * Click callback that passes the cart entry's navDrawerId to the supplied selection handler.
 */
package com.mirotra.customer.core.common.views

import com.mirotra.customer.core.common.models.NavDrawerItem

internal class CartSelectAction(
    private val onItemSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(NavDrawerItem.CART.navDrawerId)
    }
}
