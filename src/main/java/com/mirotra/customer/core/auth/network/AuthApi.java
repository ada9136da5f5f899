package com.mirotra.customer.core.auth.network;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;

import java.util.Date;
import java.util.UUID;

import reactive.CompletableResult;
import reactive.Observable2;

/**
 * Network calls for sign-in, confirmation, registration, card bindings and profile. Calls
 * returning CompletableResult report only success or failure; the Observable2 ones emit a result.
 */
public interface AuthApi {
    CompletableResult externalLogin(String verifyToken);

    Observable2 getCustomerInfo(String contact);

    Observable2 addContact(AddContactDto dto);

    Observable2 checkConfirmationRequestWithoutCode(String confirmationRequestId);

    /**
     * confirmationRequestId and confirmationCode are passed again on a repeat request for the same
     * confirmation; the contact and type pick the channel.
     */
    Observable2 requestConfirmation(String contact, String captchaResponse, ConfirmationTypeEnum confirmationType,
            UUID confirmationRequestId, String confirmationCode);

    CompletableResult loginByPhone(String linkId, String captchaResponse);

    CompletableResult confirmForgotPassword(String contact, String confirmationCode, String newPassword,
            String captchaResponse);

    CompletableResult refreshToken(String refreshToken);

    Observable2 confirmRegistration(String contact, String confirmationCode, String captchaResponse);

    CompletableResult loginWithCredentials(String phone, String password, String captchaResponse);

    Observable2 deleteBinding(String bindingId, String storeId);

    Observable2 createBinding(PaymentRequest paymentRequest, String storeId, String requestId);

    CompletableResult registerCustomer(String firstName, String lastName, String email, String phone,
            String password, Date birthday, GenderEnum gender, boolean isSubscribed, String captchaResponse);

    /**
     * Takes the same arguments as requestConfirmation but is a separate call, so the two must not
     * be swapped for each other.
     */
    Observable2 requestConfirmationForAction(String contact, String captchaResponse,
            ConfirmationTypeEnum confirmationType, UUID confirmationRequestId, String confirmationCode);

    Observable2 confirmContact(String contact, String confirmationCode);

    CompletableResult logout();

    /**
     * contactType is a boxed Integer, so a null here cannot be unboxed into the int of
     * ConfirmationOptionsRequestDto.
     */
    Observable2 getConfirmationOptions(Integer contactType, String contactValue);

    CompletableResult externalRegister(String verifyToken, String phoneNumber, String captchaResponse);

    Observable2 getProfile();
}
