/*
 * Receives an install broadcast and logs whether it carries a referrer extra. When that string is
 * present, ReferrerManager parses it and then handles the parsed result together with the context.
 * A missing extra leads only to the log line.
 */
package io.jaldafen.android.core.utm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.AppLogger;

import referrer.ReferrerManager;

/**
 * InstallReferrerReceiver will handle referrer information
 * passed with the install broadcast.
 */

public final class InstallReferrerReceiver extends BroadcastReceiver {

    private final String referrerKey = "REFERRER";

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug(referrerKey, "has referrers: " + intent.hasExtra("referrer"));
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            ReferrerManager manger = ReferrerManager.INSTANCE;
            manger.handleReferrer(manger.parseReferrer(referrer), context);
        }
    }
}
