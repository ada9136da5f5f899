/*
 * Stand-in for the app's backend, the part the start calls: customer app settings and config
 * (global/GetCustomerAppSettings, global/GetConfig). See StubServer for how to add endpoints.
 */
package server;

final class StartEndpoints implements StubServer.Endpoints {

    /** The customer app's settings as the backend holds them (CustomerAppSettingsDto). */
    static final class AppSettings {
        int bitSettings;
        int columnsCountInMenu = 2;
        Object squareLogo;
    }

    /** The backend's global config (ConfigDto). */
    static final class Config {
        String hCaptchaApiKey;
    }

    final AppSettings settings = new AppSettings();
    final Config config = new Config();

    @Override
    public void register(StubServer s) {
        s.handle("GET", "global/GetCustomerAppSettings", call -> StubServer.ok(settings));
        s.handle("GET", "global/GetConfig", call -> StubServer.ok(config));
    }
}
