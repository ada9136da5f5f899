/*
 * Shared, stateless function that builds a new ViewModelFactory on each call; the detail fragment
 * uses its single instance as the factory producer for its view model.
 */
package com.mirotra.customer.core.history.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.core.history.ViewModel.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return new ViewModelFactory();
    }
}
