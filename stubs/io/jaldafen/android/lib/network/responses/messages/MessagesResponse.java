// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

import java.util.ArrayList;

public class MessagesResponse extends NetworkResponse<ArrayList<MessageData>> {
    /** The raw JSON of the answer's messages, an array matched to the parsed messages by id. */
    private transient JsonElement sourceData;

    public JsonElement getSourceData() { return sourceData; }
    public void setSourceData(JsonElement sourceData) { this.sourceData = sourceData; }
}
