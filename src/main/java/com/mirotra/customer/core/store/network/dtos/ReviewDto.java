/*
 * Holds one customer review as Gson reads it: the author's profile, title, message, vote and
 * creation date.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.util.Date;

@SuppressWarnings("NotNullFieldNotInitialized")
public class ReviewDto {
    @SerializedName("customer")
    public ProfileDto customer;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("created")
    public Date created;
    @SerializedName("vote")
    public Float vote;


    public Date getCreated() {
        if (created != null) {
            return created;
        } else {
            // A missing date is logged and replaced by the current time. Callers therefore never
            // get null, but the same review can show a different time on each call.
            Logger.logException(new NullPointerException("Review created date is null"));
            return new Date();
        }
    }
}
