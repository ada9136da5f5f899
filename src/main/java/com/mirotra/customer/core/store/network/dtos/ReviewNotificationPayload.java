/*
 * Carries the fields Gson reads from a review notification: the order and store it refers to, with
 * its number, currency and status as integers.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("NotNullFieldNotInitialized")
public class ReviewNotificationPayload {
    @SerializedName("orderId")
    public String  orderId;
    @SerializedName("storeName")
    public String  storeName;
    @SerializedName("storeId")
    public String  storeId;
    @SerializedName("orderNumber")
    public Integer orderNumber;
    @SerializedName("currency")
    public Integer currency;
    @SerializedName("status")
    public Integer status;
}
