package auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The session tokens a login or a refresh hands out, as PosAccount stores them.
 */
public class TokenResponse {
    @SerializedName("token")
    public String token;

    @SerializedName("tokenExpired")
    public Date tokenExpired;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("refreshTokenExpired")
    public Date refreshTokenExpired;

    public TokenResponse() {
    }

    public TokenResponse(TokenResponse result) {
        this.token = result.token;
        this.tokenExpired = result.tokenExpired;
        this.refreshToken = result.refreshToken;
        this.refreshTokenExpired = result.refreshTokenExpired;
    }
}
