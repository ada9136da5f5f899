/*
 * Response whose ValueWrapper payload holds a single Date, which Gson fills from the value key.
 */
package com.mirotra.customer.core.store.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;

import java.util.Date;

public class GetMenuUpdatedResponse extends PosBaseResponse<GetMenuUpdatedResponse.ValueWrapper> {

    public static class ValueWrapper {
        @SerializedName("value")
        public Date value;
    }
}
