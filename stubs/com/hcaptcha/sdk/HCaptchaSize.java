/*
 * Stand-in for the hCaptcha Android SDK's widget sizes (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE, NORMAL, COMPACT
}
