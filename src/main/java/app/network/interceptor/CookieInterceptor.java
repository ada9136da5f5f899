/*
 * Reports each request's method and path, and each response's path and status code, to Analytics
 * around the network call, without changing the request or the response.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import analytics.Analytics;

import android.text.TextUtils;

import java.io.IOException;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The response is only tracked when response.request() is non-null and its l() string is
        // non-empty.
        if (!TextUtils.isEmpty(request.url().toString())) {
            Analytics.trackRequest(request.method(), request.url().encodedPath());
        }

        Response response = chain.proceed(request);

        Request networkRequest = response.request();
        // Response tracking is skipped when the response has no request attached or its URL string
        // is empty.
        if (networkRequest != null && !TextUtils.isEmpty(networkRequest.url().toString())) {
            Analytics.trackResponse(networkRequest.url().encodedPath(), response.code());
        }

        return response;

    }
}
