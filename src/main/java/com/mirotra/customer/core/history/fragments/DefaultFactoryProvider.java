/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model: the store owner's default
 * factory when the owner offers one, otherwise the fragment's own default factory.
 * OrderHistoryDetailFragment passes this only when its factory producer is null, and gives it the
 * same lazy owner it gives to ViewModelStoreProvider.
 */
package com.mirotra.customer.core.history.fragments;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;

        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner is handled like an owner with no default factory and
            // falls through to the fragment's factory.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }

        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
