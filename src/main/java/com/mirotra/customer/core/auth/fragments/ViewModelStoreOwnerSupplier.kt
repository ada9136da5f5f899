/*
 * Casts whatever the supplier returns; a non-ViewModelStoreOwner result throws ClassCastException
 * on invoke.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val supplier: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier.invoke() as ViewModelStoreOwner
}
