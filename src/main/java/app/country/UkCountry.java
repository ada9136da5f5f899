/*
 * British country settings: CountryCode.GREAT_BRITAIN supplies both country and region codes; the
 * enabled flag and maximum length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class UkCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.GREAT_BRITAIN.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.GREAT_BRITAIN.code;
    }

}
