/*
 * Captures List<CountryInfo> in a concrete subclass so Gson's getType returns the full generic
 * type.
 */
package com.mirotra.customer.core.common.helpers;

import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.misc.CountryInfo;

import java.util.List;

class CountryListTypeToken extends TypeToken<List<CountryInfo>> {
}
