/*
 * Uzbek country settings: CountryCode.UZBEKISTAN supplies both country and region codes; the
 * enabled flag and maximum length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class UzbekistanCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.UZBEKISTAN.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.UZBEKISTAN.code;
    }
}
