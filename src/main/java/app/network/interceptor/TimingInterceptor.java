/*
 * Logs each request URL before sending it and, once the response returns, the response's request
 * URL with the elapsed time in milliseconds.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;

public class TimingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Logger.info(String.format("Sending request %s", request.url()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();

        // The nanosecond difference divided by 1e6 gives milliseconds with one decimal, so
        // 2,500,000 ns logs as 2.5ms; %n adds a line separator to the message.
        Logger.info(String.format("Received response for %s in %.1fms%n", response.request().url(), (t2 - t1) / 1e6d));

        return response;
    }
}
