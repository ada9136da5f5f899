package response;

import com.mirotra.customer.core.auth.network.dto.AuthDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;

/**
 * The answer to a login: the session tokens.
 */
public class LoginResponse extends PosBaseResponse<AuthDto> {
    /**
     * A reply without errors that carries the tokens.
     */
    public boolean isSuccess() {
        // Null and empty errors both count as none; a non-null result is still required.
        return result != null && (errors == null || errors.isEmpty());
    }
}
