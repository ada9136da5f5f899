/*
 * Retrofit declarations of the account, login, password, confirmation and payment-binding
 * endpoints. Each returns an unexecuted Call that AuthNetworkServiceImpl enqueues. Paths are
 * relative to the Retrofit base URL. Methods with an Auth header parameter need the current access
 * token, and the rest send no Auth header.
 */
package com.mirotra.customer.core.auth.network;

import payment.BindingApiResponse;
import responses.ProcessorResponse;
import response.ConfirmationOptionsResponse;
import response.CustomerInfoResponse;
import response.LoginResponse;
import response.LogoutResponse;
import response.RefreshTokenResponse;
import response.RegisterResponse;

import com.mirotra.customer.core.auth.network.dto.CaptchaProtectedPhoneActionDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmForgotPasswordRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationOptionsRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.auth.network.dto.CreateBindingRequestDto;
import com.mirotra.customer.core.auth.network.dto.DeleteBindingRequestDto;
import com.mirotra.customer.core.auth.network.dto.ExternalLoginRequestDto;
import com.mirotra.customer.core.auth.network.dto.ExternalRegisterRequestDto;
import com.mirotra.customer.core.auth.network.dto.LoginRequestDto;
import com.mirotra.customer.core.auth.network.dto.PasswordByOptionsRequest;
import com.mirotra.customer.core.auth.network.dto.RefreshTokenRequestDto;
import com.mirotra.customer.core.auth.network.dto.RegisterRequestDto;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.CompleteBindingCreationDto;
import com.mirotra.customer.core.order.network.dtos.TryPayRequestDto;
import com.mirotra.customer.core.payment.network.dtos.TryPayResponseDto;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
    /**
     * Two methods post to ForgotPassword and differ only in body and result type. This one sends a
     * phone plus a captcha and reads a plain response. The next one sends a
     * PasswordByOptionsRequest and reads a ConfirmationRequestDto.
     */
    @POST("Account/ForgotPassword")
    Call<PosBaseResponse> forgotPassword(@Body CaptchaProtectedPhoneActionDto requestDto);

    @POST("Account/ForgotPassword")
    Call<PosBaseResponse<ConfirmationRequestDto>> forgotPasswordConfirmationType(@Body PasswordByOptionsRequest requestDto);

    @POST("Account/Login")
    Call<LoginResponse> login(@Body LoginRequestDto requestDto);

    @POST("Account/ExternalLogin")
    Call<LoginResponse> externalLogin(@Body ExternalLoginRequestDto externalLogin);

    @POST("Account/ExternalRegister")
    Call<RegisterResponse> externalRegister(@Body ExternalRegisterRequestDto externalRegister);

    @POST("Account/ConfirmForgotPassword")
    Call<PosBaseResponse> confirmForgotPassword(@Body ConfirmForgotPasswordRequestDto requestDto);

    @POST("Account/Register")
    Call<RegisterResponse> register(@Body RegisterRequestDto registerRequestDto);

    /**
     * Binding creation is split across StartBindingCreation, whose result is a TryPayResponseDto
     * wrapped in ProcessorResponse, and CompleteBindingCreation. Both take the Auth token.
     */
    @POST("Account/StartBindingCreation")
    Call<ProcessorResponse<TryPayResponseDto>> startBindingCreation(@Body TryPayRequestDto tryPayRequestDto, @Header("Auth") String token);

    @POST("Account/CompleteBindingCreation")
    Call<PosBaseResponse> completeBindingCreation(@Body CompleteBindingCreationDto completeBindingCreationDto, @Header("Auth") String token);

    @POST("Account/CreatePaymentProcessorBinding")
    Call<BindingApiResponse> createPaymentBinding(@Body CreateBindingRequestDto createBindingRequestDto, @Header("Auth") String token);

    @POST("Account/DeletePaymentProcessorBinding")
    Call<PosBaseResponse> deleteBinding(@Body DeleteBindingRequestDto deleteBindingRequestDto, @Header("Auth") String token);

    /**
     * This is a GET, so the store id goes as a query parameter rather than in a body.
     */
    @GET("Account/GetPaymentProcessorBindings")
    Call<GetPaymentProcessorBindingsResponse> getBindings(@Query("storeId") String storeId, @Header("Auth") String token);

    /**
     * This path is under Profile rather than Account, but it still takes the Auth token.
     */
    @POST("Profile/SendConfirmationCode")
    Call<PosBaseResponse<ConfirmationRequestDto>> sendConfirmationCode(@Body AddContactDto contactDto, @Header("Auth") String token);

    @GET("Account/CheckConfirmationRequestWithoutCode")
    Call<PosBaseResponse<ValueWrapperDto<Boolean>>> checkConfirmationRequestWithoutCode(@Query("confirmationRequestId") String confirmationRequestId);

    /**
     * Like ForgotPassword, SendPasswordBySms is declared twice: once with a phone-and-captcha body
     * and once with an options body that returns a ConfirmationRequestDto.
     */
    @POST("Account/SendPasswordBySms")
    Call<PosBaseResponse> getPasswordBySms(@Body CaptchaProtectedPhoneActionDto requestDto);

    @POST("Account/SendPasswordBySms")
    Call<PosBaseResponse<ConfirmationRequestDto>> getPasswordConfirmationType(@Body PasswordByOptionsRequest requestDto);

    @POST("Account/GetCustomerInfo")
    Call<CustomerInfoResponse> getCustomerInfo(@Body CaptchaProtectedPhoneActionDto requestDto);

    @POST("Account/RefreshToken")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequestDto requestDto);

    /**
     * Logout and RemoveAccount name the device through the deviceId query parameter and the user
     * through the Auth header.
     */
    @POST("Account/Logout")
    Call<LogoutResponse> logout(@Query("deviceId") String deviceId, @Header("Auth") String authToken);

    @POST("Account/RemoveAccount")
    Call<PosBaseResponse> removeAccount(@Query("deviceId") String deviceId, @Header("Auth") String authToken);

    /**
     * The body carries the confirmation type and the contact. AuthNetworkServiceImpl handles this
     * result with ConfirmationOptionsCallback instead of SuccessErrorCallback.
     */
    @POST("Account/GetConfirmationOptions")
    Call<ConfirmationOptionsResponse> getConfirmationOptions(@Body ConfirmationOptionsRequestDto requestDto);
}
