/*
 * Australian country settings: country and region codes come from CountryCode.AUSTRALIA; other
 * values are DefaultCountry's.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public class AustraliaCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.AUSTRALIA.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.AUSTRALIA.code;
    }

}
