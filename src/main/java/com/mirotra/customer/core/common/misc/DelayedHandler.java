/*
 * Wraps Handler.postAtTime so that a runnable is tagged with a token and runs after a delay
 * measured on the uptime clock. Negative delays are clamped to 0.
 */
package com.mirotra.customer.core.common.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class DelayedHandler extends Handler {

	public DelayedHandler(Looper looper) {
		super(looper);
	}

	public void postDelayedWithToken(Runnable r, int delayMillis, Object token) {
		if (delayMillis < 0) {
			delayMillis = 0;
		}
		postAtTime(r, token, SystemClock.uptimeMillis() + delayMillis);
	}
}
