/*
 * Content of a points QR block: a card number and an integer size.
 */
package com.mirotra.customer.core.homescreen.network.dto;

import com.google.gson.annotations.SerializedName;

public class ContentPointsQRDto {
    @SerializedName("cardNo")
    public String cardNo;
    @SerializedName("size")
    public int size;
}
