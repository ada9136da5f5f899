/*
 * Builds the auth view model for a ViewModelProvider, handing it the AuthView given at
 * construction; create accepts AuthViewModel or any supertype of it and throws
 * IllegalArgumentException for any other class.
 */
package com.mirotra.customer.core.auth.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    private final app.auth.ui.AuthView authView;

    public AuthViewModelFactory(app.auth.ui.AuthView authView) {
        this.authView = authView;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(AuthViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new AuthViewModel(authView);
    }

    public static final int $stable = 8;
}
