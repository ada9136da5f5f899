// Stand-in for the chat SDK's realtime event model of this name (the SDK is not served): a message that came over
// the chat's socket, made from the message the event carries.
package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

public class RtsMessage extends MessageData {

    public RtsMessage() {
    }

    public RtsMessage(MessageData data) {
        if (data == null) {
            return;
        }
        setId(data.getId());
        setConversation(data.getConversation());
        setBody(data.getBody());
        setBodyJson(data.getBodyJson());
        setCreated(data.getCreated());
        setSentVia(data.getSentVia());
        setDirection(data.getDirection());
        setFirst(data.isFirst());
        setType(data.getType());
        setStatus(data.getStatus());
        setRandomId(data.getRandomId());
        setRead(data.getRead());
        setReplyType(data.getReplyType());
        setAttachments(data.getAttachments());
        setMessageFrom(data.getMessageFrom());
        setMessageMetaData(data.getMessageMetaData());
        setHasKBLink(data.isHasKBLink());
        setSourceJsonData(data.getSourceJsonData());
        setExpiraionTime(data.getExpiraionTime());
    }
}
