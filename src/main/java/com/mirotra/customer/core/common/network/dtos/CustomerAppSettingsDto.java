/*
 * Gson target for the GetCustomerAppSettings payload: an integer of setting bits, a menu column
 * count and a square logo image.
 */
package com.mirotra.customer.core.common.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

public class CustomerAppSettingsDto {

    @SerializedName("bitSettings")
    public int bitSettings;

    @SerializedName("columnsCountInMenu")
    public int columnsCountInMenu;

    @SerializedName("squareLogo")
    public ImageDto squareLogo;

}
