/*
 * Retrofit endpoints relative to the base URL; each returns an unstarted Call whose body is
 * wrapped in PosBaseResponse, which the caller must execute or enqueue.
 */
package com.mirotra.customer.core.common.network;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.network.dtos.ConfigDto;
import com.mirotra.customer.core.common.network.dtos.CustomerAppSettingsDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CustomerAppSettingsApi {

    @GET("global/GetCustomerAppSettings")
    Call<PosBaseResponse<CustomerAppSettingsDto>> getCustomerAppSettings();

    @GET("global/GetConfig")
    Call<PosBaseResponse<ConfigDto>> getConfig();
}
