/*
 * Adds server version, client type, session and, when configured, tenant alias headers to requests
 * whose host is one of the configured API hosts; requests to other hosts go on unchanged.
 */
package app.network.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import app.resources.BuildConfig;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.RandomTokens;
import com.mirotra.customer.core.common.network.ClientType;

import java.io.IOException;

public class DefaultHeadersInterceptor implements Interceptor {

    public static final String SERVER_VERSION_HEADER = "YPOS-ServerVersion";
    public static final String TENANT_ALIAS_HEADER = "TenantAlias";
    public static final String CLIENT_TYPE_HEADER = "ClientType";
    public static final String SESSION_ID_HEADER = "SessionId";
    public static final String CLIENT_TYPE_VALUE = ClientType.ANDROID.typeValue;

    /**
     * Read once when the class is initialised, so the app component must already exist by then and
     * later changes to the tenant alias are not seen; null means the header is left out.
     */
    private static final String TENANT_ALIAS_VALUE = Application.getAppComponent().getConfig().getTenantAlias();

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        if (Application.getAppComponent().getConfig().getApiHosts().contains(request.url().host())) {
            // addHeader appends rather than replaces, so a request that already carries one of
            // these headers ends up with two values for it.
            requestBuilder.addHeader(SERVER_VERSION_HEADER, BuildConfig.API_VERSION);
            requestBuilder.addHeader(CLIENT_TYPE_HEADER, CLIENT_TYPE_VALUE);
            requestBuilder.addHeader(SESSION_ID_HEADER, RandomTokens.getToken());
            if (TENANT_ALIAS_VALUE != null) {
                requestBuilder.addHeader(TENANT_ALIAS_HEADER, TENANT_ALIAS_VALUE);
            }
        }
        final Request modifiedRequest = requestBuilder.build();
        return chain.proceed(modifiedRequest);
    }
}
