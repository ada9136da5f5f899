/*
 * Supplies CreationExtras for a view model lookup. It resolves the lazy owner only when the
 * explicit producer is absent or returns null.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Prefer the explicit producer, then the owner's defaults, else empty extras
        val producedExtras = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        }
        // Reading owner.value forces the lazy owner. Owners without default-factory support fall
        // through to empty extras.
        val ownerWithDefaults = owner.value as? HasDefaultViewModelProviderFactory
        if (ownerWithDefaults != null) {
            return ownerWithDefaults.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
