package com.mirotra.customer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The host's part of starting the app, under Robolectric: the server stand-in on this machine,
 * the launcher activity the manifest names, and the main looper run until the screen settles.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the shared server stand-in; the app's base URL setting then points at it. */
    public static StubServer server() {
        try {
            return StubServer.startShared(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher intent of the package, as the home screen would send it. */
    public static Intent launcherIntent() {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and waits for background work) until the condition holds or time runs out. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (System.nanoTime() < end) {
            // the main looper's clock moves on with the time waited, so frames (layout) and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public static void runFor(long ms) {
        runUntil(() -> false, ms);
    }

    /**
     * Signs a customer in as the app's sign-in does: the stand-in knows the phone, the app asks for a code
     * (Account/ForgotPassword), logs in with the code the customer received and keeps the tokens in its account.
     */
    public static void signIn(String phone) {
        server.AccountEndpoints accounts = server().part(server.AccountEndpoints.class);
        accounts.addCustomer(phone, "Anna", "Petrova");
        com.mirotra.customer.core.auth.network.AuthApi auth =
                com.mirotra.customer.core.common.application.Application.getAppComponent().getAuthService();
        Object[] answer = new Object[1];
        auth.loginByPhone(phone, null).subscribe(r -> answer[0] = r, e -> answer[0] = e);
        runUntil(() -> answer[0] != null, 5000);
        answer[0] = null;
        auth.loginWithCredentials(phone, accounts.lastCodeSentTo(phone), null).subscribe(r -> answer[0] = r, e -> answer[0] = e);
        runUntil(() -> answer[0] != null, 5000);
        if (!(answer[0] instanceof response.LoginResponse)) {
            throw new IllegalStateException("sign-in failed: " + answer[0]);
        }
        com.mirotra.customer.core.auth.PosAccount.addAccount(new com.mirotra.customer.core.auth.PosAccount(phone),
                new auth.model.TokenResponse(((response.LoginResponse) answer[0]).result), ApplicationProvider.getApplicationContext());
    }
}
