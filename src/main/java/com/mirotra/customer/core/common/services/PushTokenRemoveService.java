/*
 * IntentService that, for each intent, deletes this device's Firebase Messaging registration token
 * on its worker thread; the intent's contents are not read.
 */
package com.mirotra.customer.core.common.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

public class PushTokenRemoveService extends IntentService {

    private static final String TAG = "PushTokenRemoveService";

    public PushTokenRemoveService() {
        super("PushTokenRemoveService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
