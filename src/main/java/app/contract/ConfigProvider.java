package app.contract;

import presentation.AuthPresenter;

/**
 * Supplies the presenter used as configuration.
 */
public interface ConfigProvider {

    AuthPresenter getConfig();
}
