/*
 * Turns a custom Auth header into a standard Bearer Authorization header before the request
 * proceeds; requests without an Auth value go on unchanged.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

public class BearerAuthInterceptor implements Interceptor {
    public static final String AUTH_HEADER = "Auth";
    public static final String AUTHORIZATION_HEADER = "Authorization";

    private static final String BEARER_FORMAT = "Bearer %s";

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String authHeaderValue = request.header(AUTH_HEADER);
        final Request.Builder modifiedRequestBuilder = request.newBuilder();
        // A non-empty Auth value replaces any existing Authorization header instead of adding a
        // second one, and the Auth header itself is removed from the outgoing request; an Auth
        // value of abc becomes Authorization: Bearer abc.
        if (!TextUtils.isEmpty(authHeaderValue)) {
            modifiedRequestBuilder.removeHeader(AUTH_HEADER);
            // Locale.US keeps the formatting independent of the device locale.
            final String authorizationHeaderValue = String.format(Locale.US, BEARER_FORMAT,
                    authHeaderValue);
            modifiedRequestBuilder.removeHeader(AUTHORIZATION_HEADER);
            modifiedRequestBuilder.addHeader(AUTHORIZATION_HEADER, authorizationHeaderValue);
        }
        final Request modifiedRequest = modifiedRequestBuilder.build();
        return chain.proceed(modifiedRequest);
    }
}
