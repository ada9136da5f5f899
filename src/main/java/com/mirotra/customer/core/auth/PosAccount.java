/*
 * Keeps the signed-in customer as a single Android AccountManager account of a fixed type, with
 * the access and refresh tokens stored as account user data. addAccount creates the account and
 * saves the tokens. The token getters read the first account of that type, and isLogged works out
 * login state from the refresh token and two static flags. Logout cancels authorized requests,
 * queues push-token removal, calls the server logout and analytics, then clears local state and
 * removes every account of the type. The static logoutInProgress flag turns any further logout
 * into a no-op until an account-removal callback clears it.
 */
package com.mirotra.customer.core.auth;

import auth.model.TokenResponse;

import analytics.Analytics;

import errors.ErrorMessages;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mirotra.customer.core.auth.error.RefreshTokenMissingError;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.push.PushDispatcher;
import com.mirotra.customer.core.common.services.PushTokenRemoveService;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.workers.PushTokenRemoveWorker;
import com.mirotra.customer.core.main.activities.MainActivity;

import rx.Observable;

public class PosAccount extends Account {
    public static final String USER_DATA_LOGIN_RESPONSE_KEY = "user_data_login_response";
    private final static String TAG = "PosAccount";
    /**
     * True only while addAccount runs, so isLogged reports a login even before the tokens have
     * been saved.
     */
    private static boolean registering;

    private static String accountType = null;

    private static final String TOKEN_KEY = "user_data_token";
    private static final String TOKEN_EXPIRED_KEY = "user_data_token_expired";
    private static final String REFRESH_TOKEN_KEY = "user_data_refresh_token";
    private static final String REFRESH_TOKEN_EXPIRED_KEY = "user_data_refresh_token_expired";
    /**
     * Set at the start of a logout and cleared either by an account-removal callback or, when no
     * account exists, directly in finishLogoutWithRestart; while it is set, isLogged returns false
     * and both logout paths return early.
     */
    private static boolean logoutInProgress = false;

    /**
     * Writes one user-data entry on the current account and throws PosAccountNotExistsException
     * when no account of this type exists.
     */
    public static void setUserData2(String key, String value) throws PosAccountNotExistsException {
        Account account = getAccount(Application.getInstance());
        if (account == null) {
            Logger.e(PosAccount.class, " unable do setUserData: account is null! key: " + key);
            throw new PosAccountNotExistsException();
        } else {
            AccountManager am = AccountManager.get(Application.getInstance());
            am.setUserData(account, key, value);
        }
    }

    /**
     * Every account created this way gets the fixed type from getAccountType, which is the type
     * the lookups below search for.
     */
    public PosAccount(String name) {
        super(name, getAccountType());
    }

    public PosAccount(Parcel in) {
        super(in);
    }

    /**
     * Shared body of logout, where skipRestart false lets finishLogoutWithRestart relaunch
     * MainActivity; it returns at once when a logout is already running.
     */
    private static void performLogout(Boolean skipRestart) {
        Logger.log("performLogout: logoutInProgress: " + logoutInProgress);
        Logger.log("PosAccount isLogged: " + isLogged());
        if (logoutInProgress) {
            return;
        }
        // Authorized requests are cancelled before the session is cleared below.
        ApiClientManager.cancelAuthorizedRequests();
        logoutInProgress = true;

        enqueuePushTokenRemoval();

        // The server logout is not awaited: its result is ignored and errors are only logged, so
        // local cleanup goes on whatever the server answers.
        Application.getAppComponent().getAuthService().logout().subscribe(queryResult -> {
        }, e -> Logger.logException(e));

        Analytics.onLogout();

        finishLogoutWithRestart(null, skipRestart);
    }

    // Emits true when the tokens were refreshed, false when the refresh token was rejected
    public static Observable<Boolean> refreshSession() {
        // Without a stored refresh token the stream fails with RefreshTokenMissingError and no
        // refresh call is made.
        return Observable.create(subscriber -> {
            if (getRefreshToken() != null) {
                ErrorMessages.refreshToken().subscribe(result -> subscriber.onNext(Boolean.TRUE), error -> {
                    // Only an INVALID_REFRESH_TOKEN error becomes a false value; any other error
                    // is passed on through onError.
                    if (error instanceof PosErrorContainer
                            && ((PosErrorContainer) error).containsError(PosErrorCode.INVALID_REFRESH_TOKEN)) {
                        subscriber.onNext(Boolean.FALSE);
                    } else {
                        subscriber.onError((Throwable) error);
                    }
                    subscriber.onCompleted();
                });
                // Returning here keeps the missing-token error below from also being signaled.
                return;
            }
            subscriber.onError(new RefreshTokenMissingError());
        });
    }

