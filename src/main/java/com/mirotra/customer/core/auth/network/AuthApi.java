/*
 * Declares the RxJava 1 calls for sign-in, token refresh, registration, contact confirmation, card
 * bindings, profile contacts and account removal, each returned as a Single or an Observable. The
 * confirmation calls share ConfirmationRequestDto, which carries a UUID id. requestConfirmation
 * and requestConfirmationForAction take such a UUID together with a code, while
 * checkConfirmationRequestWithoutCode takes the id as a String. Only the two default methods have
 * bodies here: one reads a static token, the other forwards to an abstract call.
 */
package com.mirotra.customer.core.auth.network;

import payment.BindingApiResponse;
import response.ConfirmationOptionsResponse;
import response.CustomerInfoResponse;
import response.LoginResponse;
import response.LogoutResponse;
import response.RefreshTokenResponse;
import response.RegisterResponse;

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;

import java.util.Date;
import java.util.UUID;

import rx.Observable;
import rx.Single;

/**
 * Network calls for sign-in, confirmation, registration, card bindings and profile. Calls
 * that only report success or failure emit one value and complete; the others emit a result.
 */
public interface AuthApi {
    Observable<LoginResponse> externalLogin(String verifyToken);

    Single<CustomerInfoResponse> getCustomerInfo(String contact, String captchaResponse);

    Single<PosBaseResponse<ConfirmationRequestDto>> addContact(AddContactDto dto);

    /**
     * The id is a String here but a UUID in ConfirmationRequestDto and requestConfirmation, so a
     * caller holding the UUID must convert it first, for example with toString().
     */
    Single<PosBaseResponse<ValueWrapperDto<Boolean>>> checkConfirmationRequestWithoutCode(String confirmationRequestId);

    /**
     * Its signature is identical to requestConfirmationForAction, so the compiler cannot catch one
     * being called in place of the other.
     */
    Single<PosBaseResponse<ConfirmationRequestDto>> requestConfirmation(String contact, String captchaResponse, ConfirmationTypeEnum confirmationType,
            UUID confirmationRequestId, String confirmationCode);

    /**
     * The raw PosBaseResponse type, here and in confirmForgotPassword, confirmRegistration,
     * deleteBinding and removeAccount, leaves any payload untyped for the caller.
     */
    Observable<PosBaseResponse> loginByPhone(String linkId, String captchaResponse);

    Observable<PosBaseResponse> confirmForgotPassword(String contact, String confirmationCode, String newPassword,
            String captchaResponse);

    Observable<RefreshTokenResponse> refreshToken(String refreshToken);

    Single<PosBaseResponse> confirmRegistration(String contact, String captchaResponse);

    Observable<LoginResponse> loginWithCredentials(String phone, String password, String captchaResponse);

    Single<PosBaseResponse> deleteBinding(String bindingId, String storeId, String additionalInfo);

    Single<GetPaymentProcessorBindingsResponse> getBindingsRequest(String storeId);

    Single<BindingApiResponse> createBinding(PaymentRequest paymentRequest, String storeId, String requestId);

    Observable<RegisterResponse> registerCustomer(String email, String password, String phone, String firstName,
            String lastName, Date birthday, GenderEnum gender, boolean isSubscribed, String captchaResponse);

    Single<PosBaseResponse<ConfirmationRequestDto>> requestConfirmationForAction(String contact, String captchaResponse,
            ConfirmationTypeEnum confirmationType, UUID confirmationRequestId, String confirmationCode);

    Observable<LogoutResponse> logout();

    Single<PosBaseResponse> removeAccount();

    /**
     * contactType is a nullable Integer here, while ConfirmationOptionsRequestDto stores a
     * primitive int.
     */
    Single<ConfirmationOptionsResponse> getConfirmationOptions(Integer contactType, String contactValue);

    Observable<RegisterResponse> externalRegister(String verifyToken, String phoneNumber, String captchaResponse);


    /** The signed-in account's token (null when no one is signed in), as the promo lists ask for it. */
    default String getToken() {
        // A static lookup, so the result is the same whichever AuthApi instance is asked and
        // ignores any state the implementation holds.
        return com.mirotra.customer.core.auth.PosAccount.getToken();
    }

    /** checkConfirmationRequestWithoutCode under the name the order's verify screen polls it by. */
    default Single<PosBaseResponse<ValueWrapperDto<Boolean>>> checkConfirmationWithoutCode(String confirmationRequestId) {
        // Overriding checkConfirmationRequestWithoutCode changes this alias too, but overriding
        // only the alias leaves the original call unchanged.
        return checkConfirmationRequestWithoutCode(confirmationRequestId);
    }
}
