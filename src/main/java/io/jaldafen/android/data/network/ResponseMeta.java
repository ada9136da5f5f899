package io.jaldafen.android.data.network;

import com.google.gson.annotations.SerializedName;

public class ResponseMeta {

    // set when the meta object of a response can't be parsed
    int statusCode;
    /**
     * Exception text used for local parse failures, separate from the server's error_message.
     */
    String errorText;

    @SerializedName("error_message")
    public String errorMessage;
}
