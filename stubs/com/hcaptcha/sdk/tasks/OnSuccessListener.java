/*
 * Stand-in for the hCaptcha Android SDK's success callback (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
