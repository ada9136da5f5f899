/*
 * Returns its Int argument unchanged, for example 5 maps to 5.
 */
package com.mirotra.customer.core.order.compose

internal object IdentityIntMapper : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
