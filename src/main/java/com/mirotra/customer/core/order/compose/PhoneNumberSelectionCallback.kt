/*
 * Binds a fixed string to a callback, giving a no-argument action that passes the string on.
 */
package com.mirotra.customer.core.order.compose

class PhoneNumberSelectionCallback(
    private val callback: (String) -> Unit,
    private val value: String
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(value)
    }
}
