package com.mirotra.customer.core.common.misc;

/**
 * Countries the app is built for. The code is the two-letter region code that the phone input and
 * the country picker take (cca2), e.g. "RU".
 */
public enum CountryCode {
    /**
     * Codes are ISO 3166-1 alpha-2, so Britain is "GB".
     */
    RUSSIA("RU"),
    AUSTRALIA("AU"),
    INDIA("IN"),
    IRELAND("IE"),
    KYRGYZSTAN("KG"),
    SAUDI_ARABIA("SA"),
    UNITED_ARAB_EMIRATES("AE"),
    GREAT_BRITAIN("GB"),
    USA("US"),
    UZBEKISTAN("UZ");

    public final String code;

    CountryCode(String code) {
        this.code = code;
    }
}
