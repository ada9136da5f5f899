/*
 * Returns the ViewModelStore of the owner held in a lazy, resolving that owner on the first call;
 * the detail fragment passes it to createViewModelLazy as the store producer.
 */
package com.mirotra.customer.core.history.fragments;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
