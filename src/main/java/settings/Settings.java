package settings;

import android.text.TextUtils;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.services.TenantConfig;

/**
 * What the current tenant offers (a main store, regions, brands), read from the tenant config.
 */
public class Settings {

    private TenantConfig tenant() {
        return Application.getAppComponent().getTenantConfig();
    }

    public boolean hasStore() {
        return !TextUtils.isEmpty(tenant().getMainStoreId());
    }

    public boolean hasRegions() {
        return tenant().hasRegions();
    }

    public boolean hasBrands() {
        return tenant().hasBrands();
    }

    public boolean hasRegionsOnly() {
        return hasRegions() && !hasBrands();
    }
}
