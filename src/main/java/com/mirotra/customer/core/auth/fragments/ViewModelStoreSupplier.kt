/*
 * Returns the owner's ViewModelStore; the first invoke resolves the Lazy owner, later calls reuse
 * it.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
