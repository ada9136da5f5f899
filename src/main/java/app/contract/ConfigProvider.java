/*
 * Single-method contract that returns the AuthPresenter used as configuration.
 */
package app.contract;

import auth.presenter.AuthPresenter;

public interface ConfigProvider {

    AuthPresenter getConfig();
}
