/*
 * Gson fills this response from JSON whose payload has a `count` and a `results` list of
 * MessageDto. Inner is the payload type given to PosBaseResponse.
 */
package com.mirotra.customer.core.messages.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.messages.network.dto.MessageDto;

import java.util.List;

public class GetMessagesResponse extends PosBaseResponse<GetMessagesResponse.Inner> {
    public static class Inner {
        @SerializedName("count")
        public Integer count;
        @SerializedName("results")
        public List<MessageDto> results;
    }
}
