/*
 * Holds one delivery address and converts it to and from the app's other address shapes.
 * Constructors build it from a geocoder Address, a place-search result, a saved profile address, a
 * position, bare coordinates or a parcel, and toProfileAddressDto hands it back to the profile
 * layer. Identity rests only on addressId, which drives equals, hashCode and getId, so edited
 * copies with the same id count as the same address. Coordinates are nullable Doubles, and
 * hasCoordinates, getLatLng and getPosLocation test them differently. Parcel writing and reading
 * must list fields in the same order.
 */
package com.mirotra.customer.core.common.models;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.location.network.dto.PlacesResult;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class AddressModel implements Identifiable, Parcelable {
    /**
     * The display line for the address. When built from a geocoder Address it is assembled from
     * street, number, city and country, and an empty value makes getFullAddressLine return "".
     */
    public String fullAddress;
    public String country;
    public String state;
    public String city;
    public String zip;
    public  String street;
    public String streetNumber;

    // optional fields
    public String apt;
    public String floor;
    public String entrance;
    public String intercom;
    public String details;
    // filled in on the address details form
    public String firstName;
    public String lastName;
    public String phone;

    /**
     * Boxed so that an unknown position is null rather than 0.0; writeValue and readValue carry
     * that null through a parcel.
     */
    public Double latitude;
    public Double longitude;
    public boolean isDefault;

    /**
     * Fixed at construction and the only input to equals and hashCode, so it must not change while
     * the model sits in a hash set or map.
     */
    private final String addressId;

    /**
     * Rejects a null or empty id, so models built through this constructor always have a usable
     * key for equals and hashCode.
     */
    public AddressModel(String addressId) {
        if (TextUtils.isEmpty(addressId)) {
            throw new IllegalArgumentException("addressId is null");
        }
        this.addressId = addressId;
    }

    /**
     * Copies all public fields of source under addressId, so the copy equals source only when the
     * two ids match; a null source leaves the fields at their defaults.
     */
    public AddressModel(String addressId, AddressModel source) {
        this(addressId);
        if (source != null) {
            fullAddress = source.fullAddress;
            country = source.country;
            state = source.state;
            city = source.city;
            zip = source.zip;
            street = source.street;
            streetNumber = source.streetNumber;
            apt = source.apt;
            floor = source.floor;
            entrance = source.entrance;
            intercom = source.intercom;
            details = source.details;
            firstName = source.firstName;
            lastName = source.lastName;
            phone = source.phone;
            extraDetails = source.extraDetails;
            comment = source.comment;
            latitude = source.latitude;
            longitude = source.longitude;
            isDefault = source.isDefault;
        }
    }

    /**
     * Takes coordinates and description from the position and gives the model a random UUID id;
     * addressLocation must not be null.
     */
    public AddressModel(PosLocation addressLocation) {
        latitude = addressLocation.latitude;
        longitude = addressLocation.longitude;
        fullAddress = addressLocation.addressDescription;
        addressId = UUID.randomUUID().toString();
    }

    public AddressModel(Address androidAddress) {
        // A fresh random id on each call, so two models built from the same geocoder result are
        // not equal.
        this(UUID.randomUUID().toString());

        country = androidAddress.getCountryName();
        state = androidAddress.getAdminArea();
        // Prefers the sub-admin area over the locality as the city whenever the former is
        // non-empty.
        if (!TextUtils.isEmpty(androidAddress.getSubAdminArea())) {
            city = androidAddress.getSubAdminArea();
        } else {
            city = androidAddress.getLocality();
        }

        zip = androidAddress.getPostalCode();
        street = androidAddress.getThoroughfare();
        streetNumber = androidAddress.getSubThoroughfare();

        // Joins the non-empty parts in street, number, city, country order. For example, street
        // "Main St", number "5", an empty city and country "Spain" give "Main St, 5, Spain"; all
        // parts empty give "".
        final List<String> addressParts = new ArrayList<>();
        if (!TextUtils.isEmpty(street)) {
            addressParts.add(street);
        }
        if (!TextUtils.isEmpty(streetNumber)) {
            addressParts.add(streetNumber);
        }
        if (!TextUtils.isEmpty(city)) {
            addressParts.add(city);
        }
        if (!TextUtils.isEmpty(country)) {
            addressParts.add(country);
        }

        fullAddress = TextUtils.join(", ", addressParts);

        // Address.getLatitude throws IllegalStateException when no latitude is set, so hasLatitude
        // is checked first and a missing value becomes null.
        latitude = androidAddress.hasLatitude() ? androidAddress.getLatitude() : null;
        longitude = androidAddress.hasLongitude() ? androidAddress.getLongitude() : null;
    }

    public AddressModel(ProfileAddressDto profileAddress) {
        // Uses the server's customerAddressId as the key, so an empty id throws and models built
        // from the same saved address compare equal.
        this(profileAddress.customerAddressId);
        fullAddress = profileAddress.fullAddress;
        country = profileAddress.country;
        state = profileAddress.state;
        city = profileAddress.city;
        zip = profileAddress.zip;
        apt = profileAddress.apt;
        floor = profileAddress.floor;
        entrance = profileAddress.entrance;
        intercom = profileAddress.intercom;
        details = profileAddress.details;
        latitude = profileAddress.latitude;
        longitude = profileAddress.longitude;
        isDefault = profileAddress.isDefault;
    }

    public AddressModel(PlacesResult googleResult) {
        this(UUID.randomUUID().toString());
        fullAddress = googleResult.formattedAddress;
        country = googleResult.getCountry();
        state = googleResult.getAdministrativeArea1();
        city = googleResult.getLocality();
        zip = googleResult.getPostalCode();
        street = googleResult.getRoute();
        streetNumber = googleResult.getStreetNumber();

        // When the result has no position, latitude and longitude stay null and hasCoordinates
        // reports false.
        LatLng ll = googleResult.getLatLng();
        if (ll != null) {
            latitude = ll.latitude;
            longitude = ll.longitude;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected AddressModel(Parcel in) {
        addressId = in.readString();
        fullAddress = in.readString();
        country = in.readString();
        state = in.readString();
        city = in.readString();
        zip = in.readString();
        street = in.readString();
        streetNumber = in.readString();
        apt = in.readString();
        floor = in.readString();
        entrance = in.readString();
        intercom = in.readString();
        details = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        isDefault = in.readByte() != 0;
    }

    /**
     * Builds an address that has only a position and a random id; either argument may be null.
     */
    public static AddressModel fromCoordinates(Double latitude, Double longitude) {
        AddressModel location = new AddressModel(UUID.randomUUID().toString());
        location.latitude = latitude;
        location.longitude = longitude;
        return location;
    }

    public boolean isStreetNumberMissing() {
        return TextUtils.isEmpty(streetNumber);
    }

    /**
     * Returns fullAddress followed directly by the joined apartment, entrance, floor and intercom
     * phrases, then the instructions phrase when details is set. Each phrase is a string resource
     * formatted with its value. With fullAddress empty it returns "" whatever the other fields
     * hold.
     */
    public String getFullAddressLine() {
        String addr = "";
        if (!TextUtils.isEmpty(fullAddress)) {
            final List<String> addressParts = new ArrayList<>();
            if (!TextUtils.isEmpty(apt)) {
                addressParts.add(String.format(Application.getInstance().getString(R.string.addressDetailsApartment), apt));
            }

            if (!TextUtils.isEmpty(entrance)) {
                addressParts.add(String.format(Application.getInstance().getString(R.string.addressDetailsEntrance), entrance));
            }
            if (!TextUtils.isEmpty(floor)) {
                addressParts.add(String.format(Application.getInstance().getString(R.string.addressDetailsFloor), floor));
            }
            if (!TextUtils.isEmpty(intercom)) {
                addressParts.add(String.format(Application.getInstance().getString(R.string.addressDetailsIntercom), intercom));
            }

            // With only apt "12" and floor "3" set, the two formatted phrases are joined with ", "
            // in apartment, entrance, floor, intercom order and appended to fullAddress.
            addr = fullAddress + TextUtils.join(", ", addressParts);

            if (!TextUtils.isEmpty(details)) {
                addr += String.format(Application.getInstance().getString(R.string.addressDetailsInstructions), details);
            }
        }
        return addr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null when hasCoordinates is false, which includes the (0.0, 0.0) pair, so callers must
     * handle null.
     */
    public LatLng getLatLng() {
        if (!hasCoordinates()) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AddressModel)) {
            return false;
        }

        AddressModel other = (AddressModel) obj;
        // Only ids are compared, so two models with different text but the same id are equal.
        return addressId.equals(other.addressId);
    }

    /**
     * Checks only for null, so (0.0, 0.0) still yields a PosLocation here while getLatLng returns
     * null for it.
     */
    public PosLocation getPosLocation() {
        if (latitude != null && longitude != null) {
            return new PosLocation(latitude, longitude);
        } else {
            return null;
        }
    }

    public boolean hasCoordinates() {
        // Both values must be present and not both zero: (0.0, 0.0) gives false, while (0.0, 12.5)
        // gives true.
        return latitude != null && longitude != null && (latitude != 0.0 || longitude != 0.0);
    }

    @Override
    public String getId() {
        return addressId;
    }

    public boolean isFullAddressMissing() {
        return TextUtils.isEmpty(fullAddress);
    }

    @Override
    public int hashCode() {
        return addressId.hashCode();
    }

    @Override
    public String toString() {
        return "AddressModel {"
                + "\"id\": \"" + addressId + "\", "
                + "\"fullAddress\": \"" + fullAddress + "\", "
                + "\"latitude\": " + latitude + ", "
                + "\"longitude\": " + longitude + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads; add a
        // new field to both at the same position.
        dest.writeString(addressId);
        dest.writeString(fullAddress);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(apt);
        dest.writeString(floor);
        dest.writeString(entrance);
        dest.writeString(intercom);
        dest.writeString(details);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        // Stored as one byte, 1 for true, and read back as true for any non-zero byte.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * Orders addresses by full address with String.compareTo, which is case-sensitive, so "Z..."
     * sorts before "a...". Each side is first passed through CryptoUtils.firstNonNull with "" as
     * the second argument.
     */
    public static final Comparator<? super AddressModel> addressComparator = (l, r) -> {
        String leftAddress = (String) CryptoUtils.firstNonNull(l.fullAddress, "");
        String rightAddress = (String) CryptoUtils.firstNonNull(r.fullAddress, "");

        return leftAddress.compareTo(rightAddress);
    };

    @SuppressWarnings("unused")
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Carries the same addressId into the DTO, so a model built from a ProfileAddressDto maps back
     * to the same id.
     */
    public ProfileAddressDto toProfileAddressDto() {
        ProfileAddressDto profileAddressDto = new ProfileAddressDto(addressId);
        profileAddressDto.fullAddress = fullAddress;
        profileAddressDto.country = country;
        profileAddressDto.city = city;
        profileAddressDto.zip = zip;
        profileAddressDto.state = state;
        profileAddressDto.floor = floor;
        profileAddressDto.entrance = entrance;
        profileAddressDto.intercom = intercom;
        profileAddressDto.apt = apt;
        profileAddressDto.details = details;
        profileAddressDto.longitude = longitude;
        profileAddressDto.latitude = latitude;
        profileAddressDto.isDefault = isDefault;
        return profileAddressDto;
    }

    public ProfileAddressDto toProfileAddress() {
        return toProfileAddressDto();
    }

    public LatLng toLatLng() {
        return getLatLng();
    }

    /** The address line as lists show it (see getFullAddressLine); "" when there is no full address. */
    public String getTitle() {
        return getFullAddressLine();
    }

    /** Extra details of the address as a form may give them (shown as "Details: ..."); not sent with the profile address. */
    public String extraDetails;

    /** A free-text comment on the address; not sent with the profile address. */
    public String comment;
}
