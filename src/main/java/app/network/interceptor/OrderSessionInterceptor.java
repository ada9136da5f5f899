/*
 * Moves a non-empty Order header value into a SESSIONID header and removes the Order header; other
 * requests go on unchanged.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import android.text.TextUtils;

import java.io.IOException;

public class OrderSessionInterceptor implements Interceptor {

    public static final String ORDER_HEADER = "Order";
    private static final String SESSION_ID_HEADER = "SESSIONID";

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String orderId = request.header(ORDER_HEADER);
        final Request.Builder modifiedRequestBuilder = request.newBuilder();
        if (!TextUtils.isEmpty(orderId)) {
            modifiedRequestBuilder.removeHeader(ORDER_HEADER);
            // addHeader appends, so a SESSIONID header already on the request is kept alongside
            // this one.
            modifiedRequestBuilder.addHeader(SESSION_ID_HEADER, orderId);
        }
        final Request modifiedRequest = modifiedRequestBuilder.build();
        return chain.proceed(modifiedRequest);
    }
}
