/*
 * Client platform codes "1" to "3"; typeValue repeats each serialized code for use as a plain
 * string.
 */
package com.mirotra.customer.core.common.network;

import com.google.gson.annotations.SerializedName;

public enum ClientType {

    @SerializedName("1")
    IOS("1"),
    @SerializedName("2")
    ANDROID("2"),
    @SerializedName("3")
    WEB("3");

    public final String typeValue;

    ClientType(String typeValue) {
        this.typeValue = typeValue;
    }

}
