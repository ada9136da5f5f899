/*
 * Stand-in for the hCaptcha Android SDK's failure (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final HCaptchaError error;

    public HCaptchaException(HCaptchaError error) {
        super(error.name());
        this.error = error;
    }

    public HCaptchaError getHCaptchaError() {
        return error;
    }

    public int getStatusCode() {
        return error.getErrorId();
    }
}
