/*
 * Bound service that hands the Android account framework the binder of an AccountAuthenticator,
 * which is built in onCreate before any onBind call.
 */
package com.mirotra.customer.core.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PosAuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(getApplicationContext());
    }
}
