// Stand-in for the chat SDK's realtime event model of this name (the SDK is not served): a new message event.
package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

public class MessageResponse extends RtsMessage {

    public MessageResponse(MessageData data) {
        super(data);
    }
}
