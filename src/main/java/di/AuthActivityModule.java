/*
 * Holds an AuthView and builds a new AuthPresenter for it on each createService call.
 */
package di;

import app.auth.ui.AuthView;

import auth.presenter.AuthPresenter;

public class AuthActivityModule {

    private AuthView api;

    public AuthActivityModule(AuthView api) {
        this.api = api;
    }

    public AuthPresenter createService() {
        return new AuthPresenter(api);
    }
}
