/*
 * Final USA country settings with CountryCode.USA for both codes, matching UsaCountry; other
 * values come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class UsaAltCountry extends DefaultCountry {

    @Override
    public String getCountryCode() {
        return CountryCode.USA.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.USA.code;
    }

}
