/*
 * Stand-in for the hCaptcha Android SDK (com.hcaptcha:sdk, not served here): the client the app asks
 * for an invisible challenge. There is no challenge to solve on this machine, so a configured client
 * answers on the main thread with a fresh token; a client without a site key fails as the SDK does.
 */
package com.hcaptcha.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HCaptcha {
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private HCaptchaConfig config;

    private HCaptcha() {
    }

    public static HCaptcha getClient(FragmentActivity activity) {
        return new HCaptcha();
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha setup(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || TextUtils.isEmpty(config.getSiteKey())) {
                HCaptchaException error = new HCaptchaException(HCaptchaError.ERROR);
                for (OnFailureListener listener : failureListeners) listener.onFailure(error);
            } else {
                HCaptchaTokenResponse response = new HCaptchaTokenResponse(UUID.randomUUID().toString());
                for (OnSuccessListener<HCaptchaTokenResponse> listener : successListeners) listener.onSuccess(response);
            }
        });
        return this;
    }
}
