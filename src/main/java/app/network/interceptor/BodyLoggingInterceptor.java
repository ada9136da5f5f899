/*
 * Logs request and response bodies as text through Logger while LOG_BODIES is true. Before the
 * call, the request body is written into a buffer and read back as UTF-8; after the call, the
 * response body is read fully into a string, logged, and replaced by a new body holding the same
 * string so later readers still get the content.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;

public class BodyLoggingInterceptor implements Interceptor {

    public static final boolean LOG_BODIES = true;

    private JsonParser parser;
    private Gson gson;
    private RequestBody requestBody;

    /**
     * Returns the body unchanged; both log lines route their body text through it.
     */
    private String passThrough(String body) {
        return body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // A failure while buffering the request body is only logged, and the request still
        // proceeds.
        try {
            if (LOG_BODIES) {
                final Request copy = request.newBuilder().build();
                final okio.Buffer buffer = new okio.Buffer();
                requestBody = copy.body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    Logger
                            .debug(String.format("Request body for %s request: %s",
                                    request.url().encodedPath(), passThrough(buffer.readUtf8())));
                }
            }
        } catch (IOException e) {
            Logger.logException(e);
        }

        Response response = chain.proceed(request);
        final ResponseBody responseBody = response.body();
        if (LOG_BODIES && responseBody != null) {
            // string() consumes the one-shot body, which is why the response is rebuilt below with
            // the same content type and text.
            final String responseString = responseBody.string();
            Logger.debug(String.format("Response body for %s request: %s",
                    response.request().url().encodedPath(), passThrough(responseString)));
            response = response.newBuilder()
                    .body(ResponseBody.create(responseBody.contentType(), responseString))
                    .build();
        }

        return response;
    }
}
