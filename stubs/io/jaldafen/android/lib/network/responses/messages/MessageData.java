// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.models.Admin;

import org.json.JSONObject;

import java.util.ArrayList;

public class MessageData {
    private String id;
    private String conversation;
    private String body;
    @SerializedName("body_json")
    private JsonElement bodyJson;
    private String created;
    @SerializedName("sent_via")
    private String sentVia;
    private String direction;
    private boolean first;
    private String type;
    private String status;
    @SerializedName("random_id")
    private String randomId;
    private Boolean read;
    @SerializedName("reply_type")
    private String replyType;
    private ArrayList<Attachment> attachments;
    @SerializedName("from")
    private Admin messageFrom;
    @SerializedName("meta_data")
    private MessageMetaData messageMetaData;
    private boolean hasKBLink;
    private transient JSONObject sourceJsonData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getConversation() { return conversation; }
    public void setConversation(String conversation) { this.conversation = conversation; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public JsonElement getBodyJson() { return bodyJson; }
    public void setBodyJson(JsonElement bodyJson) { this.bodyJson = bodyJson; }
    public String getCreated() { return created; }
    public void setCreated(String created) { this.created = created; }
    public String getSentVia() { return sentVia; }
    public void setSentVia(String sentVia) { this.sentVia = sentVia; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public boolean isFirst() { return first; }
    public void setFirst(Boolean first) { this.first = first != null && first; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getRandomId() { return randomId; }
    public void setRandomId(String randomId) { this.randomId = randomId; }
    public Boolean getRead() { return read; }
    public void setRead(Boolean read) { this.read = read; }
    public String getReplyType() { return replyType; }
    public void setReplyType(String replyType) { this.replyType = replyType; }
    public ArrayList<Attachment> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<Attachment> attachments) { this.attachments = attachments; }
    public Admin getMessageFrom() { return messageFrom; }
    public void setMessageFrom(Admin messageFrom) { this.messageFrom = messageFrom; }
    public MessageMetaData getMessageMetaData() { return messageMetaData; }
    public void setMessageMetaData(MessageMetaData messageMetaData) { this.messageMetaData = messageMetaData; }
    public boolean isHasKBLink() { return hasKBLink; }
    public void setHasKBLink(boolean hasKBLink) { this.hasKBLink = hasKBLink; }
    public JSONObject getSourceJsonData() { return sourceJsonData; }
    public void setSourceJsonData(JSONObject sourceJsonData) { this.sourceJsonData = sourceJsonData; }

    /** When a message that expires is removed, in seconds since the epoch (null: it stays). */
    @SerializedName("expiration_time")
    private Long expiraionTime;

    public Long getExpiraionTime() { return expiraionTime; }
    public void setExpiraionTime(Long expiraionTime) { this.expiraionTime = expiraionTime; }
}
