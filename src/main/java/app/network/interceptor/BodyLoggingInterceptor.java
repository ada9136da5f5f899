package app.network.interceptor;

import Qa.B_2;
import Qa.C_2;
import Qa.D_2;
import Qa.E_2;
import Qa.w_2;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;

public class BodyLoggingInterceptor implements w_2 {

    public static final boolean LOG_BODIES = true;

    private JsonParser parser;
    private Gson gson;
    private C_2 requestBody;

    private String passThrough(String body) {
        return body;
    }

    @Override
    public D_2 a(a_2 chain) throws IOException {
        B_2 request = chain.request();

        try {
            if (LOG_BODIES) {
                // A rebuilt copy's body is written to a separate buffer so the request sent on
                // keeps its own body. A failure here is only logged and the request still goes
                // out.
                final B_2 copy = request.i().b();
                final fb.c_2 buffer = new fb.c_2();
                requestBody = copy.a();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    Logger
                            .debug(String.format("Request body for %s request: %s",
                                    request.l().d(), passThrough(buffer.r0())));
                }
            }
        } catch (IOException e) {
            Logger.logException(e);
        }

        D_2 response = chain.a(request);
        final E_2 responseBody = response.a();
        if (LOG_BODIES && responseBody != null) {
            // Reading the body consumes it, so the response is rebuilt with the same content type
            // and the string already read.
            final String responseString = responseBody.string();
            Logger.debug(String.format("Response body for %s request: %s",
                    response.L().l().d(), passThrough(responseString)));
            response = response.A()
                    .b(E_2.create(responseBody.contentType(), responseString))
                    .c();
        }

        return response;
    }
}
