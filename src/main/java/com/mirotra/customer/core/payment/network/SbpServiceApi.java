/*
 * Retrofit interface that fetches the bank member list for an OS name placed in the path, sends
 * client origin and platform as headers, and parses the result into SbpResponseDto.
 */
package com.mirotra.customer.core.payment.network;

import com.mirotra.customer.core.payment.network.dtos.SbpResponseDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface SbpServiceApi {
    @GET("v1/members/{type}")
    Call<SbpResponseDto> getMembers(
            @Path("type") String osName,
            @Header("X-CLIENT") String clientOrigin,
            @Header("X-PLATFORM") String platform
    );

}
