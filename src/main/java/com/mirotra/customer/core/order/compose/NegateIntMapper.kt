/*
 * Returns the negated index, so 4 gives -4 and 0 stays 0.
 */
package com.mirotra.customer.core.order.compose

internal object NegateIntMapper : (Int) -> Int {
    override fun invoke(index: Int): Int = -index
}
