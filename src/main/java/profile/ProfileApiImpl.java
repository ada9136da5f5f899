/*
 * Implements the customer profile operations against the remote APIs from ApiClientManager,
 * sending PosAccount's current token with every request. Methods returning Observable enqueue the
 * call inside Observable.create and bridge SuccessErrorCallback's callbacks to one onNext plus
 * onCompleted, or to onError. Methods returning Single hand a call-building lambda to
 * SuccessErrorCallback.fromCall. Apart from the multipart part name, the class keeps no state.
 */
package profile;

import com.mirotra.customer.core.base.network.PosBaseResponse;

import responses.ResultWrapper;
import responses.UpdateProfileResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.SuccessErrorCallback;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;
import com.mirotra.customer.core.profile.network.dtos.ConfirmContactDto;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.profile.network.dtos.SetPushTokenDto;
import com.mirotra.customer.core.profile.network.dtos.UpdateContactDto;

import java.io.File;

import rx.Observable;
import rx.Single;

import app.resources.BuildConfig;

public class ProfileApiImpl implements PaymentMethods {
    /**
     * Form-data part name under which uploadAvatar2 sends the avatar file.
     */
    private static final String FILE_PART = "file";

    @Override
    public Observable sendCode(ContactDto contact) {
        // The lambda runs on each subscription, so every subscriber starts its own request and
        // reads the token current at that moment; success emits the response once and completes,
        // failure goes straight to onError.
        return Observable.create(h -> ApiClientManager.getProfileApi().sendConfirmationCode(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Single<PosBaseResponse> confirmContact(String id, String code, ContactDto.ContactType type) {
        // The request body combines the contact id, the code the user received and the contact
        // type.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().confirmContact(new ConfirmContactDto(id, code, type), PosAccount.getToken()));
    }

    @Override
    public Single uploadAvatar2(File avatarFile) {
        // A null file fails the returned Single with NullPointerException instead of throwing at
        // call time, so callers see it in their error handler.
        if (avatarFile == null) {
            return Single.error(new NullPointerException("Avatar file is null"));
        }

        return SuccessErrorCallback.fromCall(() -> {
            // The media type is fixed at image/jpg whatever the file's extension, and the file's
            // own name becomes the part's filename.
            RequestBody requestFile = RequestBody.create(MediaType.get("image/jpg"), avatarFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData(FILE_PART, avatarFile.getName(), requestFile);
            return ApiClientManager.getProfileApi().uploadAvatar(body, PosAccount.getToken());
        });
    }

    @Override
    public Single updateProfile(ProfileDto profileDto) {
        // Only the response's result field reaches the subscriber; a response that is not an
        // UpdateProfileResponse makes the cast fail and the Single end in error.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().updateProfile(profileDto, PosAccount.getToken())).map(d -> ((UpdateProfileResponse) d).result);
    }

    @Override
    public Observable deleteContact(ContactDto contact) {
        // Same callback bridge as sendCode; the contact is wrapped in AddContactDto here too, as
        // for adding a contact, sending a code or changing the login contact.
        return Observable.create(h -> ApiClientManager.getProfileApi().deleteContact(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Observable updateAddress(ProfileAddressDto address) {
        return Observable.create(h ->
                ApiClientManager.getProfileApi().updateAddress(address, PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
                    // Unlike most Observable methods here, only the response's result field is
                    // emitted, not the whole response.
                    h.onNext(r.result);
                    h.onCompleted();
                }, h::onError)));
    }

    @Override
    public Observable getVehicles() {
        return Observable.create(h -> ApiClientManager.getProfileApi().getCustomerVehicles(PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Single<ResultWrapper> getProfile() {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getProfile(PosAccount.getToken()));
    }

    @Override
    public Observable setPushToken2(String pushToken) {
        return Observable.create(h -> ApiClientManager.getProfileApi().setPushToken(new SetPushTokenDto(pushToken), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Single sendBirthday(String birthDay) {
        // The birthday string is passed on unchanged; no parsing or validation happens here.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().updateBirthDay(birthDay, PosAccount.getToken()));
    }

    @Override
    public Single getHistory2(Integer offset, Integer limit) {
        // BuildConfig.ENVIRONMENT is sent as the first argument, ahead of the paging values;
        // offset and limit receive the interface's page and size arguments positionally and
        // unchanged.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getHistory(BuildConfig.ENVIRONMENT, offset, limit, PosAccount.getToken()));
    }

    @Override
    public Observable updateContact(ContactDto contact, String id, String code) {
        // UpdateContactDto takes the id first, then the contact, then the code, which differs from
        // this method's parameter order.
        return Observable.create(h -> ApiClientManager.getProfileApi().updateContact(new UpdateContactDto(id, contact, code), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    /** A new car saved (VehiclesViewModel.deleteVehicle: the car form's, with the id it gives the car). */
    @Override
    public Single deleteVehicle(CustomerVehicleDto vehicle) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().saveCustomerVehicles(vehicle, PosAccount.getToken()));
    }

    @Override
    public Observable changeMethod(ContactDto contact) {
        // AddContactDto is reused, so the login-change request body has the same shape as an
        // add-contact request.
        return Observable.create(h -> ApiClientManager.getProfileApi().changeContactForLogin(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Observable addContact(ContactDto contact) {
        return Observable.create(h -> ApiClientManager.getProfileApi().addContact(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    /** A car deleted (VehiclesViewModel.addVehicle: the car row's delete button). */
    @Override
    public Single addVehicle(CustomerVehicleDto vehicle) {
        // The whole DTO is sent for removal, whereas deleteAddress sends only the id.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().deleteCustomerVehicles(vehicle, PosAccount.getToken()));
    }

    @Override
    public Observable deleteAddress(Identifiable address) {
        // Only the id from Identifiable is sent; getId() is read inside the lambda, when a
        // subscription starts.
        return Observable.create(h -> ApiClientManager.getProfileApi().deleteAddress(address.getId(), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Single getPoints2(String posId) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getPoints(posId, PosAccount.getToken()));
    }

    @Override
    public Single fetchPointsHistory(String loyaltyProgramId, Integer page, Integer size) {
        // Paging values pass straight through; a null page or size reaches the API as null, since
        // no defaults are applied here.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getPointsHistory(loyaltyProgramId, page, size, PosAccount.getToken()));
    }

    @Override
    public Single fetchPoints(String tenantId) {
        // Uses the API's points method, which is separate from the getPoints method that
        // getPoints2 calls.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().points(tenantId, PosAccount.getToken()));
    }

    @Override
    public Observable addAddress(ProfileAddressDto address) {
        return Observable.create(h -> ApiClientManager.getProfileApi().addAddress(address, PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            // As with updateAddress, only the result field is emitted.
            h.onNext(r.result);
            h.onCompleted();
        }, h::onError)));
    }

    @Override
    public Single getOrderById2(String orderId) {
        // Uses ApiClientManager's order API, the only call in this class that does not go to the
        // profile API.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderById(orderId, PosAccount.getToken(), orderId));
    }
}
