package com.mirotra.customer.start;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import com.google.firebase.provider.FirebaseInitProvider;

import java.lang.reflect.Field;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import org.robolectric.Robolectric;

/**
 * The manifest's Application as Android runs it. Android installs the manifest's content providers
 * before Application.onCreate, Robolectric after it (robolectric issue 8461): FirebaseInitProvider,
 * which initializes Firebase for the app's onCreate, is installed first here, and androidx.startup's
 * InitializationProvider, which initializes WorkManager (the logout queues its push token removal). The server stand-in runs
 * on this machine before the app reads its base URL. The VM is named as Android's (Dalvik), which Retrofit reads to
 * hand its callbacks to the main thread as it does on a device. Each test starts, as a new process does, with Compose's
 * main-thread dispatcher free to run its tasks (see {@link #freeComposeDispatcher}).
 */
public class HostApplication extends com.mirotra.customer.core.common.application.Application {

    @Override
    public void onCreate() {
        // Set before super.onCreate builds anything, since Retrofit reads the VM name to choose
        // how it delivers callbacks; set later, its callbacks would not reach the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // Freed before the app or this test composes anything, so no task from an earlier test is
        // left waiting.
        freeComposeDispatcher();
        AppRun.server();
        // Installed before super.onCreate, as Android does, because the app's onCreate needs
        // Firebase initialized.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, getPackageName() + ".androidx-startup");
        // Runs last, with both providers installed, as on a device.
        super.onCreate();
    }

    /**
     * Compose runs its main-thread tasks (compositions, effects, snapshot changes) through one dispatcher a JVM
     * (AndroidUiDispatcher.Main), which posts a callback to the main looper once and then waits for it to run. Robolectric
     * keeps the dispatcher from one test to the next but empties the main looper between them: a task handed to it after
     * a test's last looper run (a screen's countdown, whose delay resumes on a background thread after a second of wall
     * time, more often so on a busy machine) leaves it waiting for a callback that is gone, and no Compose screen of the
     * class's later tests composes again (the sign-in's code screen stays blank). A new process starts with it free: its
     * waits are cleared and it is handed an empty task, which posts its callback again to run what it holds.
     */
    private static void freeComposeDispatcher() {
        // Main is a coroutine context, and its interceptor element is the dispatcher itself.
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            Field lock = AndroidUiDispatcher.class.getDeclaredField("lock");
            lock.setAccessible(true);
            // The flags are changed under the dispatcher's own lock, the one its code holds when
            // it changes them.
            synchronized (lock.get(dispatcher)) {
                for (String scheduled : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    Field field = AndroidUiDispatcher.class.getDeclaredField(scheduled);
                    field.setAccessible(true);
                    // False means no callback is counted as posted, so the next dispatch posts one
                    // again.
                    field.setBoolean(dispatcher, false);
                }
            }
        } catch (ReflectiveOperationException e) {
            // These are Compose's private fields; if they are renamed, every test fails here
            // instead of leaving screens blank.
            throw new IllegalStateException("Compose's main-thread dispatcher has no such fields", e);
        }
        // The empty task makes the dispatcher post a new callback, which also runs any tasks it
        // was holding.
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }
}
