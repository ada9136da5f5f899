package response;

import com.mirotra.customer.core.auth.network.dto.AuthDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a token refresh: the new session tokens.
 */
public class RefreshTokenResponse extends PosBaseResponse<AuthDto> {
}
