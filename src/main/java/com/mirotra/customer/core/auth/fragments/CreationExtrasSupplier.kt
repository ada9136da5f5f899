/*
 * Returns creation extras for view model creation. An explicit supplier wins. Otherwise the lazy
 * owner is resolved and its default extras are used if it has a default factory. If not,
 * CreationExtras.Empty is returned.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasSupplier?.invoke() ?: if (owner.value is HasDefaultViewModelProviderFactory) {
        (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
}
