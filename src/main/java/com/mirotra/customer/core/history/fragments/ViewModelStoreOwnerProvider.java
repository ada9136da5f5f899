/*
 * Wraps another zero-argument function and casts its result to ViewModelStoreOwner; a non-null
 * result of another type makes the cast throw ClassCastException.
 */
package com.mirotra.customer.core.history.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)provider.invoke();
    }
}
