/*
 * Stand-in for the hCaptcha Android SDK's themes (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

public enum HCaptchaTheme {
    LIGHT, DARK
}
