/*
 * Stand-in for the app's backend, the part the start calls: customer app settings and config
 * (global/GetCustomerAppSettings, global/GetConfig) and the push tokens the devices register
 * (Profile/SetPushToken); the operator's brands of the tenant (addBrand) and its map provider (setMapType). See StubServer
 * for how to add endpoints.
 */
package server;

import java.util.ArrayList;
import java.util.List;

public final class StartEndpoints implements StubServer.Endpoints {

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

    /** A device's push token (SetPushTokenDto), with the customer it was sent for, if any. */
    static final class PushToken {
        String pushToken;
        Integer type;
        String customerId;
    }

    final AppSettings settings = new AppSettings();
    final Config config = new Config();
    final List<PushToken> pushTokens = new ArrayList<>();
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("GET", "global/GetCustomerAppSettings", call -> StubServer.ok(settings));
        s.handle("GET", "global/GetConfig", call -> StubServer.ok(config));
        s.handle("POST", "Profile/SetPushToken", call -> {
            PushToken token = call.body(PushToken.class);
            if (token == null || token.pushToken == null || token.pushToken.isEmpty()) {
                return StubServer.error(400, "pushToken is required");
            }
            token.customerId = call.customer();
            synchronized (pushTokens) {
                pushTokens.removeIf(known -> known.pushToken.equals(token.pushToken));
                pushTokens.add(token);
            }
            return StubServer.ok(null);
        });
    }

    /** The phone of the customer the push token was last registered for (null: not registered, or sent signed out). */
    public String phoneOfPushToken(String pushToken) {
        String customerId = null;
        synchronized (pushTokens) {
            for (PushToken known : pushTokens) {
                if (known.pushToken.equals(pushToken)) {
                    customerId = known.customerId;
                }
            }
        }
        AccountEndpoints.Customer customer = customerId == null ? null : server.part(AccountEndpoints.class).customers.get(customerId);
        return customer == null ? null : customer.phone;
    }

    /** Whether any device registered the push token. */
    public boolean hasPushToken(String pushToken) {
        synchronized (pushTokens) {
            return pushTokens.stream().anyMatch(known -> known.pushToken.equals(pushToken));
        }
    }

    /** The operator adds a brand to the tenant (StoreEndpoints' tenant): the app then starts on its brand picker. */
    public synchronized void addBrand(String brandId, String name, String description) {
        StoreEndpoints.Brand brand = new StoreEndpoints.Brand();
        brand.brandId = brandId;
        brand.name = name;
        brand.description = description;
        StoreEndpoints.Tenant tenant = server.part(StoreEndpoints.class).tenant;
        if (tenant.brands == null) tenant.brands = new ArrayList<>();
        tenant.brands.add(brand);
    }

    /** The tenant has no brands again. */
    public synchronized void removeBrands() {
        server.part(StoreEndpoints.class).tenant.brands = null;
    }

    /** Switches settings on (CustomerAppSettingsDto.bitSettings, the bits AppSettingsHelper reads). */
    public synchronized void enableSettings(int bits) {
        settings.bitSettings |= bits;
    }

    /** Switches settings off again (CustomerAppSettingsDto.bitSettings). */
    public synchronized void disableSettings(int bits) {
        settings.bitSettings &= ~bits;
    }

    /** The operator's square logo of the customer app (CustomerAppSettingsDto.squareLogo, an image id; null: none). */
    public synchronized void setSquareLogo(String imageId) {
        if (imageId == null) {
            settings.squareLogo = null;
        } else {
            java.util.Map<String, Object> image = new java.util.LinkedHashMap<>();
            image.put("imageId", imageId);
            settings.squareLogo = image;
        }
    }

    /**
     * The operator sets the tenant's map provider (StoreEndpoints' tenant, its ExternalMap's type: 0 Google's maps, the
     * default, which run only with Play services; 1 Yandex's free maps, which run here): the app's maps (a promo's map
     * area among them, AppUtils.isMapEnabled) follow it from the next start.
     */
    public synchronized void setMapType(int externalMapType) {
        server.part(StoreEndpoints.class).tenant.externalMaps.get(0).externalMapType = externalMapType;
    }
}
