package com.mirotra.customer.core.auth;

/**
 * Whether a customer is signed in, as the filters and menus ask it: an account with a login is on
 * the device (PosAccount).
 */
public final class AuthState {

    private AuthState() {
    }

    public static boolean isSignedIn() {
        // The same check as AccountService.isLoggedIn; both read PosAccount.isLogged.
        return PosAccount.isLogged();
    }
}
