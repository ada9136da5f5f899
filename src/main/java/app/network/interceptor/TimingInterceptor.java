package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.w_2;

import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;

public class TimingInterceptor implements w_2 {
    @Override
    public D_2 a(a_2 chain) throws IOException {
        B_2 request = chain.request();

        // The time covers everything later in the chain. For example, 2,500,000 ns is logged as
        // 2.5ms.
        long t1 = System.nanoTime();
        Logger.info(String.format("Sending request %s", request.l()));

        D_2 response = chain.a(request);

        long t2 = System.nanoTime();

        Logger.info(String.format("Received response for %s in %.1fms%n", response.L().l(), (t2 - t1) / 1e6d));

        return response;
    }
}
