package app.network.interceptor;

import Qa.B_2;
import Qa.D_2;
import Qa.w_2;

import app.network.service.ErrorMessages;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.RandomTokens;
import com.mirotra.customer.core.common.network.ClientType;

import java.io.IOException;

public class DefaultHeadersInterceptor implements w_2 {

    public static final String SERVER_VERSION_HEADER = "YPOS-ServerVersion";
    public static final String TENANT_ALIAS_HEADER = "TenantAlias";
    public static final String CLIENT_TYPE_HEADER = "ClientType";
    public static final String SESSION_ID_HEADER = "SessionId";
    public static final String CLIENT_TYPE_VALUE = ClientType.ANDROID.typeValue;

    /**
     * Read once when the class loads, so a later change to the configured tenant alias is not
     * picked up.
     */
    private static final String TENANT_ALIAS_VALUE = Application.getInstance().getConfig().getTenantAlias();

    @Override
    public D_2 a(a_2 chain) throws IOException {
        final B_2 request = chain.request();
        final B_2.a_2 requestBuilder = request.i();
        // Headers are added only for configured API hosts. SessionId comes from
        // RandomTokens.getToken() on every call, and TenantAlias is skipped when the alias is
        // null.
        if (Application.getInstance().getConfig().getApiHosts().contains(request.l().i())) {
            requestBuilder.a(SERVER_VERSION_HEADER, ErrorMessages.getServerVersion());
            requestBuilder.a(CLIENT_TYPE_HEADER, CLIENT_TYPE_VALUE);
            requestBuilder.a(SESSION_ID_HEADER, RandomTokens.getToken());
            if (TENANT_ALIAS_VALUE != null) {
                requestBuilder.a(TENANT_ALIAS_HEADER, TENANT_ALIAS_VALUE);
            }
        }
        final B_2 modifiedRequest = requestBuilder.b();
        return chain.a(modifiedRequest);
    }
}
