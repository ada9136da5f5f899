package com.mirotra.customer.core.auth.network;

import analytics.Analytics;
import payment.BindingApiResponse;
import response.ConfirmationOptionsResponse;
import response.CustomerInfoResponse;
import response.LoginResponse;
import response.LogoutResponse;
import response.RefreshTokenResponse;
import response.RegisterResponse;
import rx.CompletableResult;
import rx.Observable2;
import util.ErrorMessages;
import util.SuccessErrorCallback;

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
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;

import java.util.Date;
import java.util.UUID;

/**
 * Wraps AccountApi calls in reactive types. Method names do not always match the endpoint they
 * call, so check the body before reusing one.
 */
public class AuthNetworkServiceImpl implements AuthApi {
    @Override
    public CompletableResult getAccount(String externalToken) {
        // The emitter gets one value and completes on success, or an error on failure.
        return CompletableResult.create(emitter ->
                ApiClientManager.getAccountApi()
                        .externalLogin(new ExternalLoginRequestDto(externalToken))
                        .enqueue(new SuccessErrorCallback<>(response -> {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    @Override
    public Observable2<GetPaymentProcessorBindingsResponse> getConfirmationOptions2(String tenantId) {
        // Despite the name, this fetches payment bindings, and the tenant id is sent as storeId.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getBindings(tenantId, PosAccount.getToken()));
    }

    @Override
    public Observable2<PosBaseResponse<ConfirmationRequestDto>> addContact(AddContactDto requestDto) {
        return Observable2.<PosBaseResponse<ConfirmationRequestDto>>create(emitter -> ApiClientManager.getAccountApi()
                .sendConfirmationCode(requestDto, PosAccount.getToken())
                .enqueue(new SuccessErrorCallback<>(emitter::onSuccess, emitter::onError)));
    }

    @Override
    public Observable2<PosBaseResponse<ValueWrapperDto<Boolean>>> checkConfirmationRequestWithoutCode(String id) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .checkConfirmationRequestWithoutCode(id));
    }

    @Override
    public Observable2<PosBaseResponse<ConfirmationRequestDto>> requestConfirmation(String phoneNumber, String captchaToken, ConfirmationTypeEnum actionTypeEnum, UUID deviceId, String locale) {
        PasswordByOptionsRequest request = new PasswordByOptionsRequest(phoneNumber, captchaToken, actionTypeEnum, deviceId, locale);
        return Observable2.<PosBaseResponse<ConfirmationRequestDto>>create(emitter -> ApiClientManager.getAccountApi()
                .forgotPasswordConfirmationType(request)
                .enqueue(new SuccessErrorCallback<>(emitter::onSuccess, emitter::onError)));
    }

    /**
     * Phone login goes through the ForgotPassword endpoint, which sends a code.
     */
    @Override
    public CompletableResult<PosBaseResponse> loginByPhone(String phoneNumber, String captchaToken) {
        return CompletableResult.<PosBaseResponse>create(emitter -> ApiClientManager.getAccountApi()
                .forgotPassword(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken))
                .enqueue(new SuccessErrorCallback<PosBaseResponse>(response -> {
                    emitter.onNext(response);
                    emitter.onComplete();
                }, emitter::onError)));
    }

    /**
     * Registration with a password goes through ConfirmForgotPassword with the code from the SMS.
     */
    @Override
    public CompletableResult<PosBaseResponse> registerWithPassword(String phoneNumber, String code, String password, String captchaToken) {
        return CompletableResult.<PosBaseResponse>create(emitter -> ApiClientManager.getAccountApi()
                .confirmForgotPassword(new ConfirmForgotPasswordRequestDto(phoneNumber, code, password, captchaToken))
                .enqueue(new SuccessErrorCallback<PosBaseResponse>(response -> {
                    emitter.onNext(response);
                    emitter.onComplete();
                }, emitter::onError)));
    }

    @Override
    public CompletableResult<RefreshTokenResponse> refreshToken2(String refreshToken) {
        return CompletableResult.<RefreshTokenResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .refreshToken(new RefreshTokenRequestDto(refreshToken))
                        .enqueue(new SuccessErrorCallback<RefreshTokenResponse>(response -> {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    /**
     * Despite the name, this deletes a payment binding using a confirmation code.
     */
    @Override
    public Observable2<PosBaseResponse> confirmForgotPassword2(String bindingId, String confirmationCode, String tenantId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .deleteBinding(new DeleteBindingRequestDto(bindingId, confirmationCode, tenantId),
                        PosAccount.getToken()));
    }

    @Override
    public CompletableResult externalRegister2(String externalId, String firstName, String lastName) {
        return CompletableResult.<RegisterResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .externalRegister(new ExternalRegisterRequestDto(externalId, firstName, lastName))
                        .enqueue(new SuccessErrorCallback<RegisterResponse>(response -> {
                            // The analytics event is logged before the value is emitted, and only
                            // on a successful callback.
                            Analytics.logRegistration(Analytics.RegistrationMethod.FACEBOOK);
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    /**
     * Despite the name, this fetches customer info for a phone number.
     */
    @Override
    public Observable2<CustomerInfoResponse> deleteBinding2(String phoneNumber, String captchaToken) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getCustomerInfo(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken)));
    }

    @Override
    public Observable2<BindingApiResponse> createBinding(PaymentRequest paymentRequest, String tenantId, String redirectUrl) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .createPaymentBinding(new CreateBindingRequestDto(paymentRequest, tenantId, redirectUrl),
                        PosAccount.getToken()));
    }

    @Override
    public CompletableResult<RegisterResponse> registerCustomer(String firstName, String lastName, String email, String phoneNumber, String password, Date birthDate, GenderEnum gender, boolean allowMailing, String captchaToken) {
        return CompletableResult.<RegisterResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .register(new RegisterRequestDto(firstName, lastName, email, phoneNumber, password,
                                birthDate, null, gender, allowMailing, captchaToken))
                        .enqueue(new SuccessErrorCallback<RegisterResponse>(response -> {
                            Analytics.logRegistration(Analytics.RegistrationMethod.PHONE);
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    @Override
    public Observable2<PosBaseResponse<ConfirmationRequestDto>> requestConfirmationForAction(String phoneNumber, String captchaToken, ConfirmationTypeEnum actionTypeEnum, UUID deviceId, String locale) {
        PasswordByOptionsRequest request = new PasswordByOptionsRequest(phoneNumber, captchaToken, actionTypeEnum, deviceId, locale);
        return Observable2.<PosBaseResponse<ConfirmationRequestDto>>create(emitter -> ApiClientManager.getAccountApi()
                .getPasswordConfirmationType(request)
                .enqueue(new SuccessErrorCallback<>(emitter::onSuccess, emitter::onError)));
    }

    @Override
    public Observable2<PosBaseResponse> confirmRegistration(String phoneNumber, String captchaToken) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getAccountApi()
                .getPasswordBySms(new CaptchaProtectedPhoneActionDto(phoneNumber, captchaToken)));
    }

    /**
     * Despite the name, this logs the device out.
     */
    @Override
    public CompletableResult<LogoutResponse> getCustomerInfo2() {
        return CompletableResult.<LogoutResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .logout(ErrorMessages.getDeviceId(), PosAccount.getToken())
                        .enqueue(new SuccessErrorCallback<LogoutResponse>(response -> {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    @Override
    public Observable2<ConfirmationOptionsResponse> getConfirmationOptionsFor(Integer confirmationType, String contact) {
        return Observable2.<ConfirmationOptionsResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .getConfirmationOptions(new ConfirmationOptionsRequestDto(confirmationType, contact))
                        .enqueue(new ConfirmationOptionsCallback(this, emitter)));
    }

    @Override
    public CompletableResult<LoginResponse> loginWithCredentials(String phoneNumber, String password, String deviceId) {
        return CompletableResult.<LoginResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .login(new LoginRequestDto(phoneNumber, password, deviceId))
                        .enqueue(new SuccessErrorCallback<LoginResponse>(response -> {
                            // A 2xx reply can still be a failed login; that case is reported as
                            // InvalidLoginResponseError, and the logged-in flag is cleared.
                            if (response.isSuccess()) {
                                Analytics.setLoggedIn(true);
                                emitter.onNext(response);
                                emitter.onComplete();
                            } else {
                                Analytics.setLoggedIn(false);
                                emitter.onError(new InvalidLoginResponseError());
                            }
                        }, error -> {
                            Analytics.setLoggedIn(false);
                            emitter.onError(error);
                        })));
    }

    /**
     * Despite the name, this removes the account.
     */
    @Override
    public Observable2<PosBaseResponse> logout2() {
        return Observable2.<PosBaseResponse>create(emitter ->
                ApiClientManager.getAccountApi()
                        .removeAccount(ErrorMessages.getDeviceId(), PosAccount.getToken())
                        .enqueue(new SuccessErrorCallback<>(emitter::onSuccess, emitter::onError)));
    }
}
