package app.brand.config;

import java.util.Set;

/**
 * The configuration of this build of the app: which servers it talks to and as which tenant.
 */
public interface AppConfig {

    /**
     * The hosts of the app's own API; only requests to them carry the app's headers.
     */
    Set<String> getApiHosts();

    /**
     * The alias of the tenant this build acts as toward the servers.
     */
    String getTenantAlias();

    /**
     * Base URL of the image server.
     */
    String getImageUrl();

    /**
     * The store search radius a new filter starts with, in the unit the filter keeps.
     */
    int getDefaultRadius();

    /** The scope of the stores the brand lists; null: the server's default scope. */
    default String getStoreScope() {
        return null;
    }

    /** The app's Google API key (Places and geocoding). */
    String getGoogleApiKey();
}
