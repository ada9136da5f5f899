package profile;

import response.ResultResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import callback.SuccessErrorCallback;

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

import rb.b_2;
import rb.f_2;

import app.resources.BuildConfig;

/**
 * Every call reads the current token from PosAccount when the request is made, so a token change
 * between building and running a request is picked up.
 */
public class ProfileApiImpl implements PaymentMethods {
    private static final String FILE_PART = "file";

    @Override
    public b_2 sendConfirmationCode2(ContactDto contact) {
        // The handler gets the single response, then completion; any failure reaches onError
        // instead, so it never sees both.
        return b_2.b(h -> ApiClientManager.getProfileApi().sendConfirmationCode(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 confirmContact2(String id, String code, ContactDto.ContactType type) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().confirmContact(new ConfirmContactDto(id, code, type), PosAccount.getToken()));
    }

    @Override
    public f_2 uploadAvatar2(File avatarFile) {
        // A null file fails the returned stream at once, without making a network call.
        if (avatarFile == null) {
            return f_2.k(new NullPointerException("Avatar file is null"));
        }

        return SuccessErrorCallback.fromCall(() -> {
            // The part is always sent as image/jpg, whatever the file's actual format.
            RequestBody requestFile = RequestBody.create(MediaType.g("image/jpg"), avatarFile);
            // The part is named "file" and keeps the local file name as the upload name.
            MultipartBody.Part body = MultipartBody.Part.createFormData(FILE_PART, avatarFile.getName(), requestFile);
            return ApiClientManager.getProfileApi().uploadAvatar(body, PosAccount.getToken());
        });
    }

    @Override
    public f_2 updateProfile2(ProfileDto profileDto) {
        // Unwraps the response so subscribers get only its result field.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().updateProfile(profileDto, PosAccount.getToken())).p(d -> ((ResultResponse) d).result);
    }

    @Override
    public b_2 deleteContact2(ContactDto contact) {
        return b_2.b(h -> ApiClientManager.getProfileApi().deleteContact(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public b_2 updateAddress2(ProfileAddressDto address) {
        return b_2.b(h ->
                ApiClientManager.getProfileApi().updateAddress(address, PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
                    // Only the result field of the response is emitted, unlike most other methods
                    // that emit the whole response.
                    h.onNext(r.result);
                    h.c();
                }, h::onError)));
    }

    @Override
    public b_2 getCustomerVehicles2() {
        return b_2.b(h -> ApiClientManager.getProfileApi().getCustomerVehicles(PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 getProfile() {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getProfile(PosAccount.getToken()));
    }

    @Override
    public b_2 setPushToken2(String pushToken) {
        return b_2.b(h -> ApiClientManager.getProfileApi().setPushToken(new SetPushTokenDto(pushToken), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 updateBirthDay2(String birthDay) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().updateBirthDay(birthDay, PosAccount.getToken()));
    }

    @Override
    public f_2 getHistory2(Integer offset, Integer limit) {
        // The interface names these page and size; they are passed through unchanged, together
        // with the build's ENVIRONMENT value.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getHistory(BuildConfig.ENVIRONMENT, offset, limit, PosAccount.getToken()));
    }

    @Override
    public b_2 updateContact2(ContactDto contact, String id, String code) {
        return b_2.b(h -> ApiClientManager.getProfileApi().updateContact(new UpdateContactDto(id, contact, code), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 saveCustomerVehicles2(CustomerVehicleDto vehicle) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().saveCustomerVehicles(vehicle, PosAccount.getToken()));
    }

    @Override
    public b_2 changeContactForLogin2(ContactDto contact) {
        return b_2.b(h -> ApiClientManager.getProfileApi().changeContactForLogin(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public b_2 addContact2(ContactDto contact) {
        return b_2.b(h -> ApiClientManager.getProfileApi().addContact(new AddContactDto(contact), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 deleteCustomerVehicles2(CustomerVehicleDto vehicle) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().deleteCustomerVehicles(vehicle, PosAccount.getToken()));
    }

    @Override
    public b_2 deleteAddress2(Identifiable address) {
        // Only the address id is sent; a null address throws when the stream runs.
        return b_2.b(h -> ApiClientManager.getProfileApi().deleteAddress(address.getId(), PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            h.onNext(r);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 getPoints2(String posId) {
        // The interface names this parameter loyaltyProgramId; the value is passed through as
        // given.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getPoints(posId, PosAccount.getToken()));
    }

    @Override
    public f_2 getPointsHistory2(String loyaltyProgramId, Integer page, Integer size) {
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().getPointsHistory(loyaltyProgramId, page, size, PosAccount.getToken()));
    }

    @Override
    public f_2 getPointsSummary(String customerPhone) {
        // The interface names this parameter posId; the value is passed through as given.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getProfileApi().points(customerPhone, PosAccount.getToken()));
    }

    @Override
    public b_2 addAddress2(ProfileAddressDto address) {
        return b_2.b(h -> ApiClientManager.getProfileApi().addAddress(address, PosAccount.getToken()).enqueue(new SuccessErrorCallback<>(r -> {
            // As with updateAddress2, only the result field is emitted.
            h.onNext(r.result);
            h.c();
        }, h::onError)));
    }

    @Override
    public f_2 getOrderById2(String orderId) {
        // The order id is passed twice, in the first and third positions.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderById(orderId, PosAccount.getToken(), orderId));
    }
}
