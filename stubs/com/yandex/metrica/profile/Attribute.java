/*
 * Stand-in for AppMetrica's profile attributes (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.profile;

public final class Attribute {

    private Attribute() {
    }

    public static NameAttribute name() {
        return new NameAttribute();
    }

    public static final class NameAttribute {
        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate("name", value);
        }
    }
}
