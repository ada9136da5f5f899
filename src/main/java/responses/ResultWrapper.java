package responses;

import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The customer's profile as the server answers it.
 */
public class ResultWrapper extends PosBaseResponse<ProfileDto> {
}
