// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.conversation;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

public class DataConversation {
    private String id;
    @SerializedName("part_last")
    private MessageData partLast;
    @SerializedName("last_update")
    private String lastUpdate;
    @SerializedName("parts_count")
    private Integer partsCount = 0;
    @SerializedName("unread_parts_count")
    private Integer unreadPartsCount = 0;
    @SerializedName("last_admin")
    private Admin lastAdmin;
    private transient MessageData message;
    private transient JsonObject sourceJsonData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public MessageData getPartLast() { return partLast; }
    public void setPartLast(MessageData partLast) { this.partLast = partLast; }
    public String getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(String lastUpdate) { this.lastUpdate = lastUpdate; }
    public Integer getPartsCount() { return partsCount; }
    public void setPartsCount(Integer partsCount) { this.partsCount = partsCount; }
    public Integer getUnreadPartsCount() { return unreadPartsCount; }
    public void setUnreadPartsCount(Integer unreadPartsCount) { this.unreadPartsCount = unreadPartsCount; }
    public Admin getLastAdmin() { return lastAdmin; }
    public void setLastAdmin(Admin lastAdmin) { this.lastAdmin = lastAdmin; }
    public MessageData getMessage() { return message; }
    public void setMessage(MessageData message) { this.message = message; }
    public JsonObject getSourceJsonData() { return sourceJsonData; }
    public void setSourceJsonData(JsonObject sourceJsonData) { this.sourceJsonData = sourceJsonData; }
}
