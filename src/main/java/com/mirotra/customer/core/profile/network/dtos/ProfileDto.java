/*
 * Carries the customer profile as Gson maps it, and derives read-only views from its public lists.
 * These views are sorted address models, addresses with coordinates, the login contact and phone,
 * the first email, the joined full name and a sorted copy of the contacts. Most helpers return
 * null when their source list is null or empty, rather than an empty list. Helpers that sort first
 * build a new list, so the lists held by the profile keep their order. The last three methods only
 * forward to other getters under names used elsewhere.
 */
package com.mirotra.customer.core.profile.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProfileDto {

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("isDeviceVerified")
    public boolean isDeviceVerified;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("addresses")
    public List<ProfileAddressDto> addresses;

    @SerializedName("customerId")
    public String customerId;

    @SerializedName("contacts")
    public List<ContactDto> contacts;

    @SerializedName("birthDate")
    public Date birthDate;

    @SerializedName("carrotQuestUserIdHash")
    public String carrotQuestUserIdHash;

    @SerializedName("cardNo")
    public String cardNo;

    /**
     * Returns null, not an empty list, when there are no addresses. Otherwise it wraps each
     * address in an AddressModel and orders the result by AddressModel.addressComparator.
     */
    public List<AddressModel> getSortedAddresses() {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        // Sized up front to the address count, since each address yields exactly one model.
        List<AddressModel> result = new ArrayList<>(addresses.size());
        for (ProfileAddressDto address : addresses) {
            result.add(new AddressModel(address));
        }
        Collections.sort(result, AddressModel.addressComparator);
        return result;
    }

    /**
     * Keeps the addresses that have both coordinates, in their original order. The result is
     * always a new list, which is empty when no address qualifies.
     */
    public List<ProfileAddressDto> getAddressesWithLocation() {
        List<ProfileAddressDto> dtos = new ArrayList<>();
        for (ProfileAddressDto dto : addresses) {
            if (dto.latitude != null && dto.longitude != null) {
                dtos.add(dto);
            }
        }
        return dtos;
    }

    /**
     * Picks the first contact in list order whose loginUse is Boolean.TRUE. A null loginUse counts
     * as false. Returns null when contacts is null or no contact qualifies.
     */
    public ContactDto getLoginContact() {
        ContactDto loginContact = null;
        if (contacts != null) {
            for (ContactDto item : contacts) {
                if (Boolean.TRUE.equals(item.loginUse)) {
                    loginContact = item;
                    break;
                }
            }
        }
        return loginContact;
    }

    /**
     * Same scan as getLoginContact, but the contact must also be a PHONE. Returns its value rather
     * than the contact itself.
     */
    public String getLoginPhone() {
        String loginPhone = null;
        if (contacts != null) {
            for (ContactDto item : contacts) {
                if (item.contactType.equals(ContactDto.ContactType.PHONE) && Boolean.TRUE.equals(item.loginUse)) {
                    loginPhone = item.contactValue;
                    break;
                }
            }
        }
        return loginPhone;
    }

    /**
     * Takes the first EMAIL contact in list order, whether or not it is used for login.
     */
    public String getEmail() {
        String email = null;
        if (contacts != null) {
            for (ContactDto item : contacts) {
                if (item.contactType.equals(ContactDto.ContactType.EMAIL)) {
                    email = item.contactValue;
                    break;
                }
            }
        }
        return email;
    }

    /**
     * Joins only the non-null parts with one space: ("Anna", null) gives "Anna", and both null
     * gives null. Empty strings are kept, so ("", "Lee") gives " Lee".
     */
    public String getFullName() {
        List<String> names = new ArrayList<>();
        if (firstName != null) {
            names.add(firstName);
        }
        if (lastName != null) {
            names.add(lastName);
        }
        return names.isEmpty() ? null : TextUtils.join(" ", names);
    }

    public List<ContactDto> getSortedContacts() {
        if (contacts == null || contacts.size() == 0) {
            return null;
        } else {
            // Sorts a copy, so the profile's own contacts list is never reordered.
            List<ContactDto> result = new ArrayList<>(contacts);
            Collections.sort(result, (ContactDto o1, ContactDto o2) -> {
                // Orders first by the declaration order of ContactDto.ContactType, so all contacts
                // of one type sit together.
                int rc = o1.contactType.compareTo(o2.contactType);
                if (rc != 0) {
                    return rc;
                } else if (o1.loginUse != null && o2.loginUse != null) {
                    // The arguments are swapped because Boolean.compareTo ranks false below true.
                    // This puts login contacts first within a type: PHONE(false), PHONE(true)
                    // becomes PHONE(true), PHONE(false).
                    return o2.loginUse.compareTo(o1.loginUse);
                } else {
                    // A missing loginUse on either side counts as a tie. Collections.sort is
                    // stable, so tied contacts keep their input order.
                    return 0;
                }
            });
            return result;
        }
    }

    /**
     * Forwards to getSortedAddresses, so it too returns null rather than an empty list.
     */
    public List<AddressModel> getAddressModels() {
        return getSortedAddresses();
    }

    /** The contact codes are sent to (the login contact). */
    public ContactDto getDefaultContact() {
        return getLoginContact();
    }

    /** The name a review shows for its author (the full name). */
    public String getDisplayName() {
        return getFullName();
    }
}
