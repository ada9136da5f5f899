package app.resources;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.app.shop.customer";
    public static final String API_URL = "https://customer-ten-api.vendor.example/api";
    public static final String API_VERSION = "6.0.0";
    public static final String BUILD_TYPE = "release";
    public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";
    public static final String ENVIRONMENT;
    public static final Boolean FLAG_A;
    public static final Boolean FLAG_B;
    public static final Boolean FLAG_C;
    public static final Boolean FLAG_D;
    public static final Boolean FLAG_E;
    public static final Boolean FLAG_F;
    public static final String HOST = "shop.vendor.example";
    public static final String IMAGE_URL = "https://img-api.vendor.example";
    public static final String SIGNING_ALIAS;
    public static final String SIGNING_KEY;
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app.shop.customer";
    public static final String TENANT = "production_server_tenant_shop";
    public static final boolean USE_CRASH_REPORTING = false;
    public static final boolean FIREBASE_ANALYTICS_ENABLED = true;
    public static final boolean USE_LOGS = false;
    public static final String VERSION_NAME = "3.29.4";
    public static final int VERSION_CODE = 1206;
    public static final int SCHEMA_VERSION = 1;
    public static final int RETRY_COUNT = 5;
    public static final boolean DEBUG = false;
    /** Whether the store list shows one store per tenant (brand); this build lists every store. */
    public static final boolean GROUP_BY_TENANT = false;

    static {
        FLAG_A = Boolean.FALSE;
        ENVIRONMENT = null;
        FLAG_B = Boolean.TRUE;
        FLAG_C = FLAG_A;
        FLAG_D = FLAG_C;
        FLAG_E = FLAG_B;
        SIGNING_KEY = null;
        SIGNING_ALIAS = null;
        FLAG_F = FLAG_D;
    }
}
