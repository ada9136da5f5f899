/*
 * Mutable contact record copied from a ContactDto; type is the DTO's contactType.infoType, and a
 * null dto or contactType throws NullPointerException.
 */
package app.profile2;

import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.utils.ContactInputType;

public class ContactInfo {

  public ContactInfo(ContactDto dto) {
    type = dto.contactType.infoType;
    value = dto.contactValue;
    loginEnabled = dto.loginUse;
  }

  public ContactInputType type;
  public String value;
  public Boolean loginEnabled;
}
