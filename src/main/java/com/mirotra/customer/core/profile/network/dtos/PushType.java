/*
 * Lists the push delivery services. Gson writes each constant as its numeric string through
 * SerializedName, while getValue gives the same number as an Integer, as SetPushTokenDto sends in
 * its type field.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

public enum PushType {
    @SerializedName("1")
    GOOGLE(1),
    @SerializedName("2")
    APPLE(2),
    @SerializedName("3")
    MICROSOFT(3),
    @SerializedName("4")
    RUSTORE(4)
    ;

    private final Integer value;

    PushType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
