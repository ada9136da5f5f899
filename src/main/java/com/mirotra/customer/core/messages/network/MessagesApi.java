/*
 * Retrofit declarations for the three event endpoints: a filtered page of events posted as a JSON
 * body, one event fetched by id as a query parameter, and a list of ids marked read. Each sends
 * the session token in the "Auth" header and returns a Call that callers wrap in Singles.
 */
package com.mirotra.customer.core.messages.network;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.messages.network.dto.GetMessagesRequestDto;
import com.mirotra.customer.core.messages.network.dto.MessageDto;
import com.mirotra.customer.core.messages.network.dto.SetEventsReadDto;
import com.mirotra.customer.core.messages.network.responses.GetMessagesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessagesApi {
  @POST("events/GetFiltered")
  Call<GetMessagesResponse> getFilteredMessages(@Body GetMessagesRequestDto request, @Header("Auth") String token);
  @GET("events/GetEvent")
  Call<PosBaseResponse<MessageDto>> getEvent(@Query("eventId") String eventId, @Header("Auth") String token);
  @POST("events/SetEventsRead")
  Call<PosBaseResponse> setEventsRead(@Body SetEventsReadDto setEventsReadRequest, @Header("Auth") String token);
}
