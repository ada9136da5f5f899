package response;

import com.mirotra.customer.core.auth.network.dto.ConfirmationOptionsResponseDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a confirmation-options request: the channels a code can be sent through.
 */
public class ConfirmationOptionsResponse extends PosBaseResponse<ConfirmationOptionsResponseDto> {
}
