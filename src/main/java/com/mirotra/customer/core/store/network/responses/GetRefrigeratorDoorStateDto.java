/*
 * Response whose Inner payload pairs a deviceId string with an open flag; a missing open key
 * leaves the primitive false.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;

public class GetRefrigeratorDoorStateDto extends PosBaseResponse<GetRefrigeratorDoorStateDto.Inner> {

    public static class Inner {
        @SerializedName("deviceId")
        public String deviceId;
        @SerializedName("open")
        public boolean open;
    }
}
