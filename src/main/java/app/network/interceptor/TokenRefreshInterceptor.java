/*
 * Sends each request and, when the server answers with a USER_NOT_LOGGED_IN error, refreshes the
 * access token once and sends the request again with the new Auth header. Only responses that have
 * a body, come from a configured API host, are not for Account/Logout, are not already marked as a
 * retry and were sent with an Auth header get inspected. The body is read once for parsing, so the
 * method returns either the retried response or the original response rebuilt from the saved text.
 * A failed refresh is logged and the original response is returned.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import app.network.paths.ApiPaths;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.network.dto.AuthDto;
import com.mirotra.customer.core.auth.network.dto.RefreshTokenRequestDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import java.io.IOException;
import java.util.Objects;

public class TokenRefreshInterceptor implements Interceptor {
    private static final String TAG = "AuthInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The request always goes out first; a refresh only happens in reaction to its response.
        Response response = chain.proceed(request);

        ResponseBody origBody = response.body();
        if (origBody == null) {
            return response;
        }

        if (!Application.getAppComponent().getConfig().getApiHosts().contains(
                response.request().url().host())) {
            return response;
        }

        // Both sides are lowercased, so Account/Logout matches in any letter case; a logout
        // answered with the not-logged-in error therefore does not start a refresh.
        if (response.request().url().encodedPath()
                .toLowerCase()
                .endsWith(
                        "Account/Logout".toLowerCase())) {
            return response;
        }
        // The retried request is tagged with RETRY_MARKER below, so its response comes back as it
        // is, which limits refreshing to one attempt per original request.
        if (Objects.equals(response.request().tag(), ApiPaths.RETRY_MARKER)) {
            return response;
        }
        if (TextUtils.isEmpty(response.request().header("Auth"))) {
            return response;
        }

        final String bodyString = origBody.string();
        PosBaseResponse result = null;
        // Invalid JSON is logged and handled like a response without errors.
        try {
            result = JsonUtils.getGson().fromJson(bodyString, PosBaseResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(e);
        }
        if (result != null && result.errors != null && !result.errors.isEmpty()) {
            PosErrorContainer errorContainer = new PosErrorContainer(result, null);
            if (errorContainer.containsError(PosErrorCode.USER_NOT_LOGGED_IN)) {
                try {
                    // The refresh runs synchronously with the stored refresh token; a null body, a
                    // null result or any exception lands in the catch, after which the original
                    // response is returned.
                    PosBaseResponse<AuthDto> resp = ApiClientManager.getAccountApi()
                            .refreshToken(new RefreshTokenRequestDto(PosAccount.getRefreshToken())).execute().body();
                    final Request.Builder requestBuilder = response.request().newBuilder();
                    final AuthDto authDto = resp.result;
                    // header() replaces the current Auth value instead of adding a second one, and
                    // the tag lets this interceptor pass the retry's response through untouched.
                    requestBuilder.header("Auth", authDto.accessToken);
                    requestBuilder.tag(ApiPaths.RETRY_MARKER);
                    final Request recreatedRequest = requestBuilder.build();
                    return chain.proceed(recreatedRequest); //NOTE: we are doing recursive call to chain.proceed
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        }

        // Note that we are recreating responseBody as it cannot be used to process repetitively (it would be empty after multiple reads)
        return response.newBuilder()
                .body(ResponseBody.create(origBody.contentType(), bodyString))
                .build();
    }
}
