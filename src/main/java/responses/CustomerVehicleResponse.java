package responses;

import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * A vehicle as saved.
 */
public class CustomerVehicleResponse extends PosBaseResponse<CustomerVehicleDto> {
}
