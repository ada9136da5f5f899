/*
 * Immutable customer profile view that joins a ProfileDto with a separately supplied
 * CustomerPointsDto. The DTO constructor pulls each field out and passes them to the main
 * constructor, which stores them as given; fullName comes from ProfileDto.getFullName. Most
 * getters return one field, several under two names, while getEmail, getLoginPhone and
 * getFormattedBirthDate scan or format the stored data. copy, copy$default, equals, hashCode and
 * toString cover all eleven fields.
 */
package app.profile2;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVo {

  public ProfileVo(String customerId,
                   String cardNo, String firstName, String lastName, Date birthDate,
                   List<? extends ProfileAddressDto> addresses, List<? extends ContactDto> contacts, ImageDto image,
                   Boolean isDeviceVerified, CustomerPointsDto points, String fullName) {
    this.customerId = customerId;
    this.cardNo = cardNo;
    this.firstName = firstName;
    this.lastName = lastName;
    this.birthDate = birthDate;
    // The wildcard lists are cast, not copied, so this object shares the caller's lists, and later
    // changes to them show in the getters, equals and hashCode.
    this.addresses = (List<ProfileAddressDto>) addresses;
    this.contacts = (List<ContactDto>) contacts;
    this.image = image;
    this.isDeviceVerified = isDeviceVerified;
    this.points = points;
    this.fullName = fullName;
  }

  /**
   * Arguments are passed by position, so their order must match the main constructor's parameters;
   * points comes from the second argument, not from a DTO field.
   */
  public ProfileVo(ProfileDto profileDto, CustomerPointsDto points) {
    this(profileDto.customerId, profileDto.cardNo, profileDto.firstName, profileDto.lastName, profileDto.birthDate, profileDto.addresses,
            profileDto.contacts, profileDto.image, profileDto.isDeviceVerified, points, profileDto.getFullName());

    Intrinsics.checkNotNullParameter(profileDto, "profileDto");
  }

  private final String customerId;
  private final CustomerPointsDto points;
  private final String cardNo;
  private final String firstName;
  private final String lastName;
  private final Date birthDate;
  private final List<ProfileAddressDto> addresses;
  private final List<ContactDto> contacts;
  private final ImageDto image;
  private final Boolean isDeviceVerified;
  private final String fullName;
  public static final int stabilityVersion = 8;

  public final String getCustomerIdValue() {
    return this.customerId;
  }

  public final ImageDto getImageDto() {
    return this.image;
  }

  public final CustomerPointsDto getPointsDto() {
    return this.points;
  }

  /**
   * A null result from formatDayMonth becomes "", so this never returns null.
   */
  public final String getFormattedBirthDate() {
    var formated = CustomerFormatHelper.formatDayMonth(birthDate);
    return formated == null ? "" : formated;
  }

  public final String getFullNameValue() {
    return this.fullName;
  }

  /**
   * Returns the value of the first EMAIL contact in list order and ignores later ones. Gives ""
   * when contacts is null, when no EMAIL contact exists, or when the first one has a null value,
   * so the result is never null.
   */
  public final String getEmail() {
    if (contacts != null) {
        for (var element : (Iterable)contacts) {
            if (((ContactDto)element).contactType == ContactDto.ContactType.EMAIL) {
              var contact = (ContactDto)element;

              if (contact != null) {
                var contactValue = contact.contactValue;
                return contactValue == null ? "" : contactValue;
              }
              else {
                return "";
              }
            }
          }
        }
    else {
      return "";
    }
    return "";
  }

  /**
   * Returns the value of the first PHONE contact whose loginUse is TRUE; PHONE contacts not marked
   * for login are skipped and the scan goes on. Example: [PHONE false "111", PHONE true "222"]
   * gives "222". Unlike getEmail, it returns null when contacts is null or nothing matches.
   */
  public final String getLoginPhone() {
    if (contacts != null) {
        for (var element : (Iterable)contacts) {
            if (((ContactDto)element).contactType == ContactDto.ContactType.PHONE) {
                // A null loginUse counts as not used for login.
                if (Boolean.TRUE.equals(((ContactDto)element).loginUse)) {
              var contact = (ContactDto)element;

              if (contact != null) {
                return contact.contactValue;
              }
              else {
                return null;
              }
            }
          }
        }
    }
    return null;
  }

  /**
   * getAddresses and getAddressItems return the same list, as do getContactList and getContacts.
   */
  public final List<ProfileAddressDto> getAddresses() {
      return addresses;
  }

  public final List<ContactDto> getContactList() {
    return contacts;
  }

  public final List<ContactDto> getContacts() {
    return contacts;
  }

  public final List<ProfileAddressDto> getAddressItems() {
    return addresses;
  }

  public final Date getBirthDateValue() {
    return birthDate;
  }

  public final String getCardNumber() {
    return cardNo;
  }

  public final String getLastNameValue() {
    return lastName;
  }

  public final String getGivenName() {
    return firstName;
  }

  public final Boolean isDeviceVerified() {
    return this.isDeviceVerified;
  }

    public final String getCustomerId() {
        return customerId;
    }

    public final CustomerPointsDto getPoints() {
        return points;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final Date getBirthDate() {
        return birthDate;
    }

    public final ImageDto getImage() {
        return image;
    }

  public final Boolean getVerified() {
    return this.isDeviceVerified;
  }

  /**
   * Takes every field from the arguments and none from this object; copy$default is what fills in
   * the kept fields.
   */
  public final ProfileVo copy(String customerId, String cardNo, String firstName, String lastName,
                              Date birthDate, List<? extends ProfileAddressDto> addresses, List<? extends ContactDto> contacts,
                              ImageDto image, Boolean isDeviceVerified, CustomerPointsDto points, String fullName) {

    return new ProfileVo(customerId, cardNo, firstName, lastName, birthDate, addresses, contacts,
            image, isDeviceVerified, points, fullName);
  }

  /**
   * Each set bit in mask replaces that argument with the field of e before copy is called, in
   * parameter order: 1 customerId, 2 cardNo, 4 firstName, 8 lastName, 16 birthDate, 32 addresses,
   * 64 contacts, 128 image, 256 isDeviceVerified, 512 points, 1024 fullName. Example: mask 1535,
   * which is all eleven bits (2047) minus 512, keeps every field but points.
   */
  public static ProfileVo copy$default(
          ProfileVo e, String customerId, String cardNO, String firstName, String lastName, Date birthDate, List addresses, List contacts, ImageDto image, Boolean isDeviceVerified, CustomerPointsDto points, String fullName, int mask, Object o) {
    if ((mask & 1) != 0) {
      customerId = e.customerId;
    }
    if ((mask & 2) != 0) {
      cardNO = e.cardNo;
    }
    if ((mask & 4) != 0) {
      firstName = e.firstName;
    }

    if ((mask & 8) != 0) {
      lastName = e.lastName;
    }

    if ((mask & 16) != 0) {
      birthDate = e.birthDate;
    }

    if ((mask & 32) != 0) {
      addresses = e.addresses;
    }

    if ((mask & 64) != 0) {
      contacts = e.contacts;
    }

    if ((mask & 128) != 0) {
      image = e.image;
    }
    if ((mask & 256) != 0) {
      isDeviceVerified = e.isDeviceVerified;
    }

    if ((mask & 512) != 0) {
      points = e.points;
    }
    if ((mask & 1024) != 0) {
      fullName = e.fullName;
    }
    return e.copy(customerId, cardNO, firstName, lastName, birthDate, addresses, contacts, image, isDeviceVerified, points, fullName);
  }

  public String toString() {
    return "ProfileVo(customerId=" + customerId + ", cardNo=" + cardNo + ", firstName="
            + firstName + ", lastName=" + lastName + ", birthDate=" + birthDate + ", addresses=" + addresses + ", contacts=" + contacts + ", image=" + image +
            ", isDeviceVerified=" + isDeviceVerified + ", points=" + points + ", fullName=" + fullName + ")";
  }

  /**
   * Multiplies the running value by 31 before adding each field's hash, in constructor order from
   * customerId to fullName, with 0 for a null field; it uses the same fields as equals, so equal
   * objects hash alike.
   */
  public int hashCode() {
    return ((((((((((customerId == null ? 0 : customerId.hashCode()) * 31 + (cardNo == null ? 0 : cardNo.hashCode())) * 31 + (firstName == null ? 0 : firstName.hashCode())) * 31 + (lastName == null ? 0 : lastName.hashCode())) * 31 + (birthDate == null ? 0 : birthDate.hashCode()))
            * 31 + (addresses == null ? 0 : addresses.hashCode())) * 31 + (contacts == null ? 0 : contacts.hashCode())) * 31 + (image == null ? 0 : image.hashCode())) * 31 + (isDeviceVerified == null ? 0 : isDeviceVerified.hashCode())) * 31 + (points == null ? 0 : points.hashCode()))
            * 31 + (fullName != null ? fullName.hashCode() : 0);
  }

  /**
   * Compares the same eleven fields with null-safe Intrinsics.areEqual and stops at the first
   * mismatch; null or any object that is not a ProfileVo is unequal.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ProfileVo)) {
      return false;
    }
    ProfileVo other = (ProfileVo) o;
    if (!Intrinsics.areEqual(customerId, other.customerId)) {
      return false;
    }

    if (!Intrinsics.areEqual(cardNo, other.cardNo)) {
      return false;
    }

    if (!Intrinsics.areEqual(firstName, other.firstName)) {
      return false;
    }

    if (!Intrinsics.areEqual(lastName, other.lastName)) {
      return false;
    }

    if (!Intrinsics.areEqual(birthDate, other.birthDate)) {
      return false;
    }

    if (!Intrinsics.areEqual(addresses, other.addresses)) {
      return false;
    }

    if (!Intrinsics.areEqual(contacts, other.contacts)) {
      return false;
    }

    if (!Intrinsics.areEqual(image, other.image)) {
      return false;
    }

    if (!Intrinsics.areEqual(isDeviceVerified, other.isDeviceVerified)) {
      return false;
    }

    if (!Intrinsics.areEqual(points, other.points)) {
      return false;
    }

    if (!Intrinsics.areEqual(fullName, other.fullName)) {
      return false;
    }
    return true;
  }

  /** The customer's points, under the name the profile cards read them by. */
  public final CustomerPointsDto getCustomerPoints() {
    return getPoints();
  }

  /** The phone the customer signs in with, under the name the profile card reads it by. */
  public final String getPhone() {
    return getLoginPhone();
  }
}
