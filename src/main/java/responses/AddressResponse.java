package responses;

import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * An address as saved.
 */
public class AddressResponse extends PosBaseResponse<ProfileAddressDto> {
}
