/*
 * Turns a PaymentRequest into the JSON body for creating a card binding. It copies the card
 * fields, splits the cardholder name into first and last names, and parses the expiry into a Date.
 * The store and request ids come from the caller, not from the PaymentRequest.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.payment.models.PaymentRequest;

import java.util.Date;

public class CreateBindingRequestDto {

    @SerializedName("title")
    String title;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("cardNumber")
    String cardNumber;
    @SerializedName("cvn")
    String cvn;
    @SerializedName("cardholderAddress")
    String address;
    @SerializedName("cardholderPostalCode")
    String postal;
    @SerializedName("expirationDate")
    Date expirationDate;
    @SerializedName("requestId")
    String requestId;
    @SerializedName("storeId")
    String storeId;

    public CreateBindingRequestDto(PaymentRequest paymentRequest, String storeId, String requestId){
        // paymentRequest must be non-null; title is the first value read from it.
        this.title = paymentRequest.title;

        // A null name leaves both names null; a blank one trims to "", and split gives one empty
        // piece, so both names become "".
        if(paymentRequest.cardholderName != null) {
            // A single word fills both names. "Ann Lee Smith" gives Ann and Lee Smith, so no middle
            // part is dropped.
            String[] namePieces = paymentRequest.cardholderName.trim().split("\\s+", 2);
            this.firstName = namePieces[0];
            this.lastName = namePieces[namePieces.length - 1];
        }

        this.cardNumber = paymentRequest.cardNumber;
        this.cvn = paymentRequest.cvn;
        this.address = paymentRequest.address;
        this.postal = paymentRequest.postalCode;
        // Month and year are joined with a slash, so month "07" and year "27" become "07/27"
        // before CustomerFormatHelper.parseCardExpiry reads it.
        this.expirationDate = CustomerFormatHelper.parseCardExpiry(paymentRequest.expiryMonth + "/" + paymentRequest.expiryYear);
        this.requestId = requestId;

        this.storeId = storeId;

    }
}
