/*
 * Returns its Int argument unchanged, so 7 maps to 7.
 */
package com.mirotra.customer.core.order.compose

internal object BoxedIdentityMapper : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
