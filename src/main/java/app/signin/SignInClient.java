package app.signin;

import com.google.android.gms.common.api.Api;

import gmscommon.AccountAccessor;

import signininternal.SignInCallbacks;

/**
 * Client used by the sign-in API.
 */
public interface SignInClient extends Api.Client {

    /**
     * The boolean flag is passed through unchanged alongside the account accessor.
     */
    void attachAccount(AccountAccessor accountAccessor, boolean flag);

    void connect(SignInCallbacks callbacks);

    void release();

    void signOut();
    
}
