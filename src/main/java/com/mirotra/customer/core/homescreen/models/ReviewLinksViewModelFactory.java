/*
 * Serves a ViewModelProvider by building a new HomeScreenModel when the requested class is
 * HomeScreenModel or one of its supertypes. It throws IllegalArgumentException for any other
 * class.
 */
package com.mirotra.customer.core.homescreen.models;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewLinksViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 0;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        if (!modelClass.isAssignableFrom(HomeScreenModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) new HomeScreenModel();
    }
}
