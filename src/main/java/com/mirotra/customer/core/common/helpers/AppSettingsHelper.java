package com.mirotra.customer.core.common.helpers;

import android.os.Handler;
import android.os.Looper;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.network.dtos.ConfigDto;
import com.mirotra.customer.core.common.network.dtos.CustomerAppSettingsDto;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import util.SuccessErrorCallback;

/**
 * The customer app settings of the backend (global/GetCustomerAppSettings and global/GetConfig),
 * loaded once per process. The switches are bits of CustomerAppSettingsDto.bitSettings.
 */
public final class AppSettingsHelper {

    /**
     * Each switch is one bit of bitSettings. For example, bitSettings 5 (binary 101) turns on
     * BOTTOM_NAVIGATION and SHOW_HOME_SCREEN.
     */
    public static final int BOTTOM_NAVIGATION = 1;
    public static final int INLINE_WEIGHT_AND_MODIFIERS = 1 << 1;
    public static final int SHOW_HOME_SCREEN = 1 << 2;
    public static final int SHOW_DELIVERY_ZONES = 1 << 3;
    public static final int STORE_QR_MODE = 1 << 4;
    public static final int ORDER_TRACKING = 1 << 5;
    public static final int HIDE_POINTS_LABEL = 1 << 6;
    public static final int SHOW_NEWS = 1 << 7;
    public static final int NEW_MENU = 1 << 8;
    public static final int HIDE_PROMO_TITLE = 1 << 9;
    public static final int HIDE_BACK_BUTTON = 1 << 10;
    public static final int DELIVERY_ZONE_MAP = 1 << 11;
    public static final int MENU_WITHOUT_STORE = 1 << 12;
    public static final int MAP_LOCATION = 1 << 13;
    public static final int OTP_LOGIN = 1 << 14;
    public static final int THIRD_PARTY_POINTS = 1 << 15;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These start as defaults, so the getters work before a load and after a failed one.
     */
    private static volatile CustomerAppSettingsDto settings = new CustomerAppSettingsDto();
    private static volatile ConfigDto config = new ConfigDto();
    private static volatile boolean initialized;
    private static volatile long differenceTime;
    /**
     * Counted down on the first finish, whether it succeeded or failed. It is never re-armed, so
     * awaitReady only waits for the first load.
     */
    private static CountDownLatch ready = new CountDownLatch(1);
    private static boolean loading;
    /**
     * Holds {onSuccess, onError} pairs from every load call made while a request is in flight.
     */
    private static final List<Runnable[]> waiting = new ArrayList<>();

    private AppSettingsHelper() {
    }

    /**
     * Requests the settings and then the config; onSuccess or onError runs on the main thread when
     * both answered or one failed. Settings that fail to load keep their defaults.
     */
    public static synchronized void load(Runnable onSuccess, Runnable onError) {
        // The pair is queued before the loading check, so a caller arriving mid-request is
        // answered by the same finish.
        waiting.add(new Runnable[]{onSuccess, onError});
        if (loading) {
            return;
        }
        loading = true;
        // The config is requested only after the settings have answered. A failure of either
        // request ends the whole load.
        ApiClientManager.getCustomerAppSettingsApi().getCustomerAppSettings().enqueue(new SuccessErrorCallback<>(response -> {
            if (response.result != null) {
                settings = response.result;
            }
            updateDifferenceTime(response);
            ApiClientManager.getCustomerAppSettingsApi().getConfig().enqueue(new SuccessErrorCallback<>(configResponse -> {
                if (configResponse.result != null) {
                    config = configResponse.result;
                }
                finish(true);
            }, error -> finish(false)));
        }, error -> finish(false)));
    }

    private static void updateDifferenceTime(PosBaseResponse<?> response) {
        if (response.serverInfo != null && response.serverInfo.utcTime != null) {
            // Positive when the server is ahead. For example, a server time of 1,005,000 ms
            // against a device time of 1,000,000 ms gives 5,000.
            differenceTime = response.serverInfo.utcTime.getTime() - System.currentTimeMillis();
        }
    }

