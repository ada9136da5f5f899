/*
 * Calls the supplied owner producer each time and returns whatever owner it yields.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
