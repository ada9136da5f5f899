/*
 * Supplies the view model store of a lazily resolved owner; the first call forces ownerLazy to
 * create that owner.
 */
package com.mirotra.customer.core.order.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