    private static void finish(boolean success) {
        List<Runnable[]> callbacks;
        // The queue is copied and cleared under the lock. Because of that, a callback that calls
        // load again starts a new request instead of joining this one.
        synchronized (AppSettingsHelper.class) {
            loading = false;
            // Once a load has succeeded, a later failed load doesn't clear initialized.
            initialized = initialized || success;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
            ready.countDown();
        }
        mainHandler.post(() -> {
            for (Runnable[] callback : callbacks) {
                // Index 0 is onSuccess and index 1 is onError.
                callback[success ? 0 : 1].run();
            }
        });
    }

    /**
     * Runs both actions, in order, on the main thread once the settings are loaded, at once when
     * they already are.
     */
    public static void whenReady(Runnable onReady, Runnable then) {
        // The same pair is passed as both success and error, so onReady and then run even when
        // loading fails, using the default settings.
        Runnable both = () -> {
            onReady.run();
            then.run();
        };
        // The actions are posted rather than run inline, so they always run later on the main
        // thread, even when called from it.
        if (initialized) {
            mainHandler.post(both);
        } else {
            load(both, both);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Waits up to timeoutMs for the first load to end; false on timeout.
     */
    public static boolean awaitReady(long timeoutMs) {
        try {
            return ready.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller and reports the wait as not ready.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static boolean has(int bit) {
        // Reads whichever settings object is current, which is the defaults until a load succeeds.
        return (settings.bitSettings & bit) != 0;
    }

    public static boolean isBottomNavigationType() {
        return has(BOTTOM_NAVIGATION);
    }

    public static boolean isInlineWeightAndModifiers() {
        return has(INLINE_WEIGHT_AND_MODIFIERS);
    }

    public static boolean isShowHomeScreen() {
        return has(SHOW_HOME_SCREEN);
    }

    public static boolean isShowDeliveryZones() {
        return has(SHOW_DELIVERY_ZONES);
    }

    public static boolean isStoreQrMode() {
        return has(STORE_QR_MODE);
    }

    public static boolean isOrderTrackingEnabled() {
        return has(ORDER_TRACKING);
    }

    public static boolean isHidePointsLabel() {
        return has(HIDE_POINTS_LABEL);
    }

    public static boolean isShowNews() {
        return has(SHOW_NEWS);
    }

    public static boolean isNewMenuEnabled() {
        return has(NEW_MENU);
    }

    public static boolean isHidePromoTitle() {
        return has(HIDE_PROMO_TITLE);
    }

    public static boolean isBackButtonHidden() {
        return has(HIDE_BACK_BUTTON);
    }

    public static boolean isDeliveryZoneMapEnabled() {
        return has(DELIVERY_ZONE_MAP);
    }

    public static boolean openMenuWithoutStore() {
        return has(MENU_WITHOUT_STORE);
    }

    /**
     * Addresses are picked on a map rather than typed.
     */
    public static boolean isMapLocation() {
        return has(MAP_LOCATION);
    }

    /**
     * Sign-in asks for a one-time code rather than the password.
     */
    public static boolean isOtpLogin() {
        return has(OTP_LOGIN);
    }

    /**
     * The order's points go to a loyalty account the customer names (the order screen's third-party points) rather
     * than being spent on it.
     */
    public static boolean isThirdPartyPoints() {
        return has(THIRD_PARTY_POINTS);
    }

    public static int getColumnsInMenu() {
        return settings.columnsCountInMenu;
    }

    /** The settings' square logo image id, empty when they give none (StoreInfoFragment tests it with isEmpty). */
    public static String getLogoImageId() {
        // Returns empty rather than null when either the logo or its id is missing.
        return settings.squareLogo != null && settings.squareLogo.imageId != null ? settings.squareLogo.imageId : "";
    }

    /** The app's logo image id, empty when the settings give none (callers test it with isEmpty). */
    public static String getAppIconId() {
        return getLogoImageId();
    }

    public static String getCaptchaApiKey() {
        return config.captchaApiKey;
    }

    /**
     * The server's clock minus the device's, in milliseconds, as of the settings' answer.
     */
    public static long getDifferenceTime() {
        return differenceTime;
    }

    /**
     * The tenant chosen by scanning a store's code (stored under "tenant_id").
     */
    public static String getTenantId() {
        // Null when nothing has been stored under that key.
        return PreferenceStore.getString2("tenant_id", null);
    }
}
