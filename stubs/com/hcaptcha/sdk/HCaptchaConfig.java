/*
 * Stand-in for the hCaptcha Android SDK's challenge settings (com.hcaptcha:sdk, not served here).
 */
package com.hcaptcha.sdk;

/**
 * Carries only the site key, size and theme, far fewer settings than the SDK's config, which also
 * has options such as locale and loading.
 */
public final class HCaptchaConfig {
    private final String siteKey;
    private final HCaptchaSize size;
    private final HCaptchaTheme theme;

    private HCaptchaConfig(Builder builder) {
        siteKey = builder.siteKey;
        size = builder.size;
        theme = builder.theme;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSiteKey() {
        return siteKey;
    }

    public HCaptchaSize getSize() {
        return size;
    }

    public HCaptchaTheme getTheme() {
        return theme;
    }

    public static final class Builder {
        private String siteKey;
        private HCaptchaSize size = HCaptchaSize.INVISIBLE;
        private HCaptchaTheme theme = HCaptchaTheme.LIGHT;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder size(HCaptchaSize size) {
            this.size = size;
            return this;
        }

        public Builder theme(HCaptchaTheme theme) {
            this.theme = theme;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
