package com.mirotra.customer.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.main.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The process start and the launcher: the app's dependency graph and analytics, then the store list as the first screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheStoreList() {
        // The dependency graph must already exist before any activity is launched.
        assertNotNull(Application.getAppComponent());
        // the analytics key the start picks activates the Yandex tracker
        assertTrue(com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics.isActivated());
        FragmentActivity activity = (FragmentActivity) AppRun.launch(AppRun.launcherIntent()).get();
        assertTrue(activity instanceof MainActivity);
        // The first fragment may be attached only after later looper posts. The wait's result is
        // ignored; the next line asserts it. 5000 ms is raised to BUSY_MACHINE_MS.
        AppRun.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StoreListHolderFragment, 5000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StoreListHolderFragment);
    }
}
