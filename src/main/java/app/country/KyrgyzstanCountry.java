/*
 * Kyrgyz country settings: CountryCode.KYRGYZSTAN supplies both country and region codes; the
 * enabled flag and maximum length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class KyrgyzstanCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.KYRGYZSTAN.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.KYRGYZSTAN.code;
    }
}