    /**
     * Queues a one-time PushTokenRemoveWorker job tagged with the worker's simple name, and does
     * nothing when there is no application instance.
     */
    private static void enqueuePushTokenRemoval() {
        Application context = Application.getInstance();
        if (context == null) return;

        Intent intent = new Intent(context, PushTokenRemoveService.class);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushTokenRemoveWorker.class)
                .addTag(PushTokenRemoveWorker.class.getSimpleName())
                .build();


        WorkManager.getInstance(context)
                .enqueue(request);
    }

    /**
     * Creates the account, sets the login token as its auth token, and saves all tokens. When
     * Google Play services are available, it also fetches a Firebase push token and registers it
     * with the server. The result bundle holds either the account fields or an "Account already
     * exists" message.
     */
    public static void addAccount(Account account, TokenResponse loginResponse, Context context) {
        registering = true;
        AccountManager am = AccountManager.get(context);
        Bundle result = new Bundle();
        // addAccountExplicitly returns false when the account already exists or cannot be added;
        // in that case no auth token is set here, but saveTokens below still runs.
        boolean created = am.addAccountExplicitly(account, null, new Bundle());
        if (created) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, loginResponse.token);
            am.setAuthToken(account, account.type, loginResponse.token);
        } else
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "Account already exists");


        if (ApiClientManager.isGooglePlayServicesAvailable(context)) {
            // The token fetch is asynchronous, so its listener may run after saveTokens and after
            // registering is reset; failed fetches and failed registrations are only logged.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Logger.w(TAG, "FirebaseInstanceId.getInstanceId failed");
                            Logger.logException(task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult();

                        Logger.i(TAG, "got token");

                        // Null or empty tokens are not sent to the push service.
                        if (!TextUtils.isEmpty(token)) {
                            Application.
                                    getAppComponent().pushService().registerPushToken(token)
                                    .subscribe(response -> {
                                        Logger.d(TAG, "push token register success");
                                    }, error -> {
                                        Logger.d(TAG, "push token register failed");
                                        Logger.logException((Throwable) error);
                                    });
                        }
                    });
        }

        // saveTokens writes to whatever getAccount returns, so this step relies on the account
        // existing at this point.
        saveTokens(loginResponse);
        registering = false;
    }

    /**
     * Reads one user-data value of the current account and throws PosAccountNotExistsException
     * when no account exists; an unset key gives null.
     */
    public static String getUserData2(String key) throws PosAccountNotExistsException {
        Account account = getAccount(Application.getInstance());

        if (account == null) {
            Logger.e(PosAccount.class, " unable do getUserData: account is null! key: " + key);
            throw new PosAccountNotExistsException();
        } else {
            AccountManager am = AccountManager.get(Application.getInstance());
            return am.getUserData(account, key);
        }
    }

    /**
     * Example: during a logout the refresh token may still be stored, but logoutInProgress makes
     * the result false; during addAccount the result is true even before any token is saved.
     */
    public static boolean isLogged() {
        return (getRefreshToken() != null || registering) && !logoutInProgress;
    }

    private static void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) Application.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Fills the cached type on first use, so every lookup and every new account uses the same
     * value.
     */
    static String getAccountType() {
        if (accountType == null) {
            accountType = "com.yumasoft.ypos.dedho.customer";
        }
        return accountType;
    }

    /**
     * Returns the first account of the app's type, or null when there is none; finishLogout and
     * finishLogoutWithRestart remove all accounts of the type, not just this one.
     */
    public static Account getAccount(Context context) {

        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(getAccountType());

        if (accounts.length == 0) {
            return null;
        } else {
            return accounts[0];
        }
    }

    /**
     * Each token getter returns null when no account exists or the key was never written.
     */
    public static String getRefreshToken() {
        AccountManager accountManager = AccountManager.get(Application.getInstance());
        Account account = getAccount(Application.getInstance());
        if (account != null) {
            return accountManager.getUserData(account, REFRESH_TOKEN_KEY);
        }
        return null;
    }

    /**
     * Returns the Gson JSON text written by saveTokens, without parsing it.
     */
    public static String getRefreshTokenExpired() {
        AccountManager accountManager = AccountManager.get(Application.getInstance());
        Account account = getAccount(Application.getInstance());
        if (account != null) {
            return accountManager.getUserData(account, REFRESH_TOKEN_EXPIRED_KEY);
        }
        return null;
    }

    public static String getToken() {
        AccountManager accountManager = AccountManager.get(Application.getInstance());
        Account account = getAccount(Application.getInstance());
        if (account != null) {
            return accountManager.getUserData(account, TOKEN_KEY);
        }
        return null;
    }


    /**
     * Activity-bound cleanup: clears profile and session data, the app lock state and
     * notifications, and removes every account of the type. When the app has foreground
     * activities, it asks the given activity to restart with the error.
     */
    private static void finishLogout(PosErrorContainer errorContainer, BaseActivity currentActivity) {
        AppComponent appComponent = Application.getAppComponent();

        appComponent.profileModel().invalidate();
        appComponent.getSessionManager().clearSession();
        appComponent.profileModel().clearCache();

        AppLockHelper.clearLockState();
        cancelNotifications();
        AccountManager accountManager = AccountManager.get(Application.getInstance());
        Account[] accounts = accountManager.getAccountsByType(getAccountType());
        for (Account account : accounts) {
            // Each removal callback clears logoutInProgress on a Handler for the calling thread;
            // with several accounts, the first removal to finish clears it.
            accountManager.removeAccount(account,
                    future -> logoutInProgress = false
                    , new Handler());
        }

        if (Application.getInstance().hasForegroundActivities()) {
            currentActivity.restartWithError(errorContainer);
        }
        // Listeners are told on the main thread, after the accounts have been queued for removal.
        ApiClientManager.runOnMainThread(() -> PushDispatcher.getInstance().notifyRefresh());
    }


    /**
     * Same cleanup as finishLogout, but it restarts by launching MainActivity in a new, cleared
     * task instead of going through an activity.
     */
    private static void finishLogoutWithRestart(PosErrorContainer errorContainer, Boolean skipRestart) {

        AppComponent appComponent = Application.getAppComponent();
        appComponent.profileModel().invalidate();
        appComponent.getSessionManager().clearSession();
        appComponent.profileModel().clearCache();

        AppLockHelper.clearLockState();
        cancelNotifications();
        AccountManager acm = AccountManager.get(Application.getInstance());
        Account[] accounts = acm.getAccountsByType(getAccountType());

        Intent intent = new Intent(Application.getInstance(), MainActivity.class);
        intent.putExtra("key start application", true);

        // Error extras are added only for a non-null container that lacks USER_NOT_LOGGED_IN; the
        // message of its first error goes into error_code.
        if (errorContainer != null) { // suppress user_not_logged_in error

            if (!errorContainer.containsError(PosErrorCode.USER_NOT_LOGGED_IN)) {
                intent.putExtra("error_class_simple_name", errorContainer.getClass().getSimpleName());
                intent.putExtra("error_code", errorContainer.getErrors().get(0).message);
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With no accounts there is no removal callback to clear the flag, so it is cleared here,
        // and neither the restart nor the refresh notification runs.
        if (accounts.length < 1) {
            logoutInProgress = false;
            return;
        }

        for (Account account : accounts) {
            acm.removeAccount(account,
                    future -> logoutInProgress = false
                    , new Handler());
        }

        // The restart happens only when it is not skipped and an activity is in the foreground, so
        // a background logout does not open the UI.
        if (!skipRestart) {
            if (Application.getInstance().hasForegroundActivities()) {
                Application.getInstance().startActivity(intent);
            }
        }

        ApiClientManager.runOnMainThread(() -> PushDispatcher.getInstance().notifyRefresh());
    }

    /**
     * Writes both tokens, plus their expiries serialized with the shared Gson instance, onto the
     * current account, then notifies the push dispatcher on the main thread.
     */
    public static void saveTokens(TokenResponse tokenResponse) {
        AccountManager accountManager = AccountManager.get(Application.getInstance());
        Account account = getAccount(Application.getInstance());
        accountManager.setUserData(account, TOKEN_KEY, tokenResponse.token);
        accountManager.setUserData(account, TOKEN_EXPIRED_KEY, JsonUtils.getGson().toJson(tokenResponse.tokenExpired));
        accountManager.setUserData(account, REFRESH_TOKEN_KEY, tokenResponse.refreshToken);
        accountManager.setUserData(account, REFRESH_TOKEN_EXPIRED_KEY, JsonUtils.getGson().toJson(tokenResponse.refreshTokenExpired));
        ApiClientManager.runOnMainThread(() -> PushDispatcher.getInstance().notifyRefresh());
    }

    /**
     * Synchronized on the class together with logoutFromActivity, so two calls cannot both pass
     * the logoutInProgress check.
     */
    public static synchronized void logout() {
        performLogout(false);
    }

    /**
     * Runs the same steps as performLogout but ends in finishLogout, which restarts through the
     * given activity rather than by launching MainActivity.
     */
    public static synchronized void logoutFromActivity(BaseActivity currentActivity) {

        Logger.log("PerformLogout: logoutInProgress: " + logoutInProgress);
        Logger.log("PosAccount isLogged: " + isLogged());
        if (logoutInProgress) {
            return;
        }

        ApiClientManager.cancelAuthorizedRequests();

        logoutInProgress = true;

        enqueuePushTokenRemoval();

        Application.getAppComponent().getAuthService().logout().subscribe(queryResult -> {
        }, e -> Logger.logException(e));

        Analytics.onLogout();

        finishLogout(null, currentActivity);
    }

    /** The signed-in account on this device (null when there is none). */
    public static Account getCurrent() {
        return getAccount(com.mirotra.customer.core.common.application.Application.getInstance());
    }
}
