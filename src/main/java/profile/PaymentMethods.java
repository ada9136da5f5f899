package profile;

import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.io.File;

import rb.b_2;
import rb.f_2;

/**
 * Profile operations of the customer.
 */
public interface PaymentMethods {
    /**
     * Profile user data
     */
    f_2 getProfile();

    /**
     * Send token for push messages
     */
    b_2 setPushToken2(String pushToken);

    /**
     * Update birth day
     */
    f_2 updateBirthDay2(String birthDay);

    /**
     * Get history
     */
    f_2 getHistory2(Integer page, Integer size);

    /**
     * Update contact
     */
    b_2 updateContact2(ContactDto contact, String id, String code);

    /**
     * Update photo
     */
    f_2 uploadAvatar2(File avatarFile);

    /**
     * Update profile
     */
    f_2 updateProfile2(ProfileDto profile);

    /**
     * Delete user contact
     */
    b_2 deleteContact2(ContactDto contact);

    /**
     * Add new address
     */
    b_2 addAddress2(ProfileAddressDto address);

    /**
     * Update address
     */
    b_2 updateAddress2(ProfileAddressDto address);

    /**
     * Delete address
     */
    b_2 deleteAddress2(Identifiable address);

    /**
     * Send confirmation code
     */
    b_2 sendConfirmationCode2(ContactDto contact);

    /**
     * Add new contact
     */
    b_2 addContact2(ContactDto contact);

    /**
     * Confirm new contact
     */
    f_2 confirmContact2(String id, String code, ContactDto.ContactType type);

    /**
     * Apply a new contact for log in
     */
    b_2 changeContactForLogin2(ContactDto contact);

    /**
     * Get customer's vehicles
     */
    b_2 getCustomerVehicles2();

    /**
     * Save customer's vehicles
     */
    f_2 saveCustomerVehicles2(CustomerVehicleDto vehicle);

    /**
     * Delete customer's vehicles
     */
    f_2 deleteCustomerVehicles2(CustomerVehicleDto vehicle);

    /**
     * Get points summary
     */
    f_2 getPointsSummary(String posId);

    /**
     * Get points
     */
    f_2 getPoints2(String loyaltyProgramId);

    /**
     * Get order
     */
    f_2 getOrderById2(String orderId);

    /**
     * Get points history
     */
    f_2 getPointsHistory2(String loyaltyProgramId, Integer page, Integer size);
}
