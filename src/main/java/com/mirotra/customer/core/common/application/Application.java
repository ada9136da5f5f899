/*
 * Sets up the app process and holds app-wide state. In the main process only, onCreate builds the
 * dependency component, starts analytics and the API clients, and loads the app-lock state; the
 * install-source setup runs in every process. Activities call onActivityStarted and
 * onActivityStopped, which keep a live-activity count, feed it into a debounced visibility stream,
 * and run the lock and sign-in checks on each start. The lock rule reads and writes
 * AppLockHelper's shared static fields (passcode hash, locked flag, last pause time, auto-lock
 * interval). Static getters expose the single instance and its component to the rest of the app.
 */
package com.mirotra.customer.core.common.application;


import com.mirotra.customer.core.common.services.TenantConfig;

import com.mirotra.customer.core.order.model.OrderModel;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import app.resources.BuildConfig;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.mirotra.customer.core.payment.network.PaymentService;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.browse.injection.components.BrowsePresenterComponent;
import com.mirotra.customer.core.browse.injection.components.PresenterInjector;
import com.mirotra.customer.core.common.analytics.firebase.FirebaseEcommerceLogger;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.application.dependencies.AppComponentImpl;
import com.mirotra.customer.core.history.network.HistoryService;
import com.mirotra.customer.core.common.helpers.ActivityTracker;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.DelayedHandler;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.InstallSourceProvider;
import com.mirotra.customer.core.common.views.PhotoViewer;
import orderapp.OrderDependencies;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class Application extends android.app.Application  {
    private static final String TAG = "MyApplication";
    /**
     * Set only in onCreate of the main process, so it stays null in any other process.
     * getAppComponent, getContext, getAppContext and getPicasso all depend on it.
     */
    private static Application instance;

    /**
     * Built once in onCreate. The service getters below reach their objects through it.
     */
    private AppComponent appComponent;
    /**
     * Weak, so remembering the last started activity does not keep it reachable;
     * getCurrentActivity can therefore return null.
     */
    private WeakReference<BaseActivity> currentActivityRef;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. Start and stop calls must come
     * in pairs for it to be back at zero when nothing is visible.
     */
    private int activeActivityCount;
    /**
     * Created lazily by getForegroundCountObs. Holds the latest raw count that
     * hasForegroundActivities reads.
     */
    private BehaviorSubject<Integer> foregroundCountObs;
    /**
     * Unsubscribed and cleared whenever the debounced visibility flag changes.
     */
    private Subscription visibilitySubscription;

    /**
     * Filled once by getPicasso and returned on every later call.
     */
    private static Picasso picassoInstance = null;

    /**
     * Posts work to the UI thread's looper.
     */
    public static final DelayedHandler mainHandler = new DelayedHandler(Looper.getMainLooper());
    /**
     * Backed by the "Logic" background thread created in the static block below.
     */
    public static DelayedHandler logicHandler;

    static {
        // Runs at class load, before onCreate, so the thread lives for the whole process. The
        // thread must be started before getLooper, because getLooper waits for a running thread to
        // prepare its looper.
        HandlerThread thread = new HandlerThread("Logic");
        thread.start();
        logicHandler = new DelayedHandler(thread.getLooper());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Secondary processes skip all of this, including when the process name cannot be found.
        // Both instance and appComponent therefore stay null there.
        if (isMainProcess()) {
            ActivityTracker activityTracker = new ActivityTracker(this);

            initFirebaseMessaging();

            if (BuildConfig.FIREBASE_ANALYTICS_ENABLED) {
                // Analytics activation is passed to the logger's init as a callback, and only when
                // the build flag enables it.
                FirebaseEcommerceLogger.init(this, this::initAnalytics);
            }

            instance = this;

            // Must be built before initApis and imageLoader below use it.
            appComponent = buildAppComponent();

            // Loads the saved lock state before any activity starts, so the first
            // onActivityStarted check sees it.
            updateSessionTimestamp();

            // When the app goes to background, the listener saves the lock state.
            activityTracker.addListener(new VisibilityListener());

            Logger.log("ShopApp onCreate");

            ApiClientManager.initApis(appComponent);
            ApiClientManager.runOnBackgroundThread(ApiClientManager::getOkHttpClient);

            // Picks the Yandex Metrica key in this order: the configured value if it is non-empty,
            // then the key from the tenant config fetched from the server, then the copy saved in
            // preferences by an earlier fetch.
            initYandexMetricaKey();

            appComponent.imageLoader().attach(getCurrentActivity());

            PreferenceStore.clearBrandSelection();
        }

        // Runs in every process, unlike the block above.
        InstallSourceProvider.initialize(this);
    }

    /**
     * Static, so it holds no reference to the Application. Only going to background has work to
     * do.
     */
    private static class VisibilityListener implements ActivityTracker.Listener{
        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
            // Persists the lock state on each move to background, so updateSessionTimestamp can
            // reload it at the next start.
            AppLockHelper.saveLockState();
        }
    }

    /**
     * Protected, so a subclass can supply another module. OrderDependencies is accepted by
     * appModule, so it is an AppModule subtype, and its provide methods are what the component's
     * factories call.
     */
    protected AppComponent buildAppComponent(){
        return AppComponentImpl.builder()
                .appModule(new OrderDependencies())
                .build();
    }

    public boolean hasForegroundActivities() {
        // Reads the subject's latest raw count, not the debounced flag, so the answer changes the
        // moment an activity starts or stops. Calling it also creates the subject if it does not
        // exist yet.
        return getForegroundCountObs().getValue() != 0;
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Every started activity becomes the current one, raises the count and pushes the new value.
     */
    public void onActivityStarted(BaseActivity activity) {
        currentActivityRef = new WeakReference<>(activity);
        activeActivityCount++;
        getForegroundCountObs().onNext(activeActivityCount);

        // AuthActivity is the only activity that skips the lock and sign-in checks.
        if (!(activity instanceof AuthActivity)) {
            checkSessionOnResume(activity);
        }
    }

    public void onActivityStopped(BaseActivity activity) {
        // This is the moment the auto-lock interval in canShowLockScreen and hasValidSession is
        // measured from.
        AppLockHelper.lastPauseTime = System.currentTimeMillis();

        activeActivityCount--;
        getForegroundCountObs().onNext(activeActivityCount);
    }

    public static Picasso getPicasso() {
        // Lazy and built on first call only; later calls return the cached object.
        if (picassoInstance == null) {
            // Uses instance, so onCreate must already have run in the main process.
            Picasso.Builder builder = new Picasso.Builder(instance);
            builder.listener((picasso, uri, exception) -> {
                Logger.warn(Application.class.getSimpleName() + " Picasso download failed: " + picasso + " " + uri + " " + exception);
            });
            // A local variable with the same name as the field. The field is assigned below, only
            // after the singleton attempt.
            Picasso picassoInstance = builder.build();
            try {
                // Picasso lets its global instance be set only once. If it is already set, the
                // exception is logged, and the instance built here is still cached and returned by
                // this method.
                Picasso.setSingletonInstance(picassoInstance);
            } catch (IllegalStateException e) {
                Logger.warn("Picasso Singleton already set, skipping reinitialization.");
            }
            Application.picassoInstance = picassoInstance;
        }
        return picassoInstance;
    }

    public String getGoogleGeoApiKey() {
        // Null when the manifest has no such meta-data entry; see readMetaData.
        return readMetaData("com.google.android.geo.API_KEY");
    }

    public static AppComponent getAppComponent() {
        // Throws NullPointerException before onCreate or outside the main process, because
        // instance is null there.
        return getInstance().appComponent;
    }

    private void initFirebaseMessaging() {
        // The return value is not kept; only the side effect of Firebase creating its messaging
        // instance is used.
        FirebaseMessaging.getInstance();
    }

    public BehaviorSubject<Integer> getForegroundCountObs() {
        if (foregroundCountObs == null) {
            // Seeded with the current count, so getValue never returns null and the stream starts
            // from that count.
            foregroundCountObs = BehaviorSubject.create(activeActivityCount);
            // After 500 ms without a new count, the count is mapped to visible (above zero),
            // repeats are dropped, and the result is handled on the io scheduler. Example: counts
            // 1, 2, 1 sent within 500 ms leave only 1, which maps to true; if the last flag was
            // already true, nothing fires. Only a count of 0 that stays unchanged for 500 ms
            // produces false.
            foregroundCountObs
                    .subscribeOn(Schedulers.computation())
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map(count -> count > 0)
                    .distinctUntilChanged()
                    .observeOn(Schedulers.io())
                    .subscribe(appVisible -> {
                        Logger.info(getClass(), "getForegroundActivitiesCountObs appIsVisible: " + appVisible);
                        // Any held visibility subscription is ended on each change of the flag, in
                        // either direction.
                        if (visibilitySubscription != null) {
                            visibilitySubscription.unsubscribe();
                            visibilitySubscription = null;
                        }
                    }, Logger::logThrowable);
        }
        return foregroundCountObs;
    }

    private boolean isMainProcess() {
        String currentProcessName = getCurrentProcessName();
        String packageName = getPackageName();
        // The package name is the receiver of equals, so a null process name simply gives false.
        return packageName.equals(currentProcessName);
    }

    private String getCurrentProcessName() {
        // getProcessName exists only from API 28 on. Older versions look for this process's pid
        // among the running app processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
            // Returns null when the pid is not in the list; isMainProcess treats that as not the
            // main process.
            return null;
        }
    }

    private void initAnalytics() {
        // Activates the tracker only if it is not already active, so an earlier activation by
        // initYandexMetrica is left in place.
        if (!YandexAnalytics.isActivated()) {
            YandexAnalytics.tracker.activate(this, "");
        }
    }

    private void updateSessionTimestamp() {
        // Reloads the persisted lock state first. If a passcode is set and the app was saved as
        // locked, lastPauseTime is set to now, so the time checks start from this launch.
        AppLockHelper.loadLockState();
        if (AppLockHelper.passcodeHash.length() != 0) {
            if (AppLockHelper.appLocked) {
                AppLockHelper.lastPauseTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Null before any activity has started, or once the last started activity has been collected.
     */
    public BaseActivity getCurrentActivity() {
        if (currentActivityRef != null) {
            BaseActivity activity = currentActivityRef.get();
            return activity;
        }
        return null;
    }

    private void checkSessionOnResume(BaseActivity activity) {
        // ensureAuthorized is delivered through a debounce and the main-thread scheduler instead
        // of running inline, while the lock checks below run synchronously in this call.
        Observable.just("")
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> ensureAuthorized(activity), Logger::logThrowable);

        // Passing true also makes canShowLockScreen reset the tracker's state. When the lock
        // applies, an open photo viewer is closed before the PIN screen is shown.
        if (canShowLockScreen(true)) {
            // With appLocked set, the lock rule keeps returning true on later starts until
            // appLocked is cleared somewhere else.
            AppLockHelper.appLocked = true;
            AppLockHelper.unlocked = true;

            if (PhotoViewer.getInstance().isVisible()) {
                PhotoViewer.getInstance().closePhoto(false, true);
            }

            activity.showPinScreen();
        } else if (!hasValidSession()) {
            activity.clearOverlay();
        }
    }

    private void ensureAuthorized(BaseActivity activity) {
        // Logs out only when both conditions hold: the toolbar is hidden and no account is signed
        // in.
        if (activity.isToolbarHidden() && !PosAccount.isLogged()) {
            PosAccount.logoutFromActivity(activity);
        }
    }

    public static boolean hasValidSession() {
        // Returns true only when a passcode is set and either the locked flag is on or the
        // auto-lock time has passed; && binds tighter than ||, so the long clause is one
        // alternative. Example: with interval 60000 and last pause 1000000, at now 1060000 the sum
        // 1060000 is <= now, so the result is true; at 1059999 it is false. An interval or pause
        // time of 0 turns the time rule off.
        if (AppLockHelper.passcodeHash.length() > 0) {
            if (AppLockHelper.appLocked || AppLockHelper.autoLockInterval != 0 && AppLockHelper.lastPauseTime != 0 && !AppLockHelper.appLocked && AppLockHelper.lastPauseTime + AppLockHelper.autoLockInterval <= System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }

    public static boolean canShowLockScreen(boolean reset) {
        // The visibility check is read before the reset below, so it reflects the tracker's state
        // as it was on entry.
        boolean isFullscreenActivity = ActivityTracker.getInstance().checkVisibility(reset);

        if (reset) {
            ActivityTracker.getInstance().resetState();
        }

        if (AppLockHelper.passcodeHash.length() > 0 && isFullscreenActivity) {
            // The same rule as hasValidSession, with the visibility check also required.
            if (AppLockHelper.appLocked || AppLockHelper.autoLockInterval != 0 && AppLockHelper.lastPauseTime != 0 && !AppLockHelper.appLocked && AppLockHelper.lastPauseTime + AppLockHelper.autoLockInterval <= System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }

    public String readMetaData(String metaArg) {
        try{
            ApplicationInfo ai = null;
            // GET_META_DATA is required for ApplicationInfo.metaData to be filled. A null bundle,
            // a missing key or an unknown package each give null.
            ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null) {
               return metaData.getString(metaArg);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public AppComponent getDependencies() {
        return appComponent;
    }

    /** The app's features (sign-in by one-time code), as the sign-in screen reads them. */
    public com.mirotra.customer.core.common.services.Features getFeatures() {
        // The component's default method builds a new Features object from the tenant config on
        // every call.
        return getAppComponent().getFeatures();
    }

    /** The order history service, as the history list reaches it. */
    public HistoryService getOrderApi() {
        return appComponent.historyService();
    }

    public SharedPreferences getPrefs(String tag) {
        // Private mode: only this app can read the named preferences file.
        return getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    /**
     * The payment calls of the backend, as the payment processors reach them.
     */
    public PaymentService getPaymentApi() {
        return getAppComponent().paymentsApi();
    }

    /**
     * The customer's saved cards, as the payment processors reach them.
     */
    public PaymentService getBindingApi() {
        return getAppComponent().bindingsApi();
    }

    public PresenterInjector getBrowseComponent() {
        // Builds a new injector on every call; nothing is cached.
        return BrowsePresenterComponent.builder()
                .build();
    }

    private void initYandexMetricaKey() {
        // When this value is non-empty it is used directly, with no server or preferences lookup.
        String configKey = "YOUR_YANDEX_METRICA_API_KEY";

        if (!TextUtils.isEmpty(configKey)) {
            Logger.debug(TAG, "Using Yandex Metrica key from BuildConfig.");
            initYandexMetrica(configKey);
        } else {
            fetchYandexKeyFromServer();
        }
    }

    private void fetchYandexKeyFromServer() {
        // The tenant call runs on io and its result is handled on the main thread.
        getAppComponent().getTenantConfig().getTenantObservable(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tenantFullDto -> {
                            String apiKey = getAppComponent().getTenantConfig().getAppMetricaApiKey();
                            if (!TextUtils.isEmpty(apiKey)) {
                                // Saved before use, so a later launch can fall back to this key if
                                // the server call fails.
                                PreferenceStore.putString2("yandex_metrica_key", apiKey);
                                Logger.debug(TAG, "Using Yandex Metrica key from server.");
                                initYandexMetrica(apiKey);
                            } else {
                                loadYandexKeyFromPrefs();
                            }
                        },
                        error -> {
                            // The error is cast to Throwable to read its message. Every failure
                            // falls back to the saved key.
                            Logger.error(TAG, "Failed to fetch Yandex Metrica key from server: " + ((Throwable) error).getMessage());
                            loadYandexKeyFromPrefs();
                        }
                );
    }

    private void loadYandexKeyFromPrefs() {
        // The null default means TextUtils.isEmpty covers both a missing key and an empty stored
        // key.
        String apiKey = PreferenceStore.getString2("yandex_metrica_key", null);
        if (!TextUtils.isEmpty(apiKey)) {
            Logger.debug(TAG, "Using Yandex Metrica key from SharedPreferences.");
            initYandexMetrica(apiKey);
        } else {
            Logger.error(TAG, "Yandex Metrica key not found in any source.");
        }
    }

    private void initYandexMetrica(String key) {
        // Activation errors are logged, not rethrown, so they never propagate into onCreate or the
        // Rx callbacks that call this.
        try {
            YandexAnalytics.tracker.activate(this, key);
        } catch (Exception e) {
            Logger.error(TAG, "Failed to initialize Yandex Metrica: " + e.getMessage());
        }
    }

    /** The tenant config, as the menu screens reach it through the application. */
    public TenantConfig getTenantManager() {
        return getAppComponent().getTenantConfig();
    }

    /** The orders' clock and local orders (the order model). */
    public com.mirotra.customer.core.order.model.OrderModel getStoreManager() {
        return getAppComponent().getOrderModel();
    }

    public static android.content.Context getContext() {
        // The same object as getInstance, so null outside the main process.
        return getInstance();
    }

    /** The order model, under the name the menu item screen reaches it by. */
    public OrderModel getOrderManager() {
        // The component caches the OrderModel, so this, getStoreManager and getOrderRepository all
        // return the same object.
        return getAppComponent().getOrderModel();
    }

    public storage.SessionStore getSessionManager() {
        return getAppComponent().getSessionManager();
    }

    /** The profile model (profile loads and code sends), the profile calls and the settings, as the order's contact check reaches them. */
    public app.profile.ProfileModel getProfileRepository() {
        return getAppComponent().profileModel();
    }

    public profile.PaymentMethods getAuthRepository() {
        return getAppComponent().getProfileRepository();
    }

    public settings.Settings getSettings() {
        return getAppComponent().getSettings();
    }

    /** The local orders and the account, under the names the order screen reaches them by. */
    public OrderModel getOrderRepository() {
        return getAppComponent().getOrderModel();
    }

    public app.order.AccountService getAccountManager() {
        return getAppComponent().getAccountService();
    }

    /** The store repository, as the map screens reach it through the application. */
    public app.order.StoreRepository getStoreRepository() {
        return getAppComponent().getStoreRepository();
    }

    /** The app component, under the name the store maps use. */
    public static AppComponent getComponent() {
        return getAppComponent();
    }

    /** The tenant's configuration (regions, brands), as the brands screen reaches it through the application. */
    public TenantConfig getAppConfig() {
        return getAppComponent().getTenantConfig();
    }

    /** The tenant's region choice (whether one is selected, and which), as the delivery zone filters read it. */
    public com.mirotra.customer.core.common.services.TenantConfig getRegionManager() {
        return getAppComponent().getTenantConfig();
    }

    /** The application context, under the name the geocoding helpers use. */
    public static android.content.Context getAppContext() {
        return getInstance();
    }

    /** The app's kept state (the promo list's filter), as the promo view models reach it. */
    public com.mirotra.customer.core.common.storage.AppStorage getStorage() {
        // A new AppStorage on every call; this class keeps no reference to it.
        return new com.mirotra.customer.core.common.storage.AppStorage();
    }

    /** The application's repositories (getProfileRepository, getOrderRepository), as the payment view models reach them. */
    public Application getRepositories() {
        // Returns this, so callers use the repository getters of this same Application.
        return this;
    }

    /** The app component (store choice, order model), as the home screen's new and popular cards reach it. */
    public static AppComponent getAppState() {
        return getAppComponent();
    }
}
