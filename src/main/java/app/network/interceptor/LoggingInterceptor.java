package app.network.interceptor;

import Qa.A_2;
import Qa.B_2;
import Qa.C_2;
import Qa.D_2;
import Qa.v_2;
import Qa.w_2;

import android.text.TextUtils;

import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NetworkWatchman;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import vb.b_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class LoggingInterceptor implements w_2 {
    public static final String ACCESS_TOKEN_PREFIX = "access_token=";

    public static final String NO_LOGGING_HEADER = "NO-LOGGING";
    public static final String NO_LOGGING_R_HEADER = "NO-LOGGING-R";
    public static final String NO_LOGGING_HEADER_VALUE = NO_LOGGING_HEADER + ": true";
    public static final String NO_LOGGING_R_HEADER_VALUE = NO_LOGGING_R_HEADER + ": true";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Keeps text only up to the first "access_token=". For example, "a?access_token=xyz&b=1"
     * becomes "a?access_token=<removed>", which also drops any later parameters. Null or empty
     * text is returned as is.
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
     * Any protocol other than HTTP_1_0 is labelled HTTP/1.1.
     */
    private static String protocolName(A_2 protocol) {
        if (protocol == A_2.HTTP_1_0) {
            return "HTTP/1.0";
        }
        return "HTTP/1.1";
    }

    private static String connectionToString(v_2 connection) {
        return connection.toString();
    }

    private final b_2<String> requestLogger = new b_2<String>() {
        @Override
        public void a(String item) {
            Logger.debug(item);
        }
    };

    private final b_2<String> responseLogger = new b_2<String>() {
        @Override
        public void a(String item) {
            Logger.error(item);
        }
    };

    @Override
    public D_2 a(a_2 chain) throws IOException {
        NetworkWatchman networkWatchman = NetworkWatchman.getInstance();

        // Recorded before the try, so a request is counted even if an IOException follows.
        networkWatchman.recordRequest();
        try {
            B_2 request = chain.request();

            C_2 requestBody = request.a();
            boolean hasRequestBody = requestBody != null;

            boolean logRequest = true;
            // Only the first of the two headers that is found is handled. Either one turns off
            // logging for this request.
            if (!CryptoUtils.isNullOrEmpty(request.e().f(NO_LOGGING_HEADER))) {
                request = request.i().i(NO_LOGGING_HEADER).b();
                logRequest = false;
            } else if (!CryptoUtils.isNullOrEmpty(request.e().f(NO_LOGGING_R_HEADER))) {
                request = request.i().i(NO_LOGGING_R_HEADER).b();
                logRequest = false;
            }

            Qa.j_2 connection = chain.b();
            A_2 protocol = connection != null ? connection.a() : A_2.HTTP_1_1;
            String requestStartMessage = "--> " +
                    request.h() +
                    ' ' +
                    maskAccessToken(connectionToString(request.l()),
                            false) +
                    ' ' +
                    protocolName(protocol);
            if (hasRequestBody) {
                requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
            }
            if (logRequest) {
                requestLogger.a(requestStartMessage);
            }

            long startNs = System.nanoTime();
            D_2 response = chain.a(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            response.a();

            final int responseCode = response.f();

            // Non-2xx responses go to the error log and are logged even when request logging is
            // off. 2xx responses are logged only when logRequest is true.
            final b_2<String> logSink;
            boolean isRequestSuccess = responseCode >= 200 && responseCode < 300;
            if (isRequestSuccess) {
                logSink = requestLogger;
            } else {
                logSink = responseLogger;
            }

            if (logSink == responseLogger || logRequest) {
                logSink.a("<-- " +
                        request.h() +
                        ' ' +
                        responseCode +
                        ' ' +
                        maskAccessToken(response.L().l().toString(),
                                false) +
                        ' ' +
                        response.u() +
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
