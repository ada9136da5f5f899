package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.w_2;

import android.text.TextUtils;

import java.io.IOException;

public class OrderSessionInterceptor implements w_2 {

    public static final String ORDER_HEADER = "Order";
    private static final String SESSION_ID_HEADER = "SESSIONID";

    @Override
    public D_2 a(a_2 chain) throws IOException {
        final B_2 request = chain.request();
        final String orderId = request.d(ORDER_HEADER);
        final B_2.a_2 modifiedRequestBuilder = request.i();
        // Only a non-empty Order value is passed on under SESSIONID. Otherwise the request goes on
        // unchanged apart from the rebuild.
        if (!TextUtils.isEmpty(orderId)) {
            modifiedRequestBuilder.i(ORDER_HEADER);
            modifiedRequestBuilder.a(SESSION_ID_HEADER, orderId);
        }
        final B_2 modifiedRequest = modifiedRequestBuilder.b();
        return chain.a(modifiedRequest);
    }
}
