/*
 * Turns a producer lambda into a Function0 of ViewModelStoreOwner and calls the lambda afresh on
 * every invoke, with no caching.
 */
package com.mirotra.customer.core.order.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
