package profile;

import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.io.File;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import responses.ResultWrapper;
import rx.Observable;
import rx.Single;

/**
 * Profile operations of the customer.
 */
public interface PaymentMethods {
    /**
     * Profile user data
     */
    Single<ResultWrapper> getProfile();

    /**
     * Send token for push messages
     */
    Observable setPushToken2(String pushToken);

    /**
     * Update birth day
     */
    Single sendBirthday(String birthDay);

    /**
     * Get history
     */
    Single getHistory2(Integer page, Integer size);

    /**
     * Update contact
     */
    Observable updateContact(ContactDto contact, String id, String code);

    /**
     * Update photo
     */
    Single uploadAvatar2(File avatarFile);

    /**
     * Update profile
     */
    Single updateProfile(ProfileDto profile);

    /**
     * Delete user contact
     */
    Observable deleteContact(ContactDto contact);

    /**
     * Add new address
     */
    Observable addAddress(ProfileAddressDto address);

    /**
     * Update address
     */
    Observable updateAddress(ProfileAddressDto address);

    /**
     * Delete address
     */
    Observable deleteAddress(Identifiable address);

    /**
     * Send confirmation code
     */
    Observable sendCode(ContactDto contact);

    /**
     * Add new contact
     */
    Observable addContact(ContactDto contact);

    /**
     * Confirm new contact
     */
    Single<PosBaseResponse> confirmContact(String id, String code, ContactDto.ContactType type);

    /**
     * Apply a new contact for log in
     */
    Observable changeMethod(ContactDto contact);

    /**
     * Get customer's vehicles
     */
    Observable getVehicles();

    // named as VehiclesViewModel calls them: its deleteVehicle saves the car form's new car, its addVehicle deletes a row's

    /**
     * Save customer's vehicles
     */
    Single deleteVehicle(CustomerVehicleDto vehicle);

    /**
     * Delete customer's vehicles
     */
    Single addVehicle(CustomerVehicleDto vehicle);

    /**
     * Get points summary
     */
    Single fetchPoints(String tenantId);

    /**
     * Get points
     */
    Single getPoints2(String loyaltyProgramId);

    /**
     * Get order
     */
    Single getOrderById2(String orderId);

    /**
     * Get points history
     */
    Single fetchPointsHistory(String loyaltyProgramId, Integer page, Integer size);

    /**
     * Confirm a contact with the code it received (confirmContact), under the name the order's verify screen uses
     */
    default Single<PosBaseResponse> verifyContact(String id, String code, ContactDto.ContactType type) {
        return confirmContact(id, code, type);
    }


    /** A page of the customer's points history (fetchPointsHistory) as an Observable, as the home screen reads it. */
    default Observable<Object> getPointsHistory(String loyaltyProgramId, Integer page, Integer size) {
        return fetchPointsHistory(loyaltyProgramId, page, size).toObservable();
    }
}
