/*
 * Saudi country settings: CountryCode.SAUDI_ARABIA supplies both country and region codes; the
 * enabled flag and maximum length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class SaudiArabiaCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.SAUDI_ARABIA.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.SAUDI_ARABIA.code;
    }
}
