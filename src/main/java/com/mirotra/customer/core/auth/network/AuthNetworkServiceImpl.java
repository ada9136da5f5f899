/*
 * Implements AuthApi by turning AccountApi Retrofit calls into RxJava 1 streams, using two
 * patterns. One is Observable.create with an enqueued SuccessErrorCallback that emits one response
 * and completes, or passes on the error. The other is SuccessErrorCallback.fromCall, which is
 * given a lambda that builds the Call and returns a Single. Authorized requests read
 * PosAccount.getToken(), and device-bound ones read ErrorMessages.getDeviceId(), inside those
 * lambdas, so the values are taken when the lambda runs. Registration and password login also
 * report to Analytics on the success path.
 */
package com.mirotra.customer.core.auth.network;

import analytics.Analytics;
import payment.BindingApiResponse;
import response.ConfirmationOptionsResponse;
import response.CustomerInfoResponse;
import response.LoginResponse;
import response.LogoutResponse;
import response.RefreshTokenResponse;
import response.RegisterResponse;
import errors.ErrorMessages;

import com.mirotra.customer.core.auth.network.dto.CaptchaProtectedPhoneActionDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmForgotPasswordRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationOptionsRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.CreateBindingRequestDto;
import com.mirotra.customer.core.auth.network.dto.DeleteBindingRequestDto;
import com.mirotra.customer.core.auth.network.dto.ExternalLoginRequestDto;
import com.mirotra.customer.core.auth.network.dto.ExternalRegisterRequestDto;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.auth.network.dto.LoginRequestDto;
import com.mirotra.customer.core.auth.network.dto.PasswordByOptionsRequest;
import com.mirotra.customer.core.auth.network.dto.RefreshTokenRequestDto;
import com.mirotra.customer.core.auth.network.dto.RegisterRequestDto;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.auth.network.errors.InvalidLoginResponseError;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import util.SuccessErrorCallback;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;

import java.util.Date;
import java.util.UUID;

import rx.Observable;
import rx.Single;

/**
 * Wraps AccountApi calls in reactive types.
 */
