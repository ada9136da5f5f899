/*
 * Declares the customer profile HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until the caller runs execute
 * or enqueue. Every method takes the auth token string as its last argument and sends it in the
 * "Auth" request header. Request bodies are the dtos package classes, whose Gson field names set
 * the JSON keys, and responses are parsed into the types named in each return type. Paths are
 * relative, so they resolve against the base URL the Retrofit instance was built with.
 */
package com.mirotra.customer.core.profile.network;

import responses.OrderListResponse;

import okhttp3.MultipartBody;

import points.PointsResponse;

import responses.AddressResponse;
import responses.CustomerVehicleResponse;
import responses.ResultWrapper;
import responses.UpdateProfileResponse;
import responses.UploadAvatarResponse;

import com.mirotra.customer.core.auth.network.dto.PagedResponse;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;
import com.mirotra.customer.core.profile.network.dtos.ConfirmContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.profile.network.dtos.ListResponseOfCustomerPointsHistoryDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.profile.network.dtos.SetPushTokenDto;
import com.mirotra.customer.core.profile.network.dtos.UpdateContactDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ProfileApi {

    @GET("Profile/Get")
    Call<ResultWrapper> getProfile(@Header("Auth") String header);

    /**
     * Returns the point balance as a single Integer inside a value wrapper; the points method
     * further down returns the fuller CustomerPointsDto for a tenantId.
     */
    @GET("Profile/GetPoints")
    Call<api.ApiResult<com.mirotra.customer.core.auth.network.dto.ValueWrapperDto<Integer>>> getPoints(@Query("tenantId") String tenantId, @Header("Auth") String header);

    @POST("Profile/UploadAvatar")
    @Multipart
    Call<UploadAvatarResponse> uploadAvatar(@Part MultipartBody.Part avatar, @Header("Auth") String header);

    @POST("Profile/Update")
    Call<UpdateProfileResponse> updateProfile(@Body ProfileDto residence, @Header("Auth") String header);

    /**
     * Paging goes by the offset and count query parameters, and the skip argument is sent under
     * the name offset: skip 20 with count 10 sends offset=20&count=10. Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("Profile/GetHistory")
    Call<OrderListResponse> getHistory(@Query("brandId") String brandId, @Query("offset") Integer skip, @Query("count") Integer count, @Header("Auth") String header);

    /**
     * The birth date travels as a query parameter on a POST with no body, so its text format is
     * whatever string the caller passes.
     */
    @POST("Profile/UpdateBirthDate")
    Call<PosBaseResponse> updateBirthDay(@Query("birthDate") String birthDate, @Header("Auth") String header);

    @POST("Profile/AddAddress")
    Call<AddressResponse> addAddress(@Body ProfileAddressDto address, @Header("Auth") String header);

    @POST("Profile/DeleteAddress")
    Call<PosBaseResponse> deleteAddress(@Query("addressId") String addressId, @Header("Auth") String header);

    @POST("Profile/UpdateAddress")
    Call<AddressResponse> updateAddress(@Body ProfileAddressDto address, @Header("Auth") String header);

    /**
     * Sends the contact, its type, captcha answer, language and confirmation type from
     * AddContactDto; confirmContact below carries a code with the same contact and type fields.
     */
    @POST("Profile/SendConfirmationCode")
    Call<PosBaseResponse> sendConfirmationCode(@Body AddContactDto contact, @Header("Auth") String header);

    @POST("Profile/ConfirmContact")
    Call<PosBaseResponse> confirmContact(@Body ConfirmContactDto confirmContactDto, @Header("Auth") String header);

    @POST("Profile/AddContact")
    Call<PosBaseResponse> addContact(@Body AddContactDto contact, @Header("Auth") String header);

    /**
     * Unlike the other contact calls, its response is parsed as UpdateProfileResponse rather than
     * PosBaseResponse.
     */
    @POST("Profile/DeleteContact")
    Call<UpdateProfileResponse> deleteContact(@Body AddContactDto contact, @Header("Auth") String header);

    @POST("Profile/UpdateContact")
    Call<PosBaseResponse> updateContact(@Body UpdateContactDto updateContactDto, @Header("Auth") String header);

    @POST("Profile/ChangeContactForLogin")
    Call<PosBaseResponse> changeContactForLogin(@Body AddContactDto contact, @Header("Auth") String header);

    @POST("Profile/SetPushToken")
    Call<PosBaseResponse> setPushToken(@Body SetPushTokenDto setPushTokenDto, @Header("Auth") String header);

    /**
     * information about customer vehicles
     */
    @GET("Profile/GetCustomerVehicles")
    Call<PagedResponse<CustomerVehicleDto>> getCustomerVehicles(@Header("Auth") String header);

    /**
     * information about customer vehicles
     */
    @POST("Profile/SaveCustomerVehicle")
    Call<CustomerVehicleResponse> saveCustomerVehicles(
        @Body CustomerVehicleDto customerVehicleDto,
        @Header("Auth") String header
    );

    /**
     * information about customer vehicles
     */
    @POST("Profile/DeleteCustomerVehicle")
    Call<CustomerVehicleResponse> deleteCustomerVehicles(
        @Body CustomerVehicleDto customerVehicleId,
        @Header("Auth") String header
    );

    /**
     * This path and the next are lowercase and slash-separated, unlike the Profile/... paths
     * above; the result arrives inside PosBaseResponse and is paged by offset and count.
     */
    @GET("profile/points/history")
    Call<PosBaseResponse<ListResponseOfCustomerPointsHistoryDto>> getPointsHistory(
        @Query("tenantId") String tenantId,
        @Query("offset") Integer offset,
        @Query("count") Integer count,
        @Header("Auth") String header
    );

    @GET("profile/points")
    Call<PosBaseResponse<CustomerPointsDto>> points(
        @Query("tenantId") String tenantId,
        @Header("Auth") String header
    );
}
