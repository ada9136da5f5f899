/*
 * Emirati country settings: CountryCode.UNITED_ARAB_EMIRATES supplies both country and region
 * codes; the enabled flag and maximum length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class UaeCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.UNITED_ARAB_EMIRATES.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.UNITED_ARAB_EMIRATES.code;
    }
}
