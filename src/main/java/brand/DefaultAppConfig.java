package brand;

import android.net.Uri;

import app.brand.config.AppConfig;
import app.resources.BuildConfig;

import com.mirotra.customer.core.common.utils.ApiClientManager;

import java.util.Collections;
import java.util.Set;

/**
 * The configuration from BuildConfig; the API and image servers can be pointed elsewhere with the
 * settings "api.url" and "image.url" (system properties).
 */
public class DefaultAppConfig implements AppConfig {

    @Override
    public Set<String> getApiHosts() {
        // Holds exactly one entry, the host of the base URL; the scheme, port and path are
        // dropped.
        return Collections.singleton(Uri.parse(ApiClientManager.getBaseUrl()).getHost());
    }

    @Override
    public String getTenantAlias() {
        return BuildConfig.TENANT;
    }

    @Override
    public String getImageUrl() {
        // A set image.url system property wins over the build value on every call.
        return System.getProperty("image.url", BuildConfig.IMAGE_URL);
    }

    /**
     * No limit (StoreFilterBase.MAX_RADIUS): the tenant's stores are searched at any distance until the
     * customer picks a radius.
     */
    @Override
    public int getDefaultRadius() {
        return 250;
    }

    /** The key from the manifest's meta-data com.google.android.geo.API_KEY. */
    @Override
    public String getGoogleApiKey() {
        // Read from the application instance on every call; nothing is cached here.
        return com.mirotra.customer.core.common.application.Application.getInstance().getGoogleGeoApiKey();
    }
}
