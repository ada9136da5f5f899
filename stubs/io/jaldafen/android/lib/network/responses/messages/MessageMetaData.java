// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.messages;

import java.io.Serializable;

public class MessageMetaData implements Serializable {
    /** Whether the user answered the message's auto-reply (PUT of {"replied": ...}). */
    private Boolean replied;
    /** Set while an auto-reply answer is being sent. */
    private transient boolean loading;

    public Boolean getReplied() { return replied; }
    public void setReplied(Boolean replied) { this.replied = replied; }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading; }
}
