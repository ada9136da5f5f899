/*
 * Gson-mapped parameter holder that pairs a country code with a list of delivery zones under the
 * JSON keys shown.
 */
package com.mirotra.customer.core.store.misc;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;

import java.util.List;

public class AddNewAddressParams {

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("deliveryZones")
    public List<DeliveryZoneDto> deliveryZones;
}
