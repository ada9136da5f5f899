/*
 * Creates VehiclesViewModel for the client's car bottom sheet through a ViewModelProvider, passing
 * the fragment given at construction to each new instance.
 */
package com.mirotra.customer.core.order.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.core.order.fragments.ClientsCarBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehiclesViewModelFactory implements ViewModelProvider.Factory {
    private final ClientsCarBottomSheetFragment view;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Any class that VehiclesViewModel can be assigned to is accepted, including ViewModel
        // itself; every other request throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VehiclesViewModel.class)) {
            //noinspection unchecked
            return (T) new VehiclesViewModel(this.view);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public VehiclesViewModelFactory(ClientsCarBottomSheetFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
