/*
 * Stand-in for AppMetrica's profile attribute update (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
