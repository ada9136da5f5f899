package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.w_2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

public class BearerAuthInterceptor implements w_2 {
    public static final String AUTH_HEADER = "Auth";
    public static final String AUTHORIZATION_HEADER = "Authorization";

    private static final String BEARER_FORMAT = "Bearer %s";

    @Override
    public D_2 a(a_2 chain) throws IOException {
        final B_2 request = chain.request();
        final String authHeaderValue = request.d(AUTH_HEADER);
        final B_2.a_2 modifiedRequestBuilder = request.i();
        // A non-empty Auth value becomes "Bearer <value>" under Authorization, so abc becomes
        // "Bearer abc". Locale.US keeps the formatting independent of the device locale.
        if (!TextUtils.isEmpty(authHeaderValue)) {
            modifiedRequestBuilder.i(AUTH_HEADER);
            final String authorizationHeaderValue = String.format(Locale.US, BEARER_FORMAT,
                    authHeaderValue);
            modifiedRequestBuilder.i(AUTHORIZATION_HEADER);
            modifiedRequestBuilder.a(AUTHORIZATION_HEADER, authorizationHeaderValue);
        }
        final B_2 modifiedRequest = modifiedRequestBuilder.b();
        return chain.a(modifiedRequest);
    }
}
