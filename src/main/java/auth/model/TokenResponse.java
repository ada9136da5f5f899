package auth.model;

import com.mirotra.customer.core.auth.network.dto.AuthDto;

import java.util.Date;

/**
 * The session tokens a login or a refresh hands out, as PosAccount stores them.
 */
public class TokenResponse {
    public String token;
    public Date tokenExpired;
    public String refreshToken;
    public Date refreshTokenExpired;

    /**
     * A null result throws NullPointerException. The Date objects are shared with the DTO, not
     * copied.
     */
    public TokenResponse(AuthDto result) {
        this.token = result.accessToken;
        this.tokenExpired = result.tokenExpired;
        this.refreshToken = result.refreshToken;
        this.refreshTokenExpired = result.refreshTokenExpired;
    }
}
