/*
 * Stand-in for the hCaptcha Android SDK's error kinds (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

public enum HCaptchaError {
    ERROR(29), CHALLENGE_CLOSED(30);

    private final int errorId;

    HCaptchaError(int errorId) {
        this.errorId = errorId;
    }

    public int getErrorId() {
        return errorId;
    }
}
