/*
 * Background WorkManager job that asks Firebase Messaging to delete this device's messaging token,
 * then reports success to WorkManager.
 */
package com.mirotra.customer.core.common.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

public final class PushTokenRemoveWorker extends Worker {

    public static final int FLAG_NONE = 0;

    public PushTokenRemoveWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        FirebaseMessaging.getInstance().deleteToken();
        // Success is returned on every run, so WorkManager never schedules a retry.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        return result;
    }
}
