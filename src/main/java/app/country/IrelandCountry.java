/*
 * Irish country settings: CountryCode.IRELAND supplies both codes; the enabled flag and maximum
 * length come from DefaultCountry.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public final class IrelandCountry extends DefaultCountry {
    @Override
    public String getCountryCode() {
        return CountryCode.IRELAND.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.IRELAND.code;
    }
}
