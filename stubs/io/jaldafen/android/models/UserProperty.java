/*
 * Stand-in for the chat SDK's user property (the SDK is not served): an operation on one key.
 */
package io.jaldafen.android.models;

public class UserProperty {

    public enum Operation {
        UPDATE_OR_CREATE,
        SET_ONCE
    }

    private final Operation operation;
    private final String key;
    private final String value;

    public UserProperty(Operation operation, String key, String value) {
        this.operation = operation;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
