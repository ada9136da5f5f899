/*
 * Builds the reset-password view model for a ViewModelProvider, handing it the AuthView given at
 * construction; create accepts ResetPasswordViewModel or any supertype of it and rejects every
 * other class with IllegalArgumentException.
 */
package com.mirotra.customer.core.auth.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ResetPasswordViewModelFactory implements ViewModelProvider.Factory {
    private final app.auth.ui.AuthView authView;

    public ResetPasswordViewModelFactory(app.auth.ui.AuthView authView) {
        this.authView = authView;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(ResetPasswordViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new ResetPasswordViewModel(authView);
    }

    public static final int $stable = 8;
}
