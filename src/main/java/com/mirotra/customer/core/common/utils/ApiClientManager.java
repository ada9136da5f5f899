/*
 * Holds one OkHttpClient and one Retrofit in static fields, each built on first use under the
 * class lock. Every API getter goes through getRetrofit, which pulls in the shared client, so all
 * APIs share the same timeouts, interceptor chain and connection pool. initApis must run before
 * isCountrySelectionEnabled, which reads the stored component. The other methods are small helpers
 * that keep no state of their own: they post work to the main thread or a shared pool, convert dip
 * to pixels, theme a context, split store deep links and check a certificate against the
 * platform's trust store.
 */
package com.mirotra.customer.core.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.modifier.StringPair;
import app.network.interceptor.BearerAuthInterceptor;
import app.network.interceptor.BodyLoggingInterceptor;
import app.network.interceptor.CookieInterceptor;
import app.network.interceptor.DefaultHeadersInterceptor;
import app.network.interceptor.LoggingInterceptor;
import app.network.interceptor.OrderSessionInterceptor;
import app.network.interceptor.TimingInterceptor;
import app.network.interceptor.TokenRefreshInterceptor;
import app.resources.BuildConfig;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mirotra.customer.core.auth.network.AccountApi;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.network.CustomerAppSettingsApi;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.homescreen.network.HomeScreenApi;
import com.mirotra.customer.core.messages.network.MessagesApi;
import com.mirotra.customer.core.news.network.NewsApi;
import com.mirotra.customer.core.order.network.OrderApi;
import com.mirotra.customer.core.profile.network.ProfileApi;
import com.mirotra.customer.core.promo.network.PromoApi;
import com.mirotra.customer.core.store.network.StoresApi;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Owns the HTTP client and the Retrofit APIs of the app's backend, plus small platform helpers.
 * The base URL is the setting "api.url" (a system property) when set, else BuildConfig.API_URL.
 */
public final class ApiClientManager {

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, whichever thread
     * posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: it starts threads as tasks need them and reuses threads that have gone idle.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    /**
     * Both fields stay null until their synchronized getters first run, and from then on they are
     * reused.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    /**
     * Set only by initApis; until then it is null, and isCountrySelectionEnabled would throw.
     */
    private static AppComponent component;

    private ApiClientManager() {
    }

    /**
     * Retrofit rejects a base URL without a trailing slash, so one is added when missing; for
     * example, ".../v1" becomes ".../v1/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty("api.url", BuildConfig.API_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static void initApis(AppComponent appComponent) {
        component = appComponent;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Application interceptors run in the order they are added, so moving a line here
            // changes which interceptor sees the request first and the response last.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new DefaultHeadersInterceptor())
                    .addInterceptor(new OrderSessionInterceptor())
                    .addInterceptor(new TokenRefreshInterceptor())
                    .addInterceptor(new BearerAuthInterceptor())
                    .addInterceptor(new CookieInterceptor())
                    .addInterceptor(new TimingInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(new BodyLoggingInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Uses getOkHttpClient, so every API shares the client's interceptors. The class lock
            // is reentrant, so calling one synchronized getter from the other does not block.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                    .build();
        }
        return retrofit;
    }

    /**
     * Each getter builds a Retrofit proxy for its interface on the shared instance.
     */
    public static CustomerAppSettingsApi getCustomerAppSettingsApi() {
        return getRetrofit().create(CustomerAppSettingsApi.class);
    }

    public static StoresApi getStoresApi() {
        return getRetrofit().create(StoresApi.class);
    }

    public static ProfileApi getProfileApi() {
        return getRetrofit().create(ProfileApi.class);
    }

    public static AccountApi getAccountApi() {
        return getRetrofit().create(AccountApi.class);
    }

    public static OrderApi getOrderApi() {
        return getRetrofit().create(OrderApi.class);
    }

    public static OrderApi orderApi() {
        return getOrderApi();
    }

    public static MessagesApi getMessagesApi() {
        return getRetrofit().create(MessagesApi.class);
    }

    public static PromoApi getPromoApi() {
        return getRetrofit().create(PromoApi.class);
    }

    public static HomeScreenApi getHomeScreenApi() {
        return getRetrofit().create(HomeScreenApi.class);
    }

    public static NewsApi getNewsApi() {
        return getRetrofit().create(NewsApi.class);
    }

    /**
     * Cancels the running and queued calls that carry the user's token, e.g. on logout.
     */
    public static void cancelAuthorizedRequests() {
        // Checks both the dispatcher's running calls and its queued calls, so a request waiting
        // for a free slot is cancelled too.
        OkHttpClient client = getOkHttpClient();
        cancelAuthorized(client.dispatcher().runningCalls());
        cancelAuthorized(client.dispatcher().queuedCalls());
    }

    private static void cancelAuthorized(List<Call> calls) {
        for (Call call : calls) {
            // A call counts as authorized if it carries either of the two header names; requests
            // without them are left running.
            if (call.request().header(BearerAuthInterceptor.AUTH_HEADER) != null
                    || call.request().header(BearerAuthInterceptor.AUTHORIZATION_HEADER) != null) {
                call.cancel();
            }
        }
    }

    public static boolean isTestMode() {
        return BuildConfig.DEBUG;
    }

    public static boolean isCountrySelectionEnabled() {
        // Needs initApis to have stored the component first.
        return component.country().isEnabled();
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static float dipToPixels(Context context, float dip) {
        // Scales by the device density; for example, 16 dip at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static void runOnMainThread(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs after the current
        // main-thread work finishes.
        mainHandler.post(runnable);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * A context with the app's theme, for the platform pickers, which need themed resources.
     */
    public static Context wrapWithSafeResources(Context context) {
        // Uses the theme declared on the application in its manifest.
        return new ContextThemeWrapper(context, context.getApplicationInfo().theme);
    }

    public static Context getThemedContext(Context context) {
        return wrapWithSafeResources(context);
    }

    /**
     * A store link of a QR code, ypos://s/STORE[/TABLE]: the store id and the table or device id.
     */
    public static StringPair parseDeepLink(String link) {
        if (link == null || !link.startsWith("ypos://s/")) {
            return null;
        }
        List<String> parts = Uri.parse(link).getPathSegments();
        return new StringPair(parts.isEmpty() ? null : parts.get(0), parts.size() > 1 ? parts.get(1) : null);
    }

    public static String parseTableId(String link) {
        StringPair pair = parseDeepLink(link);
        return pair != null ? pair.second : null;
    }

    /**
     * Whether the DER certificate chains to a certificate authority the platform trusts.
     */
    public static boolean isTrustedCertificate(byte[] der) {
        if (der == null) {
            return false;
        }
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore loads the platform's default trusted authorities.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(new X509Certificate[]{cert}, "RSA");
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        // Reached only when no X509TrustManager is found.
        return false;
    }
}
