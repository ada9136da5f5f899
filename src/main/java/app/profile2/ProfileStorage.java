/*
 * Persists a single ProfileDto as JSON under the "profile" key of PosAccount user data. set
 * serializes it with the shared Gson, get parses it back, and delete overwrites it with an empty
 * string. Each method is synchronized on the instance, and a PosAccountNotExistsException passes
 * straight to the caller.
 */
package app.profile2;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.PosAccountNotExistsException;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.AccountValueStore;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

public class ProfileStorage implements AccountValueStore<ProfileDto> {

  @Override
  public synchronized ProfileDto get() throws PosAccountNotExistsException {
    var json = PosAccount.getUserData2("profile");
    return JsonUtils.getGson().fromJson(json, ProfileDto.class);
  }

  @Override
  public synchronized void set(ProfileDto value) throws PosAccountNotExistsException {
    PosAccount.setUserData2("profile", JsonUtils.getGson().toJson(value));
  }

  @Override
  public synchronized void delete() throws PosAccountNotExistsException {
    PosAccount.setUserData2("profile", "");
  }

}
