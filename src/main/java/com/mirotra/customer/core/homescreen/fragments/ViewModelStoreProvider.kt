/*
 * Calls the wrapped owner producer again on every invocation and keeps nothing between calls.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
