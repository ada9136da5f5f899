/*
 * Component contract for the auth scope that injects AuthActivity and exposes its presenter.
 */
package com.mirotra.customer.core.auth.injection.components;

import scope.AuthScope;
import auth.presenter.AuthPresenter;

import com.mirotra.customer.core.auth.activities.AuthActivity;

@AuthScope
public interface AuthComponent {

    void inject(AuthActivity activity);

    AuthPresenter getAuthManager();
}
