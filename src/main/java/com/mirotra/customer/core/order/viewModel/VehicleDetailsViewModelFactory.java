/*
 * Builds the order view model for the contact-verification fragment when a ViewModelProvider asks
 * for one, handing it the fragment given to the constructor.
 */
package com.mirotra.customer.core.order.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.core.order.fragments.VerifyContactFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDetailsViewModelFactory implements ViewModelProvider.Factory {
    private final VerifyContactFragment view;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts OrderViewModel itself or any of its supertypes as the requested
        // class; any other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(OrderViewModel.class)) {
            //noinspection unchecked
            return (T) new OrderViewModel(view);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public VehicleDetailsViewModelFactory(VerifyContactFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "view");
        this.view = fragment;
    }
}
