package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.w_2;

import app.analytics.Analytics;

import android.text.TextUtils;

import java.io.IOException;

public class CookieInterceptor implements w_2 {

    @Override
    public D_2 a(a_2 chain) throws IOException {
        B_2 request = chain.request();

        // The response is only tracked when response.L() is non-null and its l() string is
        // non-empty.
        if (!TextUtils.isEmpty(request.l().toString())) {
            Analytics.trackRequest(request.h(), request.l().d());
        }

        D_2 response = chain.a(request);

        B_2 networkRequest = response.L();
        if (networkRequest != null && !TextUtils.isEmpty(networkRequest.l().toString())) {
            Analytics.trackResponse(networkRequest.l().d(), response.f());
        }

        return response;

    }
}
