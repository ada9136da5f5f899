package com.mirotra.customer.start;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The manifest's Application as Android runs it. Android installs the manifest's content providers
 * before Application.onCreate, Robolectric after it (robolectric issue 8461): FirebaseInitProvider,
 * which initializes Firebase for the app's onCreate, is installed first here, and androidx.startup's
 * InitializationProvider, which initializes WorkManager (the logout queues its push token removal). The server stand-in runs
 * on this machine before the app reads its base URL. The VM is named as Android's (Dalvik), which Retrofit reads to
 * hand its callbacks to the main thread as it does on a device.
 */
public class HostApplication extends com.mirotra.customer.core.common.application.Application {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        AppRun.server();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, getPackageName() + ".androidx-startup");
        super.onCreate();
    }
}
