// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.models;

import java.io.Serializable;

public class Admin implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
