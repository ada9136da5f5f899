/*
 * Stateless singleton for places that need a () -> Unit doing nothing.
 */
package com.mirotra.customer.core.auth.fragments

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
