// Stand-in for the chat SDK's model class of this name (the SDK is not served): the fields the app's chat code reads and writes.
package io.jaldafen.android.lib.network.responses.base;

import com.google.gson.Gson;

public class NetworkResponse<T> {
    private Meta meta;
    private T data;

    public NetworkResponse() {
    }

    /** Reads the meta block of a raw JSON answer. */
    public NetworkResponse(String json) {
        NetworkResponse<?> parsed = new Gson().fromJson(json, NetworkResponse.class);
        this.meta = parsed != null ? parsed.meta : null;
    }

    public Meta getMeta() { return meta; }
    public void setMeta(Meta meta) { this.meta = meta; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    /** The answer's HTTP-like status, as its meta block gives it (0 without one). */
    public int getStatus() { return meta != null ? meta.getStatus() : 0; }
}
