/*
 * Stand-in for the hCaptcha Android SDK's failure callback (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