public class AuthNetworkServiceImpl implements AuthApi {
    @Override
    public Observable<LoginResponse> externalLogin(String externalToken) {
        // The request is enqueued inside the subscribe lambda, so nothing is sent until a
        // subscriber arrives, and each subscriber starts its own request. The same holds for every
        // Observable.create below.
        return Observable.<LoginResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .externalLogin(new ExternalLoginRequestDto(externalToken))
                        .enqueue(new SuccessErrorCallback<>(response -> {
                            emitter.onNext(response);
                            emitter.onCompleted();
                        }, emitter::onError)));
    }

    @Override
    public Single<GetPaymentProcessorBindingsResponse> getBindingsRequest(String tenantId) {
        // The tenant id is sent as storeId.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getBindings(tenantId, PosAccount.getToken()));
    }

    @Override
    public Single<PosBaseResponse<ConfirmationRequestDto>> addContact(AddContactDto requestDto) {
        // The token is read inside the lambda body, so it is the token held when the lambda runs,
        // not when this method was called.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .sendConfirmationCode(requestDto, PosAccount.getToken()));
    }

    @Override
    public Single<PosBaseResponse<ValueWrapperDto<Boolean>>> checkConfirmationRequestWithoutCode(String id) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .checkConfirmationRequestWithoutCode(id));
    }

    @Override
    public Single<PosBaseResponse<ConfirmationRequestDto>> requestConfirmation(String phoneNumber, String captchaToken, ConfirmationTypeEnum actionTypeEnum, UUID deviceId, String locale) {
        // The request object is built once, outside the lambda, so every run of the lambda sends
        // this same PasswordByOptionsRequest to ForgotPassword.
        PasswordByOptionsRequest request = new PasswordByOptionsRequest(phoneNumber, captchaToken, actionTypeEnum, deviceId, locale);
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .forgotPasswordConfirmationType(request));
    }

    @Override
    public Observable<PosBaseResponse> loginByPhone(String phoneNumber, String captchaToken) {
        // Posts the phone and the captcha to Account/ForgotPassword through forgotPassword.
        return Observable.<PosBaseResponse>create(emitter -> ApiClientManager.getAccountApi()
                .forgotPassword(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken))
                .enqueue(new SuccessErrorCallback<PosBaseResponse>(response -> {
                    emitter.onNext(response);
                    emitter.onCompleted();
                }, emitter::onError)));
    }

    @Override
    public Observable<PosBaseResponse> confirmForgotPassword(String phoneNumber, String code, String password, String captchaToken) {
        return Observable.<PosBaseResponse>create(emitter -> ApiClientManager.getAccountApi()
                .confirmForgotPassword(new ConfirmForgotPasswordRequestDto(phoneNumber, code, password, captchaToken))
                .enqueue(new SuccessErrorCallback<PosBaseResponse>(response -> {
                    emitter.onNext(response);
                    emitter.onCompleted();
                }, emitter::onError)));
    }

    @Override
    public Observable<RefreshTokenResponse> refreshToken(String refreshToken) {
        return Observable.<RefreshTokenResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .refreshToken(new RefreshTokenRequestDto(refreshToken))
                        .enqueue(new SuccessErrorCallback<RefreshTokenResponse>(response -> {
                            emitter.onNext(response);
                            emitter.onCompleted();
                        }, emitter::onError)));
    }

    @Override
    public Single<PosBaseResponse> deleteBinding(String bindingId, String storeId, String additionalInfo) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .deleteBinding(new DeleteBindingRequestDto(bindingId, storeId, additionalInfo),
                        PosAccount.getToken()));
    }

    @Override
    public Observable<RegisterResponse> externalRegister(String verifyToken, String phoneNumber, String captchaResponse) {
        return Observable.<RegisterResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .externalRegister(new ExternalRegisterRequestDto(verifyToken, phoneNumber, captchaResponse))
                        .enqueue(new SuccessErrorCallback<RegisterResponse>(response -> {
                            // The FACEBOOK registration event is logged for every response that
                            // reaches the success callback, before that response is emitted.
                            Analytics.logRegistration(Analytics.RegistrationMethod.FACEBOOK);
                            emitter.onNext(response);
                            emitter.onCompleted();
                        }, emitter::onError)));
    }

    @Override
    public Single<CustomerInfoResponse> getCustomerInfo(String phoneNumber, String captchaToken) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getCustomerInfo(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken)));
    }

    @Override
    public Single<BindingApiResponse> createBinding(PaymentRequest paymentRequest, String tenantId, String redirectUrl) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .createPaymentBinding(new CreateBindingRequestDto(paymentRequest, tenantId, redirectUrl),
                        PosAccount.getToken()));
    }

    @Override
    public Observable<RegisterResponse> registerCustomer(String email, String password, String phoneNumber, String firstName, String lastName, Date birthDate, GenderEnum gender, boolean allowMailing, String captchaToken) {
        return Observable.<RegisterResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .register(new RegisterRequestDto(email, password, phoneNumber, firstName, lastName,
                                birthDate, null, gender, allowMailing, captchaToken))
                        .enqueue(new SuccessErrorCallback<RegisterResponse>(response -> {
                            Analytics.logRegistration(Analytics.RegistrationMethod.PHONE);
                            emitter.onNext(response);
                            emitter.onCompleted();
                        }, emitter::onError)));
    }

    @Override
    public Single<PosBaseResponse<ConfirmationRequestDto>> requestConfirmationForAction(String phoneNumber, String captchaToken, ConfirmationTypeEnum actionTypeEnum, UUID deviceId, String locale) {
        // Built the same way as requestConfirmation, but sent to SendPasswordBySms through
        // getPasswordConfirmationType.
        PasswordByOptionsRequest request = new PasswordByOptionsRequest(phoneNumber, captchaToken, actionTypeEnum, deviceId, locale);
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getPasswordConfirmationType(request));
    }

    @Override
    public Single<PosBaseResponse> confirmRegistration(String phoneNumber, String captchaToken) {
        // Sends the phone and the captcha to SendPasswordBySms through getPasswordBySms.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getPasswordBySms(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken)));
    }

    @Override
    public Observable<LogoutResponse> logout() {
        return Observable.<LogoutResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .logout(ErrorMessages.getDeviceId(), PosAccount.getToken())
                        .enqueue(new SuccessErrorCallback<LogoutResponse>(response -> {
                            emitter.onNext(response);
                            emitter.onCompleted();
                        }, emitter::onError)));
    }

    @Override
    public Single<ConfirmationOptionsResponse> getConfirmationOptions(Integer confirmationType, String contact) {
        // Uses Single.create with ConfirmationOptionsCallback instead of SuccessErrorCallback. A
        // 2xx status emits the raw body, and any other status fails with a Throwable carrying the
        // status code.
        return Single.<ConfirmationOptionsResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .getConfirmationOptions(new ConfirmationOptionsRequestDto(confirmationType, contact))
                        .enqueue(new ConfirmationOptionsCallback(this, emitter)));
    }

    @Override
    public Observable<LoginResponse> loginWithCredentials(String phoneNumber, String password, String captchaResponse) {
        return Observable.<LoginResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .login(new LoginRequestDto(phoneNumber, password, captchaResponse))
                        .enqueue(new SuccessErrorCallback<LoginResponse>(response -> {
                            // Success at the transport level is not enough. A response whose
                            // isSuccess() is false becomes an InvalidLoginResponseError. The
                            // Analytics logged-in flag is set true only when the response reports
                            // success, and false on that failure path and on network errors.
                            if (response.isSuccess()) {
                                Analytics.setLoggedIn(true);
                                emitter.onNext(response);
                                emitter.onCompleted();
                            } else {
                                Analytics.setLoggedIn(false);
                                emitter.onError(new InvalidLoginResponseError());
                            }
                        }, error -> {
                            Analytics.setLoggedIn(false);
                            emitter.onError(error);
                        })));
    }

    @Override
    public Single<PosBaseResponse> removeAccount() {
        return SuccessErrorCallback.fromCall(() ->
                ApiClientManager.getAccountApi()
                        .removeAccount(ErrorMessages.getDeviceId(), PosAccount.getToken()));
    }

    /** The store's saved payment bindings (getBindingsRequest) as an Observable, as the saved-cards storage reads them. */
    public rx.Observable<GetPaymentProcessorBindingsResponse> getConfirmationOptions2(String storeId) {
        // toObservable emits the single response and then completes, or passes on the error.
        return getBindingsRequest(storeId).toObservable();
    }
}
