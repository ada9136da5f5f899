package com.mirotra.customer.core.auth;

/**
 * The signed-in account's own stored values (PosAccount's user data) under the name the saved-cards storage
 * uses.
 */
public final class AuthService {

    private AuthService() {
    }

    /**
     * Passes straight through to PosAccount; PosAccountNotExistsException reaches the caller
     * unchanged.
     */
    public static String getUserData2(String key) throws PosAccountNotExistsException {
        return PosAccount.getUserData2(key);
    }

    public static void setUserData2(String key, String value) throws PosAccountNotExistsException {
        PosAccount.setUserData2(key, value);
    }
}
