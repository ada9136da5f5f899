// Stand-in for the chat SDK's realtime event model of this name (the SDK is not served): a message closing its
// conversation.
package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

public class ClosedConversationResponse extends RtsMessage {
    public boolean conversationClosed;

    public ClosedConversationResponse(MessageData data) {
        super(data);
    }
}
