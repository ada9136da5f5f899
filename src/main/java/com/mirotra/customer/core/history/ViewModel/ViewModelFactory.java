/*
 * Creates view models for a ViewModelProvider. create returns a new OrderDetailViewModel when the
 * requested class can hold one, and throws IllegalArgumentException for any other class; the
 * extras are checked for null but not read.
 */
package com.mirotra.customer.core.history.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 0;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(OrderDetailViewModel.class)) {
            return (T) new OrderDetailViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
