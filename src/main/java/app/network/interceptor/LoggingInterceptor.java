/*
 * Logs a one-line summary of each request and of its response with timing, and reports each
 * request, its elapsed time and any I/O error to NetworkWatchman. A request can opt out of logging
 * with a NO-LOGGING or NO-LOGGING-R header, which is removed before sending; a non-2xx response is
 * still logged for such a request. Lines for 2xx responses go to Logger.debug, the rest to
 * Logger.error. URLs pass through maskAccessToken so an access_token value does not reach the log.
 */
package app.network.interceptor;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import android.text.TextUtils;

import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NetworkWatchman;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import rx.functions.Action1;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class LoggingInterceptor implements Interceptor {
    public static final String ACCESS_TOKEN_PREFIX = "access_token=";

    public static final String NO_LOGGING_HEADER = "NO-LOGGING";
    public static final String NO_LOGGING_R_HEADER = "NO-LOGGING-R";
    public static final String NO_LOGGING_HEADER_VALUE = NO_LOGGING_HEADER + ": true";
    public static final String NO_LOGGING_R_HEADER_VALUE = NO_LOGGING_R_HEADER + ": true";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Cuts the text right after the first access_token= and appends <removed>, dropping everything
     * after it, including later query parameters: a?x=1&access_token=abc&y=2 becomes
     * a?x=1&access_token=<removed>. Null or empty text, and text without the prefix, come back
     * unchanged.
     */
    public static String maskAccessToken(String text, boolean eventLogging) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        int tokenPosition = text.indexOf(ACCESS_TOKEN_PREFIX);
        if (tokenPosition == -1) {
            return text;
        }

        tokenPosition += ACCESS_TOKEN_PREFIX.length();
        return text.substring(0, tokenPosition) + "<removed>";
    }

    /**
     * Only HTTP/1.0 is named as such; every other protocol, including HTTP/2, is logged as
     * HTTP/1.1.
     */
    private static String protocolName(Protocol protocol) {
        if (protocol == Protocol.HTTP_1_0) {
            return "HTTP/1.0";
        }
        return "HTTP/1.1";
    }

    private static String connectionToString(HttpUrl connection) {
        return connection.toString();
    }

    /**
     * Debug-level sink, used for the request line and for response lines with a 2xx status.
     */
    private final Action1<String> requestLogger = new Action1<String>() {
        @Override
        public void call(String item) {
            Logger.debug(item);
        }
    };

    /**
     * Error-level sink, used for response lines with a status outside 200 to 299.
     */
    private final Action1<String> responseLogger = new Action1<String>() {
        @Override
        public void call(String item) {
            Logger.error(item);
        }
    };

    @Override
    public Response intercept(Chain chain) throws IOException {
        NetworkWatchman networkWatchman = NetworkWatchman.getInstance();

        // Recorded before the try, so the request counts even if building it or calling proceed
        // fails.
        networkWatchman.recordRequest();
        try {
            Request request = chain.request();

            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            boolean logRequest = true;
            // Only one opt-out header is removed per request: if both are present, NO-LOGGING is
            // removed and NO-LOGGING-R is still sent.
            if (!CryptoUtils.isNullOrEmpty(request.headers().get(NO_LOGGING_HEADER))) {
                request = request.newBuilder().removeHeader(NO_LOGGING_HEADER).build();
                logRequest = false;
            } else if (!CryptoUtils.isNullOrEmpty(request.headers().get(NO_LOGGING_R_HEADER))) {
                request = request.newBuilder().removeHeader(NO_LOGGING_R_HEADER).build();
                logRequest = false;
            }

            okhttp3.Connection connection = chain.connection();
            // With no connection available, as happens for an application interceptor, the
            // protocol defaults to HTTP/1.1.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "--> " +
                    request.method() +
                    ' ' +
                    maskAccessToken(connectionToString(request.url()),
                            false) +
                    ' ' +
                    protocolName(protocol);
            if (hasRequestBody) {
                // contentLength() can be -1 when the length is unknown, and is logged as it is.
                requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
            }
            if (logRequest) {
                requestLogger.call(requestStartMessage);
            }

            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            // Timing covers only chain.proceed, meaning everything downstream of this interceptor.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            response.body();

            final int responseCode = response.code();

            final Action1<String> logSink;
            boolean isRequestSuccess = responseCode >= 200 && responseCode < 300;
            if (isRequestSuccess) {
                logSink = requestLogger;
            } else {
                logSink = responseLogger;
            }

            // Error lines are logged even for opted-out requests, success lines only when logging
            // was not turned off; an opted-out request that gets 404 still logs its <-- line at
            // error level.
            if (logSink == responseLogger || logRequest) {
                logSink.call("<-- " +
                        request.method() +
                        ' ' +
                        responseCode +
                        ' ' +
                        maskAccessToken(response.request().url().toString(),
                                false) +
                        ' ' +
                        response.message() +
                        " (" +
                        tookMs +
                        "ms)");
            }

            networkWatchman.recordBytes(tookMs);

            return response;
        } catch (IOException ex) {
            networkWatchman.recordIoError(ex);
            throw ex;
        }
    }
}
