/*
 * Payment configuration read from a JSON string. The constructor parses its argument with
 * JsonUtils into a second instance, whose fields map to the JSON keys named in the SerializedName
 * annotations. It then copies every field across, and the getters return them.
 */
package com.mirotra.customer.core.payment.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.lang.reflect.Type;

public class GeideaConfigurePayment {
    @SerializedName("merchantKey")
    String merchantKey;

    /**
     * Held as a float, so values beyond a float's precision are rounded; 12345678.91 becomes
     * 12345679.
     */
    @SerializedName("amount")
    float amount;

    @SerializedName("currency")
    String currency;

    @SerializedName("callbackUrl")
    String callbackUrl;

    @SerializedName("returnUrl")
    String returnUrl;

    @SerializedName("merchantReferenceId")
    String merchantReferenceId;

    @SerializedName("paymentOperation")
    String paymentOperation;

    @SerializedName("cardOnFile")
    boolean cardOnFile;

    @SerializedName("initiatedBy")
    String initiatedBy;

    @SerializedName("custom")
    String custom;

    public GeideaConfigurePayment(String paymentConfigUrl) {
        // The anonymous TypeToken subclass captures this class's type for the parser.
        Type pushPayloadType = new TypeToken<GeideaConfigurePayment>() {}.getType();
        GeideaConfigurePayment config;

       try {
           config = JsonUtils.fromJson(paymentConfigUrl, pushPayloadType);
       } catch (Exception e) {
           Logger.logError(e);
           return;
       }

       // The fields are copied one by one because a constructor cannot replace this with the
       // parsed instance.
       this.merchantKey = config.merchantKey;
       this.amount = config.amount;
       this.currency = config.currency;
       this.callbackUrl = config.callbackUrl;
       this.returnUrl = config.returnUrl;
       this.merchantReferenceId = config.merchantReferenceId;
       this.paymentOperation = config.paymentOperation;
       this.cardOnFile = config.cardOnFile ;
       this.initiatedBy = config.initiatedBy;
       this.custom = config.custom;
    }

    public float getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustom() {
        return custom;
    }

    public String getInitiatedBy() {
        return initiatedBy;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getMerchantReferenceId() {
        return merchantReferenceId;
    }

    public boolean isCardOnFile() {
        return cardOnFile;
    }

    public String getPaymentOperation() {
        return paymentOperation;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
