/*
 * Country settings that restate DefaultCountry's values: Russia's code for both country and region
 * and a 250 maximum length, still disabled.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public class RussiaVariantCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.RUSSIA.code;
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
