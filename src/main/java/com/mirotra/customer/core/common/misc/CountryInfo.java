/*
 * Gson model of one country record: the code strings cca2, cca3 and ccn3, a flag string, a name,
 * lists of calling codes and currencies, and a string-to-string translations map. Fields absent
 * from the JSON stay null.
 */
package com.mirotra.customer.core.common.misc;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CountryInfo {
    @SerializedName("cca2")
    public String cca2;

    @SerializedName("cca3")
    public String cca3;

    @SerializedName("ccn3")
    public String ccn3;

    @SerializedName("flag")
    public String flag;

    @SerializedName("name")
    public String name;

    @SerializedName("callingCode")
    public List<String> callingCode;

    @SerializedName("currency")
    public List<String> currency;

    @SerializedName("translations")
    public Map<String, String> translations;
}
