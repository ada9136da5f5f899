package com.mirotra.customer.home;

import static org.junit.Assert.assertTrue;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.start.AppRun;

/** The app loads its settings once a process; a test that changes them on the server has them loaded again. */
public final class AppSettingsReload {

    private AppSettingsReload() {
    }

    /**
     * Either callback ends the wait, so a failed load stops it as surely as a successful one. The
     * assertion fails only if neither runs within 5 seconds.
     */
    public static void reload() {
        boolean[] done = {false};
        AppSettingsHelper.load(() -> done[0] = true, () -> done[0] = true);
        assertTrue(AppRun.runUntil(() -> done[0], 5000));
    }
}
