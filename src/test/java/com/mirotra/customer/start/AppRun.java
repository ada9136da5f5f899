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
            // Port 0 lets the system choose a free port.
            return StubServer.startShared(0);
        } catch (java.io.IOException e) {
            // Wraps the checked IOException, so a failed start fails the calling test at once and
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The launcher intent of the package, as the home screen would send it. */
    public static Intent launcherIntent() {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when no activity of the package is in the
        // launcher category.
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch(Intent intent) {
        try {
            // The activity named by the intent's component is loaded by name, so Robolectric
            // builds that exact class with this intent.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume to visible.
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The least time a wait gives its condition. The time is wall time, which a busy machine (builds and test runs beside
     * this one) stretches many times over; a wait ends as soon as its condition holds, so a long limit costs nothing
     * where things work.
     */
    public static final long BUSY_MACHINE_MS = 60_000;

    /**
     * Runs the main looper (and waits for background work) until the condition holds or time runs out: the given limit,
     * or {@link #BUSY_MACHINE_MS} where that is longer. A check that something does not happen runs for a time instead
     * ({@link #runFor}), then reads.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        // The limit is never below BUSY_MACHINE_MS: runUntil(c, 5000) may wait up to 60 000 ms,
        // but it returns at the first pass where c holds.
        return run(condition, Math.max(timeoutMs, BUSY_MACHINE_MS));
    }

    private static boolean run(BooleanSupplier condition, long timeoutMs) {
        // nanoTime is monotonic, so changes to the wall clock do not shorten or stretch the wait.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (System.nanoTime() < end) {
            // the main looper's clock moves on with the time waited, so frames (layout) and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Checked only after an idle, so the looper always moves at least 20 ms, even when the
            // condition holds on entry.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives background threads time to post their results. Each pass
                // moves the looper clock 20 ms and takes at least 20 ms of wall time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and reports the condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A final idle runs whatever was posted during the last sleep before the last read.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Runs the main looper for this long (wall time), whatever happens. */
    public static void runFor(long ms) {
        // The condition never holds, so the loop runs to the limit. run is called directly, not
        // runUntil, so runFor(100) lasts about 100 ms, not BUSY_MACHINE_MS.
        run(() -> false, ms);
    }

    /**
     * Signs the customer with this phone in (an account is made on the server stand-in if it has none) the way the
     * app's phone sign-in does (AuthViewModel): a code asked by SMS through the app's account network service, the
     * code read from the stand-in's outbox, login with it, and the tokens stored by PosAccount.addAccount.
     */
    public static void signIn(String phone) {
        server.AccountEndpoints accounts = server().part(server.AccountEndpoints.class);
        // An existing customer is reused, so a second sign-in with the same phone adds no account.
        if (accounts.customerOf(phone) == null) {
            accounts.addCustomer(phone, "Test", "Customer");
        }
        com.mirotra.customer.core.auth.network.AuthApi service =
                com.mirotra.customer.core.common.application.Application.getAppComponent().getAuthService();
        // One slot takes either the result or the error; awaitAnswer tells them apart by type.
        java.util.concurrent.atomic.AtomicReference<Object> answer = new java.util.concurrent.atomic.AtomicReference<>();
        service.requestConfirmation(phone, "", com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum.SMS,
                java.util.UUID.randomUUID(), java.util.Locale.getDefault().getLanguage())
                .subscribe(answer::set, answer::set);
        awaitAnswer(answer, "asking for a code");
        // Cleared so the wait for the login answer does not see the code request's answer.
        answer.set(null);
        // The code is read from what the server recorded as sent to this phone, so it must come
        // after the request above.
        service.loginWithCredentials(phone, accounts.lastCodeSentTo(phone), "").subscribe(answer::set, answer::set);
        response.LoginResponse login = (response.LoginResponse) awaitAnswer(answer, "login");
        com.mirotra.customer.core.auth.PosAccount.addAccount(new com.mirotra.customer.core.auth.PosAccount(phone),
                new auth.model.TokenResponse(login.result), ApplicationProvider.getApplicationContext());
        // Lets the main-looper posts from storing the account run before the session is checked.
        runFor(100);
        if (!com.mirotra.customer.core.auth.PosAccount.isLogged()) {
            throw new IllegalStateException("sign-in of " + phone + " stored no session");
        }
    }

    private static Object awaitAnswer(java.util.concurrent.atomic.AtomicReference<Object> answer, String step) {
        // 10 000 ms is asked, but runUntil raises it to BUSY_MACHINE_MS.
        if (!runUntil(() -> answer.get() != null, 10000)) {
            throw new IllegalStateException("sign-in: no answer to " + step);
        }
        // The error path stores the Throwable itself; it is rethrown here as the cause.
        if (answer.get() instanceof Throwable) {
            throw new IllegalStateException("sign-in: " + step + " failed", (Throwable) answer.get());
        }
        return answer.get();
    }
}
