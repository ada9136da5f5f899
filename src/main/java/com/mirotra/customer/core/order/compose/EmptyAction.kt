/*
 * A no-argument action that does nothing, for wherever a callback is required.
 */
package com.mirotra.customer.core.order.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
