/*
 * Picks the ViewModelProvider.Factory for a view model lookup. It uses the lazily resolved owner's
 * default factory when the owner supports defaults, and the fragment's own default factory
 * otherwise.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory when it has one, otherwise the fragment's
        val ownerWithDefaults = owner.value as? HasDefaultViewModelProviderFactory
        // The elvis fallback covers owners that are not HasDefaultViewModelProviderFactory.
        return ownerWithDefaults?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
