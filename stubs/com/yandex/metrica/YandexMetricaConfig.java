/*
 * Stand-in for AppMetrica's activation config (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica;

public final class YandexMetricaConfig {

    public final String apiKey;
    private final boolean firstActivationAsUpdate;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.firstActivationAsUpdate = builder.firstActivationAsUpdate;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    boolean isFirstActivationAsUpdate() {
        return firstActivationAsUpdate;
    }

    public static final class Builder {
        private final String apiKey;
        private boolean firstActivationAsUpdate;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder handleFirstActivationAsUpdate(boolean value) {
            this.firstActivationAsUpdate = value;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
