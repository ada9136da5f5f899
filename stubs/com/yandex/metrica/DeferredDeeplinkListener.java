/*
 * Stand-in for AppMetrica's deferred deep link callback (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica;

public interface DeferredDeeplinkListener {

    enum Error {
        NOT_A_FIRST_LAUNCH("Deferred deeplinks are only for the first launch"),
        NO_REFERRER("No install referrer");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
