package com.mirotra.customer.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command: the Application from the manifest, the launcher activity, the first
 * screen printed, with the server stand-in serving. Its name keeps it out of the test run; it runs
 * when asked by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = AppRun.launch(AppRun.launcherIntent()).get();
        // The start.settle.ms system property sets how long the first screen has to load, 3000 ms
        // of looper time if it is unset.
        AppRun.runFor(Long.getLong("start.settle.ms", 3000L));
        System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        System.out.println(ScreenPrinter.print(activity.getWindow().getDecorView()));
        // The launcher activity must be a FragmentActivity; any other type throws a
        // ClassCastException here.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            System.out.println("fragment: " + f.getClass().getName());
        }
    }
}
