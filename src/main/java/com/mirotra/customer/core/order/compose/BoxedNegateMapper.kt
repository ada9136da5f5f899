/*
 * Returns the negated index: 3 gives -3, and Int.MIN_VALUE stays unchanged through overflow.
 */
package com.mirotra.customer.core.order.compose

internal object BoxedNegateMapper : (Int) -> Int {
    override fun invoke(index: Int): Int = -index
}
