/*
 * Gson-mapped body of a mobile payment push, carrying the order id, order number and amount from
 * JSON keys of the same names.
 */
package com.mirotra.customer.core.order.push.payloads;

import com.google.gson.annotations.SerializedName;

public class MobilePaymentPayload {

    @SerializedName("orderId") public String orderId;
    @SerializedName("orderNumber") public Integer orderNumber;
    @SerializedName("amount") public Float amount;
}
