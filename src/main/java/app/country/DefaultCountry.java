/*
 * Base country settings the per-country classes extend: Russia's code for both country and region,
 * disabled, and a 250-character maximum length.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public class DefaultCountry implements Country {

    @Override
    public String getCountryCode() {
        return CountryCode.RUSSIA.code;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.RUSSIA.code;
    }

    @Override
    public int getMaxLength() {
        return 250;
    }
}
