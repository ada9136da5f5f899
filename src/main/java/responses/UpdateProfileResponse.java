package responses;

import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The profile as saved by an update.
 */
public class UpdateProfileResponse extends PosBaseResponse<ProfileDto> {
}
