/*
 * Stand-in for the hCaptcha Android SDK's answer to a passed challenge (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
