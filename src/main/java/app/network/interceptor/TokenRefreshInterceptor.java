package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.E_2;
import Qa.w_2;

import app.network.service.ErrorMessages;
import app.network.paths.ApiPaths;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.auth.network.dto.AuthDto;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.io.IOException;
import java.util.Objects;

/**
 * On USER_NOT_LOGGED_IN from a configured API host, refreshes the token and resends the request
 * once, with the new Auth value and RETRY_MARKER. The marker check further down keeps a resent
 * request from refreshing again.
 */
public class TokenRefreshInterceptor implements w_2 {
    private static final String TAG = "AuthInterceptor";

    @Override
    public D_2 a(w_2.a_2 chain) throws IOException {

        B_2 request = chain.request();
        D_2 response = chain.a(request);

        E_2 origBody = response.a();
        if (origBody == null) {
            return response;
        }

        if (!Application.getInstance().getConfig().getApiHosts().contains(
                response.L().l().i())) {
            return response;
        }

        // Logout responses pass through, so a failed logout never triggers a refresh. Lowercasing
        // both sides makes the suffix match case-insensitive.
        if (response.L().l().d()
                .toLowerCase()
                .endsWith(
                        "Account/Logout".toLowerCase())) {
            return response;
        }
        if (Objects.equals(response.L().j(), ApiPaths.RETRY_MARKER)) {
            return response;
        }
        // Only requests that carried an Auth value get a refresh.
        if (TextUtils.isEmpty(response.L().d("Auth"))) {
            return response;
        }

        // The body is consumed here, so every path below except the resend must return a response
        // rebuilt from bodyString.
        final String bodyString = origBody.string();
        PosBaseResponse result = null;
        try {
            result = JsonUtils.getGson().fromJson(bodyString, PosBaseResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(e);
        }
        if (result != null && result.errors != null && !result.errors.isEmpty()) {
            PosErrorContainer errorContainer = new PosErrorContainer(result, null);
            if (errorContainer.hasError(PosErrorCode.USER_NOT_LOGGED_IN)) {
                try {
                    // Any failure, including a null resp.result, is logged and falls through to
                    // the rebuilt original response.
                    PosBaseResponse<AuthDto> resp = ErrorMessages.getApi().refreshToken().b();
                    final B_2.a_2 requestBuilder = response.L().i();
                    final AuthDto authDto = resp.result;
                    requestBuilder.a("Auth", authDto.accessToken);
                    requestBuilder.p(ApiPaths.RETRY_MARKER);
                    final B_2 recreatedRequest = requestBuilder.b();
                    return chain.a(recreatedRequest); //NOTE: we are doing recursive call to chain.proceed
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        }

        // Note that we are recreating responseBody as it cannot be used to process repetitively (it would be empty after multiple reads)
        return response.A()
                .b(E_2.create(origBody.contentType(), bodyString))
                .c();
    }
}
