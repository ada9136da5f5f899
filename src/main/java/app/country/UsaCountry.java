/*
 * USA country settings: CountryCode.USA for both codes; unlike UsaAltCountry this class can be
 * subclassed.
 */
package app.country;

import com.mirotra.customer.core.common.misc.CountryCode;

public class UsaCountry extends DefaultCountry {

    @Override
    public String getCountryCode() {
        return CountryCode.USA.code;
    }

    @Override
    public String getRegionCode() {
        return CountryCode.USA.code;
    }

}
