/*
 * Click callback that passes the bound item's navDrawerId to the supplied selection handler.
 */
package com.mirotra.customer.core.common.views

import com.mirotra.customer.core.common.models.NavDrawerItem

internal class ItemSelectAction(
    private val onItemSelected: (Int) -> Unit,
    private val item: NavDrawerItem,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(item.navDrawerId)
    }
}
