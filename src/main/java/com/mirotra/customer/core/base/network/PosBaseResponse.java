/*
 * Gson-mapped envelope for a server reply: a typed result, a list of errors, and server info
 * carrying a version string and UTC time.
 */
package com.mirotra.customer.core.base.network;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.errors.PosError;

import java.util.Date;
import java.util.List;

public class PosBaseResponse<T> {

    @SerializedName("result")
    public T result;

    @SerializedName("errors")
    public List<PosError> errors;

    @SerializedName("serverInfo")
    public ServerInfo serverInfo;

    public static class ServerInfo {
        @SerializedName("version")
        public String version;
        @SerializedName("utcTime")
        public Date utcTime;
    }
}
