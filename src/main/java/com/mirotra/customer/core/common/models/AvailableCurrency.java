/*
 * Maps currencies for Gson: each constant is named by its three-letter code and serializes as the
 * matching three-digit numeric currency code, written as text. The constants are listed in
 * ascending numeric order, no code is repeated, and nothing else is declared, so all lookups go
 * through Gson or the enum's built-in methods.
 */
package com.mirotra.customer.core.common.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads a JSON string, or a bare number token, as text and matches it exactly against the
 * serialized names; an unlisted code such as "0" yields null rather than an error, so callers must
 * handle a missing currency.
 */
public enum AvailableCurrency {
    /**
     * Codes below 100 have no leading zeros, so a payload of "008" or "012" does not match ALL or
     * DZD and deserializes to null.
     */
    @SerializedName("8") ALL,
    @SerializedName("12") DZD,
    @SerializedName("32") ARS,
    @SerializedName("36") AUD,
    @SerializedName("44") BSD,
    /**
     * Because declaration order is numeric order, compareTo and values() sort by numeric code,
     * e.g. BHD (48) comes before BDT (50).
     */
    @SerializedName("48") BHD,
    @SerializedName("50") BDT,
    @SerializedName("51") AMD,
    @SerializedName("52") BBD,
    @SerializedName("60") BMD,
    @SerializedName("64") BTN,
    @SerializedName("68") BOB, // Boliviano
    @SerializedName("72") BWP,
    @SerializedName("84") BZD,
    @SerializedName("90") SBD,
    @SerializedName("96") BND,
    @SerializedName("104") MMK,
    @SerializedName("108") BIF,
    @SerializedName("116") KHR,
    @SerializedName("124") CAD,
    @SerializedName("132") CVE, // Ecudo de Cabo Verde
    @SerializedName("136") KYD,
    @SerializedName("144") LKR, // Rupia de Sri Lanka
    @SerializedName("152") CLP, // Peso chileno
    @SerializedName("156") CNY, // Yuan Renminbi
    @SerializedName("170") COP, // Peso colombiano
    @SerializedName("174") KMF,
    @SerializedName("188") CRC,
    @SerializedName("191") HRK,
    @SerializedName("192") CUP,
    @SerializedName("203") CZK, // Corona checa
    @SerializedName("208") DKK,
    @SerializedName("214") DOP,
    @SerializedName("222") SVC,
    @SerializedName("230") ETB,
    @SerializedName("232") ERN,
    @SerializedName("238") FKP,
    @SerializedName("242") FJD,
    @SerializedName("262") DJF,
    @SerializedName("270") GMD,
    @SerializedName("292") GIP,
    @SerializedName("320") GTQ,
    @SerializedName("324") GNF,
    @SerializedName("328") GYD,
    @SerializedName("332") HTG, // Gourde
    @SerializedName("340") HNL, // Lempira
    @SerializedName("344") HKD, // Dólar de Hong Kong
    @SerializedName("348") HUF, // Forint
    @SerializedName("352") ISK,
    @SerializedName("356") INR, // Rupia India
    @SerializedName("360") IDR,
    @SerializedName("364") IRR,
    @SerializedName("368") IQD,
    @SerializedName("376") ILS,
    @SerializedName("388") JMD,
    @SerializedName("392") JPY, // Yen
    @SerializedName("398") KZT,
    @SerializedName("400") JOD,
    @SerializedName("404") KES,
    @SerializedName("408") KPW,
    @SerializedName("410") KRW,
    @SerializedName("414") KWD,
    @SerializedName("417") KGS,
    @SerializedName("418") LAK, // Kip
    @SerializedName("422") LBP,
    @SerializedName("426") LSL,
    @SerializedName("430") LRD,
    @SerializedName("434") LYD,
    @SerializedName("440") LTL,
    @SerializedName("446") MOP,
    @SerializedName("454") MWK, // Kwacha de Malawi
    @SerializedName("458") MYR, // Ringit
    @SerializedName("462") MVR,
    @SerializedName("480") MUR,
    @SerializedName("484") MXN, // Peso Mexicano
    @SerializedName("496") MNT,
    @SerializedName("498") MDL,
    @SerializedName("504") MAD,
    @SerializedName("512") OMR,
    @SerializedName("516") NAD, // Dólar Namibia
    @SerializedName("524") NPR,
    @SerializedName("532") ANG,
    @SerializedName("533") AWG,
    @SerializedName("548") VUV,
    @SerializedName("554") NZD,
    @SerializedName("558") NIO,
    @SerializedName("566") NGN,
    @SerializedName("578") NOK, // Corona
    @SerializedName("586") PKR,
    @SerializedName("590") PAB,
    @SerializedName("598") PGK,
    @SerializedName("600") PYG,
    @SerializedName("604") PEN, // Nuevo sol
    @SerializedName("608") PHP, // Peso filipino
    @SerializedName("634") QAR,
    @SerializedName("643") RUB, // Rublo ruso
    @SerializedName("646") RWF,
    @SerializedName("654") SHP,
    @SerializedName("682") SAR,
    @SerializedName("690") SCR,
    @SerializedName("694") SLL,
    @SerializedName("702") SGD, // Dólar de Singapour
    @SerializedName("704") VND, // Dong
    @SerializedName("706") SOS,
    @SerializedName("710") ZAR, // Rando
    @SerializedName("728") SSP,
    @SerializedName("748") SZL,
    @SerializedName("752") SEK, // Corona
    @SerializedName("756") CHF,
    @SerializedName("760") SYP,
    @SerializedName("764") THB, // Baht
    @SerializedName("776") TOP,
    @SerializedName("780") TTD,
    @SerializedName("784") AED,
    @SerializedName("788") TND,
    @SerializedName("800") UGX,
    @SerializedName("807") MKD,
    @SerializedName("818") EGP,
    @SerializedName("826") GBP, // Libra esterlina
    @SerializedName("834") TZS,
    /**
     * Gson writes USD as the quoted JSON string "840", not as the number 840 or the text "USD".
     */
    @SerializedName("840") USD, // Dólar de Estados Unidos
    @SerializedName("858") UYU, // Peso uruguayo
    @SerializedName("860") UZS,
    @SerializedName("882") WST,
    @SerializedName("886") YER,
    @SerializedName("901") TWD,
    @SerializedName("929") MRU,
    @SerializedName("930") STN,
    @SerializedName("931") CUC,
    @SerializedName("932") ZWL,
    @SerializedName("933") BYN,
    @SerializedName("934") TMT,
    @SerializedName("936") GHS,
    @SerializedName("937") VEF,
    @SerializedName("938") SDG,
    @SerializedName("940") UYI,
    @SerializedName("941") RSD,
    @SerializedName("943") MZN,
    @SerializedName("944") AZN,
    @SerializedName("946") RON,
    @SerializedName("947") CHE,
    @SerializedName("948") CHW,
    @SerializedName("949") TRY,
    @SerializedName("950") XAF, // BEAC, África Central
    @SerializedName("951") XCD,
    @SerializedName("952") XOF, // BCEAO, África Occidental
    @SerializedName("953") XPF,
    @SerializedName("955") XBA,
    @SerializedName("956") XBB,
    @SerializedName("957") XBC,
    @SerializedName("958") XBD,
    @SerializedName("959") XAU,
    @SerializedName("960") XDR,
    @SerializedName("961") XAG,
    @SerializedName("962") XPT,
    @SerializedName("963") XTS,
    @SerializedName("964") XPD,
    @SerializedName("965") XUA,
    @SerializedName("967") ZMW,
    @SerializedName("968") SRD,
    @SerializedName("969") MGA,
    @SerializedName("970") COU,
    @SerializedName("971") AFN,
    @SerializedName("972") TJS,
    @SerializedName("973") AOA,
    @SerializedName("975") BGN,
    @SerializedName("976") CDF,
    @SerializedName("977") BAM,
    /**
     * name() and Enum.valueOf use the letter codes, not the numbers: valueOf("EUR") returns EUR
     * while valueOf("978") throws, so code outside Gson must map numbers itself.
     */
    @SerializedName("978") EUR, // Euro
    @SerializedName("979") MXV,
    @SerializedName("980") UAH, // Grivna
    @SerializedName("981") GEL,
    @SerializedName("984") BOV,
    @SerializedName("985") PLN,
    @SerializedName("986") BRL, // Real
    @SerializedName("990") CLF,
    @SerializedName("994") XSU,
    @SerializedName("997") USN,
    @SerializedName("998") USS,
    /**
     * XXX closes the ascending sequence; a new code belongs in its sorted place, and inserting it
     * there shifts ordinal() for every later constant, so any stored ordinals would then point at
     * different currencies.
     */
    @SerializedName("999") XXX
}
