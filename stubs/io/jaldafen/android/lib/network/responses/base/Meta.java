// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.base;

import com.google.gson.annotations.SerializedName;

public class Meta {
    private int status;
    private String error;
    @SerializedName("next_after")
    private String nextAfter;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getNextAfter() { return nextAfter; }
    public void setNextAfter(String nextAfter) { this.nextAfter = nextAfter; }
}
