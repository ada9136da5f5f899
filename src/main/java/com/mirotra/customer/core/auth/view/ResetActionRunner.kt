/*
 * Wraps a lambda so that invoking this object simply runs the stored action.
 */
package com.mirotra.customer.core.auth.view

internal class ResetActionRunner(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
